package com.google.android.gms.internal.auth;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class S_2 {
    /** A packed int size (width high, height low) as a packed float size. */
    public static long P(long size) {
        long width = Float.floatToRawIntBits((float) (int) (size >> 32));
        long height = Float.floatToRawIntBits((float) (int) size);
        return (width << 32) | (height & 0xffffffffL);
    }
}
