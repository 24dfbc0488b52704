package L;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class S_2 {
    public Object d() {
        return null;
    }
}
