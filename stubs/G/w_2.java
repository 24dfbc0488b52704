package G;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class w_2 {
    public Value g() {
        return new Value();
    }

    public static class Value {
        public Object n;
    }
}
