package b0;

/**
 * Stand-in, under its R8-renamed name, for the object whose a() gives DispatchingCallable kind 14 a
 * package name (empty here).
 */
public class p {
    public String a() {
        return "";
    }
}
