package o0;

/**
 * Stand-in, under its R8-renamed name, for the saved-state owner that DispatchingCallable kind 26
 * reads: its provider l, if any, fills a Bundle through b(bundle).
 */
public class i_2 {
    public Provider l;

    public interface Provider {
        void b(android.os.Bundle bundle);
    }
}
