package p0;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class q_2 {
    public final kotlin.jvm.functions.Function1 a;
    public final Map g;

    public q_2(kotlin.jvm.functions.Function1 callback, Map map) {
        this.a = callback;
        this.g = map;
    }

    public static class Map {
        public long[] a = new long[0];
        public Object[] b = new Object[0];

        public void b() {
        }
    }
}
