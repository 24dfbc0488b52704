package L;

/**
 * Stand-in, under its R8-renamed name, for the value that DispatchingCallable kind 5 builds from an
 * Orientation and 0f; it keeps neither.
 */
public class l0_2 {
    public l0_2(app.ui.overlay.Orientation orientation, float value) {
    }
}
