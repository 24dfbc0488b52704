package com.facebook;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class AccessTokenManager {
    public static void c(AccessTokenManager manager, AccessToken.AccessTokenRefreshCallback callback) {
    }
}
