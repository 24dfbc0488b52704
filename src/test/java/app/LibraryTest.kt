/*
 * Checks small library classes under Robolectric by building each one directly, or through a
 * started WebSide, and asserting only on results that can be seen from outside. The compat
 * wrappers are compared with the platform values they wrap. The shared event buffer is driven on
 * one runBlocking thread, with a gate that holds its collector. Runner and callable classes get an
 * id or kind with matching arguments and are checked by the side effect they leave. The scroll
 * state is checked by the amounts it hands its mutex.
 */
package app

import android.content.pm.PackageInfo
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Looper
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.res.ResourcesCompat
import app.compat.ExtraApiCompat
import app.compat.PlatformCompat
import app.flow.InteractionEvent
import app.flow.SharedEventBuffer
import app.tasks.BoundCallbackRunner
import app.tasks.SdkTaskRunner
import app.ui.overlay.BoundsProvider
import app.ui.overlay.ContextHolder
import app.ui.overlay.DispatchingCallable
import app.ui.overlay.Orientation
import app.ui.overlay.ScrollAnimationState
import app.ui.overlay.ScrollMutex
import com.elrira.app.TestHost
import com.elrira.app.WebSide
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.ComposeHostView
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @Test
    fun compatCallsGiveWhatThePlatformGives() {
        // Each compat call must return what the object already holds: a version code of 7, the
        // icon's URI type and URI string, a handler on the given looper, and the state description
        // set just before.
        assertEquals(7L, PlatformCompat.getLongVersionCode(PackageInfo().apply { longVersionCode = 7L }))
        val icon = Icon.createWithContentUri(Uri.parse("content://x/1"))
        assertEquals(Icon.TYPE_URI, PlatformCompat.getIconType(icon))
        assertEquals("content://x/1", PlatformCompat.getIconUri(icon).toString())
        assertEquals(Looper.getMainLooper(), PlatformCompat.createAsyncHandler(Looper.getMainLooper()).looper)
        val node = AccessibilityNodeInfo()
        ExtraApiCompat.setStateDescription(node, "on")
        assertEquals("on", ExtraApiCompat.getStateDescription(node))
    }

    @Test
    fun eventBufferDropsItsOldestPastSixteenAndEmitNeverSuspends() = runBlocking {
        val buffer = SharedEventBuffer()
        val events = List(20) { InteractionEvent() }
        val gate = CompletableDeferred<Unit>()
        val seen = mutableListOf<InteractionEvent>()
        // Starting undispatched runs the collector up to its first suspension at once, so it is
        // already collecting when the first tryEmit happens.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) {
            // gate.await keeps the collector stuck on its first event while the rest pile up, and
            // take(17) ends collection so join can return.
            buffer.buffer.take(17).collect { seen += it as InteractionEvent; gate.await() }
        }
        buffer.tryEmit(events[0])
        yield() // the collector takes the first event and waits at the gate
        // Events 1 to 18 go in while the collector is blocked, then event 19 through emit, so 19
        // events compete for sixteen places: events 1, 2 and 3 are dropped and 4 to 19 remain.
        events.drop(1).dropLast(1).forEach { buffer.tryEmit(it) }
        // Everything runs on runBlocking's single thread, so if emit suspended on a full buffer
        // the gate would never complete and the test would hang rather than fail.
        assertEquals(Unit, buffer.emit(events[19]))
        gate.complete(Unit)
        collector.join()
        // The expected order is event 0, taken before the pile-up, then events 4 through 19:
        // seventeen in all.
        assertEquals(listOf(events[0]) + events.drop(4), seen)
    }

    @Test
    fun appStateAndBackPressesReachTheAppPluginListeners() {
        val web = WebSide.start()
        val state = web.listen("appStateChange", plugin = "App")
        // Pausing and stopping must deliver appStateChange with isActive false, and restarting and
        // resuming must deliver it with isActive true.
        web.controller.pause().stop()
        web.awaitEvent(state, """"data":{"isActive":false}""")
        web.controller.restart().resume()
        web.awaitEvent(state, """"data":{"isActive":true}""")

        shadowOf(web.webView).setCanGoBack(true)
        // With no backButton listener yet, a back press while the view has history makes the web
        // view go back once.
        web.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(web.webView).goBackInvocations)
        val back = web.listen("backButton", plugin = "App")
        // Once a backButton listener exists, the press is reported to it with canGoBack true and
        // goBack is not called again, so the count stays at 1.
        web.activity.onBackPressedDispatcher.onBackPressed()
        web.awaitEvent(back, """"data":{"canGoBack":true}""")
        assertEquals(1, shadowOf(web.webView).goBackInvocations)
    }

    @Test
    fun postedRunnersRunTheCallbackTheirIdSelects() {
        val web = WebSide.start()
        // Id 1 with the activity and a path loads that path under the local origin.
        BoundCallbackRunner(1, web.activity, "/note/3").run()
        assertEquals("https://localhost/note/3", shadowOf(web.webView).lastLoadedUrl)

        var completed = 0
        val executor = object : androidx.room.M_2() { override fun a() { completed++ } }
        // runCatching absorbs the task's error, so the test can check that the overridden a() is
        // still called once even though the task throws.
        runCatching { BoundCallbackRunner(3, Runnable { error("task failed") }, executor).run() }
        assertEquals(1, completed)

        var loaded: Typeface? = null
        BoundCallbackRunner(99, object : ResourcesCompat.FontCallback() {
            override fun onFontRetrieved(t: Typeface) { loaded = t }
            override fun onFontRetrievalFailed(reason: Int) {}
        }, Typeface.MONOSPACE).run()
        assertEquals(Typeface.MONOSPACE, loaded)

        val view = ComposeHostView(web.activity)
        // Clearing the flag first means the assertion below passes only if running
        // SdkTaskRunner(6) invalidates the view.
        shadowOf(view).clearWasInvalidated()
        SdkTaskRunner(6).run()
        assertTrue(shadowOf(view).wasInvalidated())
    }

    @Test
    fun dispatchingCallableRunsTheActionItsKindSelects() {
        var ran = false
        // Kind 17 runs the Runnable and returns Unit, and kind 18 returns the Callable's value.
        assertEquals(Unit, DispatchingCallable(Runnable { ran = true }, 17).invoke())
        assertTrue(ran)
        assertEquals(42, DispatchingCallable(Callable { 42 }, 18).invoke())
        var tag: String? = null
        DispatchingCallable({ t: String? -> tag = t }, 19).invoke()
        assertEquals(com.elrira.app.overlay.FAVORITES_TAG, tag)
        // Kind 20 builds on the held application context and yields an open in-memory database,
        // which is closed so it does not outlive the test.
        val db = DispatchingCallable(ContextHolder(RuntimeEnvironment.getApplication()), 20).invoke() as android.database.sqlite.SQLiteDatabase
        assertTrue(db.isOpen && db.path == ":memory:")
        db.close()
    }

    private fun scrollCalls(top: Int, bottom: Int): List<Float> {
        TestHost.prepare()
        val calls = mutableListOf<Float>()
        // The mutex lambda records every amount it is given and returns it whole, so each request
        // counts as fully consumed.
        val node = ScrollAnimationState(Orientation.Vertical, ScrollMutex { calls += it; it }, false,
            BoundsProvider { x0.c_2(0, top, 100, bottom) })
        node.k(800L)
        node.k(500L)
        repeat(20) { TestHost.idle() }
        assertFalse(node.isAnimating)
        return calls
    }

    @Test
    fun scrollStateAnimatesOnlyWhenTheShrinkTakesTheBoundsOutOfView() {
        // Bounds from 100 to 200 lead to four scroll amounts that add up to -200, while bounds
        // from 600 to 700 lead to none.
        val calls = scrollCalls(top = 100, bottom = 200)
        assertEquals(4 to -200f, calls.size to calls.sum())
        assertEquals(0, scrollCalls(top = 600, bottom = 700).size)
    }
}
