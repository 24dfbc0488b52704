package com.facebook.appevents.aam;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class MetadataIndexer {
    public static void a() {
    }
}
