/*
 * Defines one row of the "snippets" table, with Kotlin property names mapped to snake_case columns
 * and defaults on every field except id, noteId and content.
 */
package com.elrira.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The createdAt and updatedAt defaults are read at each construction, while copy() keeps the old
 * values unless new ones are passed, and note_title is read directly by SnippetDao's title search.
 */
@Entity(tableName = "snippets")
data class Snippet(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "note_id")
    val noteId: String,
    @ColumnInfo(name = "user_id")
    val userId: String = "",
    val version: Int = 1,
    val title: String = "",
    val content: String,
    val favorite: Boolean = false,
    val upvotes: Int = 0,
    val downvotes: Int = 0,
    @ColumnInfo(name = "created_at")
    val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "note_tags")
    val noteTags: List<String> = emptyList(),
    @ColumnInfo(name = "note_title")
    val noteTitle: String = "",
)
