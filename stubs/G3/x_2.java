package G3;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class x_2 {
    public static Object w(Object first, Object second, String packageName) {
        return packageName;
    }
}
