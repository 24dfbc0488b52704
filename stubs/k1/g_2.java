package k1;

/**
 * Stand-in, under its R8-renamed name, for the SQLite open-helper callback that
 * DispatchingCallable's else branch builds with version 5 and false, and whose field k it clears
 * before handing it to p2.f_2.
 */
public class g_2 {
    public Object k;

    public g_2(int version, boolean flag) {
    }
}
