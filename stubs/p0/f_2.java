package p0;

/**
 * Stand-in, under its R8-renamed name, for the snapshot that SnippetMapFunction variant 1
 * registers: g() gives the id that it adds to p0.l_2.d (null here).
 */
public class f_2 {
    public Object g() {
        return null;
    }
}
