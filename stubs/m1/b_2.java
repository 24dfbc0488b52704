package m1;

/**
 * Stand-in, under its R8-renamed name, for the drawing node that DispatchingCallable kind 24 reads:
 * l.value.a is its packed size (9205357640488583168L, the unspecified size, by default) and j_2.c
 * its cached Shader, which kind 24 returns only for a specified size that x0.e_2.c does not reject.
 */
public class b_2 {
    public final State l = new State();
    public final Cache j_2 = new Cache();

    public static class State {
        public Packed value = new Packed();
    }

    public static class Packed {
        public long a = 9205357640488583168L;
    }

    public static class Cache {
        public android.graphics.Shader c;
    }
}
