package com.elrira.app

import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.elrira.app.bridge.SignalQueue
import com.elrira.app.data.SnippetDatabase
import com.elrira.app.overlay.FloatingBubbleService
import com.elrira.app.overlay.OverlaySyncManager
import com.getcapacitor.MessageHandler
import keystore.FakeAndroidKeyStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The host's part (a WebView package, the device key store) and the web side's calls. */
object TestHost {
    /** Before each test: the host, and no process-wide singleton left from an earlier test's app. */
    fun prepare() {
        ShadowWebView.setCurrentWebViewPackage(
            PackageInfo().apply { packageName = "com.google.android.webview"; versionName = "130.0.6723.58" },
        )
        FakeAndroidKeyStore.install()
        (field(SnippetDatabase::class.java, "INSTANCE").get(null) as SnippetDatabase?)?.close()
        listOf(SnippetDatabase::class.java, SignalQueue::class.java, OverlaySyncManager::class.java)
            .forEach { field(it, "INSTANCE").set(null, null) }
        field(FloatingBubbleService::class.java, "running").set(null, false)
        // Compose's main-thread dispatcher would still wait on the last test's cleared looper.
        val dispatcher = AndroidUiDispatcher::class.java.getDeclaredConstructor(Choreographer::class.java, Handler::class.java)
            .apply { isAccessible = true }.newInstance(Choreographer.getInstance(), Handler(Looper.getMainLooper()))
        val main = field(AndroidUiDispatcher::class.java, "Main\$delegate").get(null)
        main.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(main, dispatcher + dispatcher.frameClock)
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    /** Runs the main thread's due work and one frame (Compose recomposes on frames). */
    fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
    }

    /** Waits (idling the main looper) until check holds, for up to timeoutMs. */
    fun waitFor(timeoutMs: Long = 5000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }
}

/** The web page's side of the bridge: posts calls as the page does and reads the replies. */
class WebSide(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()
    val bridge get() = activity.bridge
    val webView get() = bridge.webView
    private val handler = shadowOf(webView).getJavascriptInterface("androidBridge") as MessageHandler
    private var nextId = 100

    /** Calls a plugin method and returns the reply the page receives. */
    fun call(method: String, options: String = "{}", plugin: String = "ElriRa"): String {
        val id = post(method, options, plugin)
        TestHost.waitFor { lastJs().contains("\"callbackId\":\"$id\"") }
        return lastJs()
    }

    /** Adds a listener as the page does; returns its callback id, which the events carry. */
    fun listen(eventName: String, plugin: String = "ElriRa"): String =
        post("addListener", """{"eventName":"$eventName"}""", plugin)

    private fun post(method: String, options: String, plugin: String): String {
        val id = (nextId++).toString()
        handler.postMessage("""{"callbackId":"$id","pluginId":"$plugin","methodName":"$method","options":$options}""")
        val latch = CountDownLatch(1)
        bridge.execute { latch.countDown() }
        check(latch.await(5, TimeUnit.SECONDS))
        TestHost.idle()
        return id
    }

    private var seen = 0

    /** Waits for a new event holding data to reach the listener with this callback id. */
    fun awaitEvent(listenerId: String, data: String = ""): String {
        val scripts = Shadow.extract<RecordingWebView>(webView).scripts
        fun find() = (seen until scripts.size).firstOrNull {
            scripts[it].contains("\"save\":true,\"callbackId\":\"$listenerId\"") && scripts[it].contains(data)
        }
        TestHost.waitFor { find() != null }
        return find()!!.let { seen = it + 1; scripts[it] }
    }

    fun lastJs(): String = shadowOf(webView).lastEvaluatedJavascript ?: ""

    companion object {
        fun start(): WebSide {
            TestHost.prepare()
            return WebSide(Robolectric.buildActivity(MainActivity::class.java).setup())
        }
    }
}

/** The Compose semantics tree of a view: its texts, and clicks by text or description. */
object Semantics {
    fun root(view: View): ViewRootForTest = find(view)!!

    private fun find(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        val root = root(view)
        root.measureAndLayoutForTest()
        walk(root.semanticsOwner.rootSemanticsNode)
        return out
    }

    private fun labels(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(view: View): List<String> = nodes(view).flatMap { labels(it) }

    /** Clicks the node labelled label, inside the one that shows within when that is given. */
    fun click(view: View, label: String, within: String? = null) {
        val match = nodes(view).firstOrNull { n ->
            label in labels(n) && n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (within == null || generateSequence(n.parent) { it.parent }.any { within in labels(it) })
        }
        checkNotNull(match) { "no clickable '$label' in ${texts(view)}" }.config[SemanticsActions.OnClick].action!!.invoke()
        TestHost.idle()
    }

    /** Types text into the (only) text field. */
    fun type(view: View, text: String) {
        nodes(view).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        TestHost.idle()
    }
}
