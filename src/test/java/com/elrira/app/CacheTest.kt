/*
 * Fills the cache through the web bridge's export calls before each test, then queries the
 * database's DAOs directly. Each assertion therefore covers the JSON import and the query behind
 * one DAO method. The fixture holds three notes and five snippets, three of them under n1 with
 * versions 1, 3 and 2, which fixes the expected orders. Further tests cover an update, an export
 * that replaces the first, an export refused as a whole, clearing, and a database file stored with
 * a different schema.
 */
package com.elrira.app

import android.database.sqlite.SQLiteDatabase
import com.elrira.app.data.SnippetDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheTest {
    private lateinit var web: WebSide
    /**
     * These getters call getInstance on every use instead of holding one instance, so the schema
     * test, which closes the database, reaches it again through getInstance.
     */
    private val db get() = SnippetDatabase.getInstance(web.activity)
    private val snippets get() = db.snippetDao()
    private val notes get() = db.noteDao()

    private val notesJson = """{"notes":[
        {"id":"n1","title":"Kotlin tips","tags":["kotlin","android"]},
        {"id":"n2","title":"Shell","tags":["bash"],"pinned":true},
        {"id":"n3","title":"My blog","tags":[]}]}"""
    private val snippetsJson = """{"snippets":[
        {"id":"s1","note_id":"n1","version":1,"title":"fold","content":"list.fold(0)","note_title":"Kotlin tips","note_tags":["kotlin","android"]},
        {"id":"s2","note_id":"n1","version":3,"title":"map","content":"list.map { it }","favorite":true,"note_title":"Kotlin tips","note_tags":["kotlin","android"]},
        {"id":"s3","note_id":"n1","version":2,"title":"filter","content":"list.filter","note_title":"Kotlin tips","note_tags":["kotlin","android"]},
        {"id":"s4","note_id":"n2","title":"blog post","content":"ls -la","favorite":true,"note_title":"Shell","note_tags":["bash"]},
        {"id":"s5","note_id":"n3","title":"draft","content":"kotlin blog","note_title":"My blog","note_tags":[]}]}"""

    /**
     * Each test begins from a started web side with these three notes and five snippets exported.
     */
    @Before
    fun fill() {
        web = WebSide.start()
        web.call("exportNotes", notesJson)
        web.call("exportSnippets", snippetsJson)
    }

    /**
     * Anything that is neither a Snippet nor a Note makes the second cast throw.
     */
    private fun ids(list: List<Any>) = list.map { (it as? com.elrira.app.data.Snippet)?.id ?: (it as com.elrira.app.data.Note).id }

    @Test
    fun snippetQueriesReturnWhatTheirSqlSelects() = runBlocking {
        assertEquals(setOf("s2", "s4"), ids(snippets.getFavorites()).toSet())
        assertEquals(2, snippets.getRecent(2).size)
        // n1's snippets come back in descending version order, 3, 2, 1, so the latest is s2 at
        // version 3; an unknown note id gives null.
        assertEquals(listOf("s2", "s3", "s1"), ids(snippets.getSnippetsByNoteId("n1")))
        assertEquals("s2", snippets.getLatestByNoteId("n1")?.id)
        assertNull(snippets.getLatestByNoteId("nope"))
        assertEquals("list.filter", snippets.getById("s3")?.content)
        // Tags stored as JSON come back as a list in their original order.
        assertEquals(listOf("kotlin", "android"), snippets.getById("s1")?.noteTags)
        assertEquals(setOf("s1", "s2", "s3"), ids(snippets.getByTag("android")).toSet())
        assertEquals(5, snippets.getAll().size)
        assertEquals(5, snippets.count())
        // Distinct tag lists come back as JSON strings: n1's list appears once though three
        // snippets share it, and s5's empty list adds no entry.
        assertEquals(setOf("""["kotlin","android"]""", """["bash"]"""), snippets.getAllTags().toSet())
    }

    @Test
    fun searchesRankATitlePrefixFirst() = runBlocking {
        // "blog" is the start of s4's title and only inside s5's note title and content.
        assertEquals(listOf("s4", "s5"), ids(snippets.search("blog", 10)))
        // The limit caps the result, so only one of the two matches comes back.
        assertEquals(1, snippets.search("blog", 1).size)
        // Title-and-tags: "My blog" and "bash" both hold a "b"; "Shell" does not start with it.
        assertEquals(setOf("s4", "s5"), ids(snippets.searchByTitleAndTags("b")).toSet())
        // Only s5's note title, "My blog", holds "My".
        assertEquals(listOf("s5"), ids(snippets.searchByTitleAndTags("My")))
    }

    @Test
    fun notesArePinnedFoundAndSearched() = runBlocking {
        assertEquals(listOf("n2"), ids(notes.getPinned()))
        assertEquals("Kotlin tips", notes.getById("n1")?.title)
        assertEquals(listOf("kotlin", "android"), notes.getById("n1")?.tags)
        // A note exported with an empty tag array reads back as an empty list, not null.
        assertEquals(emptyList<String>(), notes.getById("n3")?.tags)
        // "o" is in the titles "Kotlin tips" and "My blog" but not in "Shell" or its tag "bash";
        // "bash" finds n2 through its tag alone.
        assertEquals(setOf("n1", "n3"), ids(notes.search("o")).toSet())
        assertEquals(listOf("n2"), ids(notes.search("bash")))
        assertEquals(3, notes.getAll().size)
    }

    @Test
    fun updateRewritesASnippet() = runBlocking {
        val s1 = snippets.getById("s1")!!
        // Adding a minute to updatedAt makes s1 newer than the others, and the test expects
        // getRecent(1) to return it.
        snippets.update(s1.copy(content = "changed", upvotes = 4, updatedAt = s1.updatedAt + 60_000))
        assertEquals("changed", snippets.getById("s1")?.content)
        assertEquals(4, snippets.getById("s1")?.upvotes)
        assertEquals(listOf("s1"), ids(snippets.getRecent(1)))
    }

    @Test
    fun aSecondExportReplacesTheFirst() = runBlocking {
        web.call("exportSnippets", """{"snippets":[{"id":"s9","note_id":"n1","content":"only"}]}""")
        // A later export replaces the table: after one-item exports only s9 and then only n9
        // remain.
        assertEquals(listOf("s9"), ids(snippets.getAll()))
        web.call("exportNotes", """{"notes":[{"id":"n9","title":"Only"}]}""")
        assertEquals(listOf("n9"), ids(notes.getAll()))
    }

    @Test
    fun anEntryMissingARequiredFieldRejectsAndKeepsTheOldCache() = runBlocking {
        // s10 has no content, so the whole export is refused and s9 is not written either; the
        // count stays at 5.
        val reply = web.call("exportSnippets", """{"snippets":[{"id":"s9","note_id":"n1","content":"x"},{"id":"s10","note_id":"n1"}]}""")
        assertTrue(reply, reply.contains("\"success\":false"))
        assertEquals(5, snippets.count())
        // A note without a title is refused the same way, and all three old notes stay.
        assertTrue(web.call("exportNotes", """{"notes":[{"id":"n9"}]}""").contains("\"success\":false"))
        assertEquals(3, notes.getAll().size)
    }

    @Test
    fun clearCacheEmptiesBothTables() = runBlocking {
        assertTrue(web.call("clearCache").contains("\"success\":true"))
        assertEquals(0, snippets.count())
        assertEquals(0, notes.getAll().size)
    }

    @Test
    fun aStoredSchemaThatDiffersIsRebuilt() = runBlocking {
        db.close()
        TestHost.prepare()
        val file = web.activity.getDatabasePath("elrira_cache.db")
        file.delete()
        // A notes table of another shape, holding one row, is written at version 2 into the file
        // the cache opens.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE notes (id TEXT, body TEXT)")
            it.execSQL("INSERT INTO notes VALUES ('old', 'x')")
            it.version = 2
        }
        // The old row is not read back and a later export succeeds, so the cache works on its own
        // schema rather than the stored one.
        assertEquals(0, notes.getAll().size)
        web.call("exportNotes", notesJson)
        assertEquals(3, notes.getAll().size)
    }
}
