/*
 * Starts the main activity with view intents and checks where each link leads: a URL loaded into
 * the bridge's web view, a started activity, or a queued signal. The link parser is also tested on
 * its own. URIs built by its helpers must parse back to the same routes, and foreign or malformed
 * ones must give Unknown.
 */
package com.elrira.app

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.elrira.app.bridge.SignalAction
import com.elrira.app.bridge.SignalQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private fun launch(link: String): MainActivity {
        TestHost.prepare()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // setup() takes the activity through create, start and resume with the link intent. idle
        // then lets the work it queued run before the caller reads any result.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        TestHost.idle()
        return activity
    }

    private fun url(activity: MainActivity) = shadowOf(activity.bridge.webView).lastLoadedUrl

    @Test
    fun appStartsWithThePluginRegistered() {
        val web = WebSide.start()
        assertNotNull(web.bridge.getPlugin("ElriRa"))
        // With no link the web view sits at the bare local origin, which the later tests treat as
        // "nothing changed".
        assertEquals("https://localhost", url(web.activity))
    }

    @Test
    fun navigateLinksRouteTheWebView() {
        // The query stays percent-encoded in the loaded URL, and a web host link keeps its path
        // unchanged under the local origin.
        assertEquals("https://localhost/search?q=kotlin%20tips", url(launch("elrira://search?q=kotlin%20tips")))
        assertEquals("https://localhost/note/42", url(launch("https://app.webhost.example/note/42")))
    }

    @Test
    fun syncLinkQueuesRequestSync() {
        val activity = launch("elrira://sync")
        // The sync link adds exactly one signal, and its action is requestSync.
        assertEquals(listOf(SignalAction.requestSync), SignalQueue.getInstance(activity).load().map { it.action })
    }

    @Test
    fun overlaySettingsLinkOpensThatScreen() {
        val activity = launch("elrira://overlay/settings")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.action)
        // The overlay settings screen is opened for this app's own package URI.
        assertEquals("package:com.elrira.app", started.dataString)
    }

    @Test
    fun unknownLinkChangesNothing() {
        val activity = launch("elrira://nowhere/1")
        assertEquals("https://localhost", url(activity))
        assertNull(shadowOf(activity).nextStartedActivity)
        // An unmatched route keeps the start URL, starts no activity and queues no signal.
        assertEquals(emptyList<Any>(), SignalQueue.getInstance(activity).load())
    }

    @Test
    fun builtUrisParseBackToTheirRoutes() {
        val h = DeepLinkHandler
        assertEquals(DeepLinkHandler.ParseResult.Navigate("/snippet/s1"), h.parseUri(h.snippetUri("s1")))
        assertEquals(DeepLinkHandler.ParseResult.Navigate("/note/n1"), h.parseUri(h.noteUri("n1")))
        assertEquals(DeepLinkHandler.ParseResult.Navigate("/search", mapOf("q" to "a b")), h.parseUri(h.searchUri("a b")))
        assertEquals(DeepLinkHandler.ParseResult.Navigate("/settings"), h.parseUri(h.settingsUri()))
        assertEquals(DeepLinkHandler.ParseResult.TriggerSync, h.parseUri(h.syncUri()))
        val web = "https://${DeepLinkHandler.WEB_HOST}"
        assertEquals(DeepLinkHandler.ParseResult.Navigate("/snippet/s1"), h.parseUri(Uri.parse("$web/snippet/s1")))
        // A web search path with no q parameter still parses, with q set to an empty string.
        assertEquals(DeepLinkHandler.ParseResult.Navigate("/search", mapOf("q" to "")), h.parseUri(Uri.parse("$web/search")))
        // A snippet path without an id, a foreign host and a string without a scheme all give
        // Unknown.
        assertEquals(DeepLinkHandler.ParseResult.Unknown, h.parseUri(Uri.parse("$web/snippet")))
        assertEquals(DeepLinkHandler.ParseResult.Unknown, h.parseUri(Uri.parse("https://elsewhere.example/note/1")))
        assertEquals(DeepLinkHandler.ParseResult.Unknown, h.parseUri(Uri.parse("no-scheme")))
    }

    @Test
    fun mainAppIntentCarriesItsRoute() {
        TestHost.prepare()
        val intent = DeepLinkHandler.createMainAppIntent(RuntimeEnvironment.getApplication(), "note/7")
        // The route goes after the app's scheme exactly as given, and parsing adds the leading
        // slash.
        assertEquals("elrira://note/7", intent.dataString)
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals(DeepLinkHandler.ParseResult.Navigate("/note/7"), DeepLinkHandler.parseUri(intent.data!!))
    }
}
