package a;

/**
 * Stand-in, under its R8-renamed name, for the factory from which DispatchingCallable kind 26 takes
 * a fresh, empty Bundle for a saved-state provider to fill.
 */
public class a_2 {
    public static android.os.Bundle f() {
        return new android.os.Bundle();
    }
}
