package k2;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class f_2 {
    public final Lifecycle lifecycle = new Lifecycle();

    public static class Lifecycle {
        public void a(a_2 observer) {
        }
    }
}
