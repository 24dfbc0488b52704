/*
 * Reads and writes snippet rows through suspend Room queries. Most reads return the newest
 * updated_at first. Tag lookups filter through a subquery on the notes table, and both write
 * methods replace a row whose id already exists.
 */
package com.elrira.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SnippetDao {
    @Query("SELECT * FROM snippets WHERE note_id = :noteId ORDER BY updated_at DESC")
    suspend fun getSnippetsByNoteId(noteId: String): List<Snippet>

    @Query("SELECT * FROM snippets WHERE id = :id")
    suspend fun getById(id: String): Snippet?

    @Query("SELECT * FROM snippets WHERE note_id = :noteId ORDER BY updated_at DESC LIMIT 1")
    suspend fun getLatestByNoteId(noteId: String): Snippet?

    /** Search snippets by note title match OR tag match. Returns snippets from matching notes. */
    @Query("""
        SELECT * FROM snippets
        WHERE note_title LIKE :query
           OR note_id IN (
               SELECT id FROM notes WHERE tags LIKE :query
           )
        ORDER BY updated_at DESC
    """)
    /**
     * The query is bound as-is, so the caller must add wildcards (for example "%kotlin%"); without
     * them, LIKE matches only whole note_title or tags values, case-insensitively for ASCII.
     */
    suspend fun searchByTitleAndTags(query: String): List<Snippet>

    /** Text search across snippet title + content. */
    @Query("""
        SELECT * FROM snippets
        WHERE title LIKE '%' || :query || '%'
           OR content LIKE '%' || :query || '%'
        ORDER BY favorite DESC, updated_at DESC
        LIMIT :limit
    """)
    /**
     * The wildcards are added in SQL here, so a blank query matches every row. Favorites (1) sort
     * before non-favorites (0), and at most limit rows come back.
     */
    suspend fun search(query: String, limit: Int = 50): List<Snippet>

    /** Search snippets by a specific tag — matches the tag in the parent note's tags. */
    @Query("""
        SELECT * FROM snippets
        WHERE note_id IN (
            SELECT id FROM notes WHERE tags LIKE '%' || :tag || '%'
        )
        ORDER BY updated_at DESC
    """)
    /**
     * The tags column is matched as a substring, so the tag "go" also returns snippets whose note
     * is tagged "golang".
     */
    suspend fun getByTag(tag: String): List<Snippet>

    /** All distinct tags across all notes. */
    @Query("SELECT DISTINCT tags FROM notes WHERE tags != '[]'")
    suspend fun getAllTags(): List<String>

    @Query("SELECT * FROM snippets ORDER BY favorite DESC, updated_at DESC")
    suspend fun getAll(): List<Snippet>

    /**
     * There is no ORDER BY, so the row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM snippets WHERE favorite = 1")
    suspend fun getFavorites(): List<Snippet>

    @Query("SELECT * FROM snippets ORDER BY updated_at DESC LIMIT :limit")
    suspend fun getRecent(limit: Int = 20): List<Snippet>

    /**
     * REPLACE on the primary key id inserts a new row, or deletes and reinserts an existing one,
     * so update() also creates snippets.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(snippet: Snippet)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(snippets: List<Snippet>)

    /**
     * This empties only the snippets table; note rows are left in place.
     */
    @Query("DELETE FROM snippets")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM snippets")
    suspend fun count(): Int
}
