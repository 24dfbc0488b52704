package androidx.lifecycle;

/**
 * Stand-in, under its R8-renamed name, for the view model that DispatchingCallable kind 16 hands to
 * O_2.g.
 */
public class Z_2 {
}
