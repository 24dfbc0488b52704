package o1;

/**
 * Stand-in, under its R8-renamed name, for the wrapper that DispatchingCallable kind 14 returns
 * around the parsed package name; it keeps nothing.
 */
public class f_2 {
    public f_2(Object value) {
    }
}
