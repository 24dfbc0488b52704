package p0;

/**
 * Stand-in, under its R8-renamed name, for the global set of snapshot ids that SnippetMapFunction
 * variant 1 updates under the lock c: d.h(id) gives the set with the id added (the same set, here).
 */
public class l_2 {
    public static final Object c = new Object();
    public static Ids d = new Ids();

    public static class Ids {
        public Ids h(Object id) {
            return this;
        }
    }
}
