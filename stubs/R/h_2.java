package R;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class h_2 {
    public static Object b(j root) {
        return root;
    }
}
