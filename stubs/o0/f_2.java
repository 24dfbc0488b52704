package o0;

/**
 * Stand-in, under its R8-renamed name, for the registry that an o0.a_2 saves into: a(value) tells
 * whether a value can be saved (always, here).
 */
public class f_2 {
    public boolean a(Object value) {
        return true;
    }
}
