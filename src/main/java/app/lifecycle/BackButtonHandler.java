/*
 * Handles system back presses for a Capacitor web view: JS backButton listeners decide when any
 * exist, otherwise the web view steps back through its history.
 */
package app.lifecycle;

import androidx.activity.OnBackPressedCallback;

import com.capacitorjs.plugins.app.AppPlugin;
import com.getcapacitor.JSObject;

public final class BackButtonHandler extends OnBackPressedCallback {

    public final AppPlugin plugin;

    public BackButtonHandler(AppPlugin plugin, boolean enabled) {
        super(enabled);
        this.plugin = plugin;
    }

    @Override
    public final void handleOnBackPressed() {
        AppPlugin appPlugin = this.plugin;
        // Without JS listeners, fall back to web view history navigation.
        if (!appPlugin.hasListeners("backButton")) {
            if (appPlugin.getBridge().getWebView().canGoBack()) {
                appPlugin.getBridge().getWebView().goBack();
                return;
            }
            // At the first history entry with no listeners the press is still consumed, so nothing
            // happens.
            return;
        }
        JSObject data = new JSObject();
        data.put("canGoBack", appPlugin.getBridge().getWebView().canGoBack());
        // The trailing true keeps the event for listeners that register later.
        appPlugin.notifyListeners("backButton", data, true);
        appPlugin.getBridge().triggerJSEvent("backbutton", "document");
    }
}
