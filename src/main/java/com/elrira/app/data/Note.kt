package com.elrira.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached note. tags is held in a single TEXT column as JSON, like Snippet.noteTags.
 */
@Entity(tableName = "notes")
data class Note(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "user_id")
    val userId: String = "",
    val title: String,
    val tags: List<String> = emptyList(),
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = System.currentTimeMillis(),
    val pinned: Boolean = false,
)
