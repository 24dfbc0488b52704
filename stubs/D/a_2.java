package D;

/**
 * Stand-in, under its R8-renamed name, for the reporter that ScrollAnimationState.launchAnimation
 * calls when it launches over a running animation: c(message) logs the message as a warning.
 */
public class a_2 {
    public static void c(String message) {
        android.util.Log.w("Compose", message);
    }
}
