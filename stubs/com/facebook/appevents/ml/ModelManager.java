package com.facebook.appevents.ml;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class ModelManager {
    public static void a() {
    }

    public static void b() {
    }

    public static void c() {
    }
}
