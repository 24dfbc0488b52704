package p2;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class g_2 {
    public android.content.Context j;
    public String k;
    public Object l;
    public boolean n;
}
