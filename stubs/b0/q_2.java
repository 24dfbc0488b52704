package b0;

/**
 * Stand-in, under its R8-renamed name, for the two constants, d and e, that DispatchingCallable
 * kind 14 passes to G3.x_2.w with the package name.
 */
public class q_2 {
    public static Object d;
    public static Object e;
}
