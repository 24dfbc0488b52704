package com.facebook.appevents.internal;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class ActivityLifecycleTracker {
    public static void a() {
    }

    public static void e() {
    }
}
