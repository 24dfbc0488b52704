package G3;

/**
 * Stand-in, under its R8-renamed name, for the parser that DispatchingCallable kind 14 runs over a
 * package name with the two b0.q_2 constants: w returns the package name, which kind 14 wraps in an
 * o1.f_2.
 */
public class x_2 {
    public static Object w(Object first, Object second, String packageName) {
        return packageName;
    }
}
