package D;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class a_2 {
    public static void c(String message) {
        android.util.Log.w("Compose", message);
    }
}
