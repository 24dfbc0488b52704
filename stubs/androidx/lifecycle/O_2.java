package androidx.lifecycle;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class O_2 {
    public static Object g(Z_2 viewModel) {
        return null;
    }
}
