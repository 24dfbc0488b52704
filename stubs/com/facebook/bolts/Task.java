package com.facebook.bolts;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class Task {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void b(java.util.concurrent.ScheduledFuture future, TaskCompletionSource source) {
        }
    }
}
