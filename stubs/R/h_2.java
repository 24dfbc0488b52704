package R;

/**
 * Stand-in, under its R8-renamed name, for the call that DispatchingCallable kind 9 makes on an R.j
 * root whose w_3 flag is set: b(root) returns the root.
 */
public class h_2 {
    public static Object b(j root) {
        return root;
    }
}
