package o0;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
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
