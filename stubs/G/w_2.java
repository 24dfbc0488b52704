package G;

/**
 * Stand-in, under its R8-renamed name, for the holder that DispatchingCallable kind 2 reads: g()
 * gives a Value whose field n is returned.
 */
public class w_2 {
    public Value g() {
        return new Value();
    }

    public static class Value {
        public Object n;
    }
}
