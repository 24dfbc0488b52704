package R0;

/**
 * Stand-in, under its R8-renamed name, for Compose's node helpers: h(node, local) reads a local's
 * current value for a node (Compose's public currentValueOf; here the local's default, which
 * LocalScrollSpec gives), and j, k and l(node) are the invalidations that DispatchingCallable kinds
 * 12 and 13 request, which do nothing here. h stays a stand-in for the reason r0.o_2 gives.
 */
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
