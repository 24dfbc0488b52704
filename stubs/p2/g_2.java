package p2;

/**
 * Stand-in, under its R8-renamed name, for the open-helper factory settings that
 * DispatchingCallable's else branch reads: context j, name k, migrations l and write-ahead logging
 * n.
 */
public class g_2 {
    public android.content.Context j;
    public String k;
    public Object l;
    public boolean n;
}
