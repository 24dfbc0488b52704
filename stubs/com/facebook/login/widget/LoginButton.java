package com.facebook.login.widget;

/** Stand-in for the Facebook SDK (sign-in, ads, analytics), which is not rebuilt here: the members the app calls, doing nothing. */
public class LoginButton {
    public static void b(LoginButton button, com.facebook.internal.FetchedAppSettings settings) {
    }

    public static void c(String text, LoginButton button) {
    }
}
