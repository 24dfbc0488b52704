package o0;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class j {
    public Object f(a_2 origin, Object value) {
        return value;
    }
}
