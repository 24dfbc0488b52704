package com.facebook;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class FacebookSdk {
    public static void d(android.content.Context context, String applicationId) {
    }
}
