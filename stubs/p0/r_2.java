package p0;

/**
 * Stand-in, under its R8-renamed name, for the apply-observer state that DispatchingCallable kind
 * 27 drains under the lock g: c marks a drain in progress, f holds the pending change sets (the
 * first l of j), and b() tells whether more arrived meanwhile (never, here).
 */
public class r_2 {
    public final Object g = new Object();
    public boolean c;
    public final Vec f = new Vec();

    /** Whether more changes arrived while draining. */
    public boolean b() {
        return false;
    }

    public static class Vec {
        public Object[] j = new Object[0];
        public int l;
    }
}
