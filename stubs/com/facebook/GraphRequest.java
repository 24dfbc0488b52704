package com.facebook;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class GraphRequest {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void a(java.util.ArrayList callbacks, GraphRequestBatch batch) {
        }
    }
}
