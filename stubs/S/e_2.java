package S;

/**
 * Stand-in, under its R8-renamed name, for the object that DispatchingCallable kind 6 asks for G(),
 * whose result it returns (null here).
 */
public class e_2 {
    public Object G() {
        return null;
    }
}
