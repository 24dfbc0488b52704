/*
 * Receives Capacitor app restore results and active-state changes and passes each, with the stored
 * plugin, to AppPlugin's static c and d handlers.
 */
package app.lifecycle;

import com.capacitorjs.plugins.app.AppPlugin;
import com.getcapacitor.App;
import com.getcapacitor.PluginResult;

public final class AppStatusForwarder implements App.AppStatusChangeListener, App.AppRestoredListener {

    public final AppPlugin plugin;

    public AppStatusForwarder(AppPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onAppRestored(PluginResult pluginResult) {
        AppPlugin.c(this.plugin, pluginResult);
    }

    @Override
    public void onAppStatusChanged(Boolean isActive) {
        AppPlugin.d(this.plugin, isActive);
    }
}
