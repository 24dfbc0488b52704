package com.facebook.appevents.codeless;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class CodelessLoggingEventListener {
    public static void a(android.os.Bundle parameters, String eventName) {
    }
}
