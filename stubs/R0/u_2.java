package R0;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public interface u_2 {
    void k(long size);
}
