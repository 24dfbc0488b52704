package x0;

/**
 * Stand-in, under its R8-renamed name, for the check that DispatchingCallable kind 24 makes on a
 * packed size before it returns the cached shader: c(size) rejects none here.
 */
public class e_2 {
    public static boolean c(long packed) {
        return false;
    }
}
