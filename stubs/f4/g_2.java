package f4;

/**
 * Stand-in, under its R8-renamed name, for the holder whose current value c() DispatchingCallable
 * kind 0 returns (null here).
 */
public class g_2 {
    public Object c() {
        return null;
    }
}
