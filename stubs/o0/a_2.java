package o0;

/**
 * Stand-in, under its R8-renamed name, for the holder of a saveable value that SnippetActionHandler
 * updates and that DispatchingCallable kind 25 and ListValidatingFunction save through: j is its
 * saver (an o0.j), k its registry (an o0.f_2), l its key, m its value, n its inputs and o its
 * registry entry, whose z() unregisters it; b() registers it again (nothing here).
 */
public class a_2 {
    public j j;
    public f_2 k;
    public String l;
    public Object m;
    public Object[] n;
    public Entry o;

    public void b() {
    }

    public interface Entry {
        void z();
    }
}
