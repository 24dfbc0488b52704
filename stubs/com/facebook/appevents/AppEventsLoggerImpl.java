package com.facebook.appevents;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class AppEventsLoggerImpl {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void a() {
        }

        public void b(android.content.Context context, AppEventsLoggerImpl logger) {
        }
    }
}
