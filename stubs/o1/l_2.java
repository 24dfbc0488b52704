package o1;

/**
 * Stand-in, under its R8-renamed name, for the equality of two packed sizes, by which
 * ScrollAnimationState skips a zero offset.
 */
public class l_2 {
    /** Whether two packed sizes are equal. */
    public static boolean a(long first, long second) {
        return first == second;
    }
}
