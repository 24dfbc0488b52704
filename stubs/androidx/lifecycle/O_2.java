package androidx.lifecycle;

/**
 * Stand-in, under its R8-renamed name, for the lookup that DispatchingCallable kind 16 makes on a
 * view model (a Z_2): g returns null here.
 */
public class O_2 {
    public static Object g(Z_2 viewModel) {
        return null;
    }
}
