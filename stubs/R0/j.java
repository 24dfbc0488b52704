package R0;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class j {
    /** currentValueOf: the value a node reads for a local (its default here). */
    public static Object h(Object node, Object local) {
        return ((kotlin.jvm.functions.Function0) local).invoke();
    }

    public static void j(Object node) {
    }

    public static void k(Object node) {
    }

    public static void l(Object node) {
    }
}
