package com.elrira.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.tasks.BoundCallbackRunner
import com.elrira.app.bridge.SignalAction
import com.elrira.app.bridge.SignalQueue
import com.elrira.app.plugins.ElriRaPlugin
import com.getcapacitor.BridgeActivity

/**
 * The app's screen: Capacitor's bridge runs the web app, with the ElriRa plugin registered.
 * An incoming deep link routes the web view, triggers a sync, or opens the overlay settings.
 */
class MainActivity : BridgeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        registerPlugin(ElriRaPlugin::class.java)
        super.onCreate(savedInstanceState)
    }

    /** BridgeActivity hands the launch intent here too, once the bridge is loaded. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent?) {
        val uri = intent?.data ?: return
        when (val result = DeepLinkHandler.parseUri(uri)) {
            is DeepLinkHandler.ParseResult.Navigate -> {
                val route = Uri.parse(result.route).buildUpon()
                result.params.forEach { (key, value) -> route.appendQueryParameter(key, value) }
                bridge.webView.post(BoundCallbackRunner(1, this, route.build().toString()))
            }
            DeepLinkHandler.ParseResult.TriggerSync -> SignalQueue.getInstance(this).append(SignalAction.requestSync)
            is DeepLinkHandler.ParseResult.OpenSettings ->
                if (result.type == "overlay") DeepLinkHandler.openOverlaySettings(this)
            DeepLinkHandler.ParseResult.Unknown -> {}
        }
    }

    companion object {
        /** Routes the web view to an in-app route such as "/search?q=x", on the app's own server. */
        @JvmStatic
        fun navigateTo(activity: MainActivity, route: String) {
            val bridge = activity.bridge
            bridge.webView.loadUrl(bridge.localUrl.trimEnd('/') + route)
        }
    }
}
