package p0;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class f_2 {
    public Object g() {
        return null;
    }
}
