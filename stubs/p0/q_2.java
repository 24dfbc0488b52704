package p0;

/**
 * Stand-in, under its R8-renamed name, for one change set that DispatchingCallable kind 27 drains:
 * its callback a gets every filled slot of the hash set g (control words a, elements b), and g.b()
 * then clears the set (nothing here).
 */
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
