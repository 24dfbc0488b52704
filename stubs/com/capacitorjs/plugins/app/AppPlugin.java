package com.capacitorjs.plugins.app;

import app.lifecycle.AppStatusForwarder;
import app.lifecycle.BackButtonHandler;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginResult;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Stand-in for Capacitor's App plugin, whose served build has neither the statics c and d nor
 * public listener calls. Loaded by the bridge as "App": the bridge's app status and restored
 * results reach its listeners through an AppStatusForwarder, and back presses through a
 * BackButtonHandler.
 */
@CapacitorPlugin(name = "App")
public class AppPlugin extends Plugin {

    @Override
    public void load() {
        AppStatusForwarder forwarder = new AppStatusForwarder(this);
        getBridge().getApp().setStatusChangeListener(forwarder);
        getBridge().getApp().setAppRestoredListener(forwarder);
        getActivity().getOnBackPressedDispatcher().addCallback(getActivity(), new BackButtonHandler(this, true));
    }

    /** Restored result: reaches "appRestoredResult" listeners. */
    public static void c(AppPlugin plugin, PluginResult result) {
        plugin.notifyListeners("appRestoredResult", result.getWrappedResult(), true);
    }

    /** App state change: reaches "appStateChange" listeners with isActive. */
    public static void d(AppPlugin plugin, Boolean isActive) {
        JSObject data = new JSObject();
        data.put("isActive", isActive);
        plugin.notifyListeners("appStateChange", data, false);
    }

    @Override
    public boolean hasListeners(String eventName) {
        return super.hasListeners(eventName);
    }

    @Override
    public void notifyListeners(String eventName, JSObject data, boolean retainUntilConsumed) {
        super.notifyListeners(eventName, data, retainUntilConsumed);
    }
}
