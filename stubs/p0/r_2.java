package p0;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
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
