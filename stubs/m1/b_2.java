package m1;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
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
