package com.facebook.appevents;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class AppEventQueue {
    public static void a(AccessTokenAppIdPair pair, SessionEventsState state) {
    }

    public static void c() {
    }

    public static void d(AccessTokenAppIdPair pair, AppEvent event) {
    }

    public static void f() {
    }
}
