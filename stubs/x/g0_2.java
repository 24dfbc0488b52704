package x;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class g0_2 {
    public void a(Object key, androidx.compose.runtime.Composer composer, int changed) {
    }
}
