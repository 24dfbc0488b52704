package O;

/**
 * Stand-in, under its R8-renamed name, for the closeable resource that DispatchingCallable kind 7
 * closes; close() does nothing here.
 */
public class g_2 {
    public void close() {
    }
}
