/*
 * Runs a sync through OverlaySyncManager with isSyncing raised, then reloads notes and tags from
 * the database.
 */
package com.elrira.app.overlay

import android.content.Context
import androidx.compose.runtime.MutableState
import com.elrira.app.data.NoteWithSnippetInfo

/** 同步后重新加载当前列表（含 tags） */
internal suspend fun syncAndReloadNotes(
    context: Context,
    isSyncing: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    selectedTag: MutableState<String?>,
    noteItems: MutableState<List<NoteWithSnippetInfo>>,
    allTags: MutableState<List<String>>
) {
    isSyncing.value = true
    val manager = OverlaySyncManager.getInstance(context)
    val result = manager.sync()
    // The flag is cleared before the reload starts.
    isSyncing.value = false
    // On a failed sync the current list and tags stay as they are.
    if (result.success) {
        loadFromDb(context, searchQuery, selectedTag, noteItems, allTags)
    }
}
