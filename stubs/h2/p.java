package h2;

/**
 * Stand-in, under its R8-renamed name, for the provider that DispatchingCallable kind 21 resolves:
 * its source j looks up its key k.
 */
public class p {
    public Source j;
    public Object k;

    public interface Source {
        Object i(Object key);
    }
}
