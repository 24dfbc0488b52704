package com.facebook;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class ProgressOutputStream {
    public static void b(GraphRequestBatch.OnProgressCallback callback, ProgressOutputStream stream) {
    }
}
