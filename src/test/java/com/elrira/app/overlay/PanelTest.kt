/*
 * Drives the floating overlay panel through the whole app, as a user would. Each test starts from
 * the same setup: the page exports three notes and four snippets, the bubble is toggled on, the
 * service is built from the intent that toggle started, and the bubble is clicked to open the
 * panel. The tests then read and click the panel's Compose semantics tree and check what it shows.
 * They also check the clipboard and the signals queued for the web app, and the service's bubble
 * and panel views.
 */
package com.elrira.app.overlay

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.elrira.app.Semantics
import com.elrira.app.TestHost
import com.elrira.app.WebSide
import com.elrira.app.bridge.SignalAction
import com.elrira.app.bridge.SignalQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h1600dp")
class PanelTest {
    private lateinit var web: WebSide
    private lateinit var controller: ServiceController<FloatingBubbleService>
    /**
     * These are getters, so each read goes to the current service. panel throws whenever the panel
     * is closed.
     */
    private val service get() = controller.get()
    private val panel get() = service.panelView!!

    @Before
    fun openPanel() {
        web = WebSide.start()
        web.call("exportNotes", """{"notes":[
            {"id":"n1","title":"Kotlin tips","tags":["kotlin","android"]},
            {"id":"n2","title":"Shell","tags":["bash"],"pinned":true},
            {"id":"n3","title":"My blog","tags":[]}]}""")
        // n1 has three versions, and its latest (s2, version 3) is the favorite and holds a date
        // token. n2 is pinned and starts with 2 upvotes. n3 has no tags. The tests below rely on
        // each of these facts.
        web.call("exportSnippets", """{"snippets":[
            {"id":"s1","note_id":"n1","version":1,"content":"first fold","note_tags":["kotlin","android"]},
            {"id":"s2","note_id":"n1","version":3,"content":"Year {{YEAR}}","favorite":true,"note_tags":["kotlin","android"]},
            {"id":"s3","note_id":"n1","version":2,"content":"second filter","note_tags":["kotlin","android"]},
            {"id":"s4","note_id":"n2","content":"ls -la","upvotes":2,"note_tags":["bash"]}]}""")
        ShadowSettings.setCanDrawOverlays(true)
        web.call("toggleFloatingBubble")
        val started = shadowOf(web.activity.application).nextStartedService
        // Robolectric only records started services, so the test builds the service from the
        // recorded intent and runs onCreate alone. The bubble already exists at that point.
        controller = Robolectric.buildService(FloatingBubbleService::class.java, started).create()
        assertNotNull(service.bubbleView)
        assertNull(service.panelView)
        Semantics.click(service.bubbleView!!, "Open snippets")
        // The #android chip comes from n1's tags, so its presence shows the cached notes have
        // loaded.
        showsText("#android")
    }

    /**
     * waitFor's timeout (an IllegalStateException) becomes an AssertionError that lists what the
     * panel did show.
     */
    private fun showsText(text: String) = try { TestHost.waitFor { text in Semantics.texts(panel) } } catch (e: IllegalStateException) { throw AssertionError("no $text in ${Semantics.texts(panel)}") }
    private fun texts() = Semantics.texts(panel)

    @Test
    fun cachedNotesAppearUnderPinnedAndRecent() {
        val t = texts()
        // Shell is n2, the only pinned note, so it must sit between the two headers.
        assertTrue(t.toString(), t.indexOf("PINNED") < t.indexOf("Shell") && t.indexOf("Shell") < t.indexOf("RECENT"))
        assertTrue(t.toString(), t.indexOf("RECENT") < t.indexOf("Kotlin tips") && t.indexOf("RECENT") < t.indexOf("My blog"))
    }

    @Test
    fun searchNarrowsByTitleAndByTagAndShowsTheEmptyState() {
        // Each call replaces the field's text. "Kotl" matches only n1's title, "bash" only n2's
        // tag, and "zzz" nothing, which brings up the empty state.
        Semantics.type(panel, "Kotl")
        TestHost.waitFor { "Shell" !in texts() }
        assertTrue("Kotlin tips" in texts() && "My blog" !in texts())
        Semantics.type(panel, "bash")
        showsText("Shell")
        assertFalse("Kotlin tips" in texts())
        Semantics.type(panel, "zzz")
        showsText("No notes found")
    }

    @Test
    fun tagAndFavoritesChipsFilterTheNotes() {
        Semantics.click(panel, "#android")
        TestHost.waitFor { "Shell" !in texts() }
        assertTrue("Kotlin tips" in texts() && "My blog" !in texts())
        // Only n1 has a favorite snippet (s2), so My blog drops out. The second click turns the
        // filter off again.
        Semantics.click(panel, "★ Favorites")
        TestHost.waitFor { "My blog" !in texts() && "Kotlin tips" in texts() }
        Semantics.click(panel, "★ Favorites")
        showsText("My blog")
    }

    @Test
    fun thePinItemMovesANoteToPinned() {
        // within picks the Menu button under the My blog row, not the first Menu in the tree.
        Semantics.click(panel, "Menu", within = "My blog")
        Semantics.click(panel, "Pin")
        TestHost.waitFor { texts().let { it.indexOf("My blog") in 0 until it.indexOf("RECENT") } }
        assertTrue(texts().indexOf("PINNED") < texts().indexOf("My blog"))
        Semantics.click(panel, "Menu", within = "Kotlin tips")
        Semantics.click(panel, "Open")
        showsText("v1 of 3")
        Semantics.click(panel, "Back")
        showsText("Kotlin tips")
        // After Open and Back the menu is no longer shown, so its Pin item is gone.
        assertFalse(texts().toString(), "Pin" in texts())
    }

    @Test
    fun copyPutsTheProcessedTextOnTheClipboardAndQueuesRecordUsage() {
        Semantics.click(panel, "Copy latest", within = "Kotlin tips")
        val clipboard = service.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy latest takes s2, the highest version, and its year token is expanded. single() also
        // asserts that exactly one signal was queued.
        assertEquals("Year ${Calendar.getInstance().get(Calendar.YEAR)}", clipboard.primaryClip!!.getItemAt(0).text)
        val signal = SignalQueue.getInstance(service).load().single()
        assertEquals(SignalAction.recordUsage to "s2", signal.action to signal.snippetId)
    }

    @Test
    fun anUpvoteQueuesItsSignalAndChangesTheCount() {
        // The label comes from n2's 2 upvotes, and the click raises it to 3.
        Semantics.click(panel, "▲ 2", within = "Shell")
        showsText("▲ 3")
        assertEquals(SignalAction.upvote, SignalQueue.getInstance(service).load().single().action)
    }

    @Test
    fun openingANoteListsItsSnippetsHighestVersionFirst() {
        Semantics.click(panel, "Kotlin tips")
        showsText("v1 of 3")
        val t = texts()
        // The star marks s2, the favorite.
        assertTrue(t.toString(), t.indexOf("v3 of 3 ★") < t.indexOf("v2 of 3") && t.indexOf("v2 of 3") < t.indexOf("v1 of 3"))
        Semantics.click(panel, "second filter")
        Semantics.click(panel, "Downvote")
        // "second filter" is s3, which had no votes, so one downvote gives these counts.
        showsText("▲ 0  ▼ 1")
        assertEquals(SignalAction.downvote, SignalQueue.getInstance(service).load().single().action)
    }

    @Test
    fun closeOpenAppHideAndExitDoWhatTheySay() {
        Semantics.click(panel, "Close")
        assertNull(service.panelView)
        assertNotNull(service.bubbleView)
        Semantics.click(service.bubbleView!!, "Open snippets")
        Semantics.click(panel, "Open app")
        val launched = shadowOf(service.application).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, launched.action)
        assertNull(service.panelView)
        Semantics.click(service.bubbleView!!, "Open snippets")
        Semantics.click(panel, "Hide")
        // Hide drops both views while the service keeps running. Only an explicit exit stops it.
        assertNull(service.bubbleView)
        assertNull(service.panelView)
        assertTrue(FloatingBubbleService.isRunning())
        web.call("toggleFloatingBubble", """{"enable":true}""")
        // The new start intent is delivered by hand, with flags 0 and start id 2.
        controller.withIntent(shadowOf(web.activity.application).nextStartedService).startCommand(0, 2)
        assertNotNull(service.bubbleView)
        FloatingBubbleService.exitOverlayAction(service)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    private val freshNotes = """{"notes":[{"id":"n4","title":"Fresh note"}]}"""

    @Test
    fun syncAsksTheWebAppAndReloadsOnceItHasReexported() {
        // The listener is added before Sync is clicked, so the signalsPending event is not missed.
        val listener = web.listen("signalsPending")
        Semantics.click(panel, "Sync")
        showsText("Syncing...")
        web.awaitEvent(listener)
        assertTrue(web.call("getPendingSignals").contains(""""action":"requestSync""""))
        web.call("exportNotes", freshNotes)
        web.call("exportSnippets", """{"snippets":[{"id":"s5","note_id":"n4","content":"new"}]}""")
        // Only after both notes and snippets are re-exported does the panel show n4 and put the
        // Sync label back.
        showsText("Fresh note")
        showsText("Sync")
    }

    @Test
    fun syncWithNoAnswerFailsWithinItsBoundAndKeepsTheList() {
        // Only notes are re-exported here. The wait runs past the sync timeout, with a 5 second
        // margin, until the label returns, and the old list must remain without n4.
        Semantics.click(panel, "Sync")
        showsText("Syncing...")
        web.call("exportNotes", freshNotes)
        TestHost.waitFor(OverlaySyncManager.SYNC_TIMEOUT_MS + 5000) { "Sync" in texts() }
        assertTrue(texts().containsAll(listOf("Kotlin tips", "Shell")))
        assertFalse("Fresh note" in texts())
    }
}
