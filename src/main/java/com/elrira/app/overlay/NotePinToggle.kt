/*
 * Flips a note's pinned flag in the database, then bumps a counter that observers can react to.
 */
package com.elrira.app.overlay

import android.content.Context
import androidx.compose.runtime.MutableIntState
import com.elrira.app.data.NoteWithSnippetInfo
import com.elrira.app.data.SnippetDatabase

/** 切换置顶状态：更新 DB 后递增 refreshTrigger */
internal suspend fun togglePinned(context: Context, note: NoteWithSnippetInfo, refreshTrigger: MutableIntState) {
    val db = SnippetDatabase.getInstance(context)
    val updated = note.note.copy(pinned = !note.note.pinned)
    // Writes a copy through insertAll, so the passed note object keeps its old flag.
    db.noteDao().insertAll(listOf(updated))
    refreshTrigger.intValue = refreshTrigger.intValue + 1
}
