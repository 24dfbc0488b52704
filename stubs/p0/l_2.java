package p0;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class l_2 {
    public static final Object c = new Object();
    public static Ids d = new Ids();

    public static class Ids {
        public Ids h(Object id) {
            return this;
        }
    }
}
