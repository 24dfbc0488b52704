package x0;

/** Stand-in for Compose's int rectangle: left a, top b, right c, bottom d. */
public class c_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** The size as a packed float size (width high, height low). */
    public long c() {
        long width = Float.floatToRawIntBits((float) (c - a));
        long height = Float.floatToRawIntBits((float) (d - b));
        return (width << 32) | (height & 0xffffffffL);
    }
}
