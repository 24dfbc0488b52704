package a;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class a_2 {
    public static android.os.Bundle f() {
        return new android.os.Bundle();
    }
}
