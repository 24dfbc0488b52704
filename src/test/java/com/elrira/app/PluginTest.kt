/*
 * Calls the web bridge's plugin methods through WebSide and matches each JSON reply by substring,
 * so the tests depend on exact key order and message text. Then they check the platform side
 * effects under Robolectric: shared preferences, recorded service and activity starts, and the
 * signal queue. The queue tests also race writer threads against clear calls, to check that
 * appends and clears do not overwrite each other.
 */
package com.elrira.app

import android.content.Context
import android.provider.Settings
import com.elrira.app.bridge.SignalAction
import com.elrira.app.bridge.SignalQueue
import com.elrira.app.overlay.FloatingBubbleService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PluginTest {
    private lateinit var web: WebSide

    @Before
    fun start() {
        web = WebSide.start()
    }

    /**
     * The reply itself is the assertion message, so a failure shows what came back.
     */
    private fun ok(reply: String) = assertTrue(reply, reply.contains("\"success\":true"))
    /**
     * The message text must match exactly, so a reworded error fails this check.
     */
    private fun rejected(reply: String, message: String) =
        assertTrue(reply, reply.contains("\"success\":false") && reply.contains("\"message\":\"$message\""))

    @Test
    fun authTokensRoundTripAndClear() {
        ok(web.call("setAuthToken", """{"token":"t1","refreshToken":"r1","userId":"u1"}"""))
        // Only token and refreshToken come back; userId is not in the reply data.
        assertTrue(web.call("getAuthToken").contains(""""data":{"token":"t1","refreshToken":"r1"}"""))
        val stored = web.activity.getSharedPreferences("elrira_secure_prefs", Context.MODE_PRIVATE).all.values
        // No stored value equals the raw token, so the token is not kept as plain text in that
        // preferences file.
        assertFalse(stored.toString(), stored.any { it == "t1" })
        ok(web.call("clearAuth"))
        // After clearAuth the data object is empty.
        assertTrue(web.call("getAuthToken").contains(""""data":{}"""))
    }

    @Test
    fun setAuthTokenRejectsAMissingToken() {
        rejected(web.call("setAuthToken", """{"refreshToken":"r1"}"""), "Missing token")
        // Each missing field has its own message.
        rejected(web.call("setAuthToken", """{"token":"t1"}"""), "Missing refreshToken")
    }

    @Test
    fun exportsAnswerWithCountsAndOnlySnippetsRecordTheSyncTime() {
        val prefs = web.activity.getSharedPreferences("elrira_prefs", Context.MODE_PRIVATE)
        assertTrue(web.call("exportNotes", """{"notes":[{"id":"n1","title":"A"},{"id":"n2","title":"B"}]}""").contains(""""count":2"""))
        // Exporting notes alone leaves lastSyncDate unset; the snippet export below is what writes
        // it.
        assertFalse(prefs.contains("lastSyncDate"))
        assertTrue(web.call("exportSnippets", """{"snippets":[{"id":"s1","note_id":"n1","content":"x"}]}""").contains(""""count":1"""))
        assertTrue(prefs.contains("lastSyncDate"))
        rejected(web.call("exportNotes"), "Missing notes")
        ok(web.call("clearCache"))
    }

    @Test
    fun bubbleNeedsOverlayPermissionThenStartsAndStops() {
        ShadowSettings.setCanDrawOverlays(false)
        assertTrue(web.call("isOverlayPermissionGranted").contains(""""granted":false"""))
        rejected(web.call("toggleFloatingBubble"), "Overlay permission not granted")
        // With permission denied, no service start is recorded.
        assertNull(shadowOf(web.activity.application).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(web.call("isOverlayPermissionGranted").contains(""""granted":true"""))
        assertTrue(web.call("toggleFloatingBubble", """{"enable":true}""").contains(""""enabled":true"""))
        val started = shadowOf(web.activity.application).nextStartedService
        assertEquals(FloatingBubbleService::class.java.name, started.component?.className)
        // Robolectric only records the start intent, so the service is built and created here
        // before the bubble is checked as active.
        val service = org.robolectric.Robolectric.buildService(FloatingBubbleService::class.java, started).create()
        assertTrue(web.call("isBubbleActive").contains(""""active":true"""))

        assertTrue(web.call("toggleFloatingBubble", """{"enable":false}""").contains(""""enabled":false"""))
        assertEquals(FloatingBubbleService::class.java.name, shadowOf(web.activity.application).nextStoppedService.component?.className)
        // The stop request is recorded above, and inactivity is checked only after the service is
        // destroyed.
        service.destroy()
        assertTrue(web.call("isBubbleActive").contains(""""active":false"""))
    }

    @Test
    fun requestOverlayPermissionOpensTheSettingsForThisPackage() {
        ok(web.call("requestOverlayPermission"))
        // The settings intent is read from the application's recorded starts and must target this
        // package's URI.
        val started = shadowOf(web.activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.action)
        assertEquals("package:com.elrira.app", started.dataString)
    }

    @Test
    fun pendingSignalsListAndClearOnlyTheGivenIds() {
        val queue = SignalQueue.getInstance(web.activity)
        queue.append(SignalAction.upvote, "s1")
        queue.append(SignalAction.recordUsage, "s2")
        val ids = queue.load().map { it.id }
        val listed = web.call("getPendingSignals")
        assertTrue(listed, listed.contains(""""action":"upvote","snippetId":"s1""""))
        // The listing carries each signal's action and snippet id as well as its queue id.
        assertTrue(listed, listed.contains(ids[1]))
        ok(web.call("clearSignals", """{"signalIds":["${ids[0]}"]}"""))
        // Only the named id is removed; the other signal stays.
        assertEquals(listOf(ids[1]), queue.load().map { it.id })
        rejected(web.call("clearSignals"), "Missing signalIds")
    }

    @Test
    fun appendsRacingClearsLoseNoNewSignalAndBringNoClearedOneBack() {
        val queue = SignalQueue.getInstance(web.activity)
        repeat(10) { queue.append(SignalAction.recordUsage, "old$it") }
        val old = queue.load().map { it.id }
        // Four threads each append 25 upvotes while the test thread clears the ten old signals one
        // call at a time.
        val writers = List(4) { w -> thread { repeat(25) { queue.append(SignalAction.upvote, "s$w-$it") } } }
        old.forEach { ok(web.call("clearSignals", """{"signalIds":["$it"]}""")) }
        writers.forEach { it.join() }
        val left = queue.load()
        // 4 × 25 = 100, so every new append survived and none of the ten cleared signals came
        // back.
        assertEquals(100, left.size)
        assertTrue(left.none { it.id in old })
    }

    @Test
    fun malformedQueueFileReadsAsEmpty() {
        File(web.activity.filesDir, "signal_queue.json").writeText("{not json")
        // A queue file that is not valid JSON reads as an empty list rather than an error.
        assertTrue(web.call("getPendingSignals").contains(""""signals":[]"""))
    }

    @Test
    fun appendedSignalReachesTheWebSideAsAnEvent() {
        val listener = web.listen("signalsPending")
        SignalQueue.getInstance(web.activity).append(SignalAction.toggleFavorite, "s9")
        // Appending alone sends signalsPending to the web side, with no bridge call made.
        assertTrue(web.awaitEvent(listener).contains("\"success\":true"))
    }

    @Test
    fun openMainAppResolves() {
        // openMainApp only has to resolve with success here.
        ok(web.call("openMainApp"))
    }
}
