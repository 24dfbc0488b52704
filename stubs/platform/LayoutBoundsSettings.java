package platform;

/** Stand-in for Compose's reader of the "show layout bounds" developer setting. */
public class LayoutBoundsSettings {
    public static boolean isShowingLayoutBounds() {
        return false;
    }
}
