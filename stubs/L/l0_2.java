package L;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public class l0_2 {
    public l0_2(app.ui.overlay.Orientation orientation, float value) {
    }
}
