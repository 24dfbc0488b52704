package com.google.android.gms.internal.auth;

/**
 * Stand-in, under its R8-renamed name, for the conversion that ScrollAnimationState makes of a
 * packed int size (width high, height low) into a packed float size.
 */
public class S_2 {
    /** A packed int size (width high, height low) as a packed float size. */
    public static long P(long size) {
        long width = Float.floatToRawIntBits((float) (int) (size >> 32));
        long height = Float.floatToRawIntBits((float) (int) size);
        return (width << 32) | (height & 0xffffffffL);
    }
}
