/*
 * Declares the Room queries over the notes table: every list read orders by updated_at, newest
 * first, and writes replace rows by id rather than failing on a duplicate.
 */
package com.elrira.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NoteDao {
    @Query("SELECT * FROM notes ORDER BY updated_at DESC")
    suspend fun getAll(): List<Note>

    @Query("SELECT * FROM notes WHERE pinned = 1 ORDER BY updated_at DESC")
    suspend fun getPinned(): List<Note>

    @Query("SELECT * FROM notes WHERE id = :id")
    suspend fun getById(id: String): Note?

    /** Notes whose title or stored tag text contains the query. */
    @Query("SELECT * FROM notes WHERE title LIKE '%' || :query || '%' OR tags LIKE '%' || :query || '%' ORDER BY updated_at DESC")
    suspend fun search(query: String): List<Note>

    /**
     * A note whose id already exists replaces that row whole, so insertAll both adds new notes and
     * updates cached ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(notes: List<Note>)

    @Query("DELETE FROM notes")
    suspend fun deleteAll()
}
