package o0;

/**
 * Stand-in, under its R8-renamed name, for the saver that an o0.a_2 holds: f(origin, value) gives
 * what is saved for the value (the value itself, here).
 */
public class j {
    public Object f(a_2 origin, Object value) {
        return value;
    }
}
