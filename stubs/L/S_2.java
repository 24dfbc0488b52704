package L;

/**
 * Stand-in, under its R8-renamed name, for the object that DispatchingCallable kind 4 asks for d(),
 * whose result it returns (null here).
 */
public class S_2 {
    public Object d() {
        return null;
    }
}
