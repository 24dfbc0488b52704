/*
 * Fetches a note's snippets from the database by note id and stores the list in the shared Compose
 * state through setSnippets, as a suspending call.
 */
package com.elrira.app.overlay

import android.content.Context
import com.elrira.app.data.SnippetDatabase
import androidx.compose.runtime.MutableState
import com.elrira.app.data.Snippet

internal suspend fun loadSnippets(
    context: Context,
    noteId: String,
    snippets: MutableState<List<Snippet>>
) {
    val instance = SnippetDatabase.getInstance(context)
    val dao = instance.snippetDao()
    val list = dao.getSnippetsByNoteId(noteId)
    setSnippets(snippets, list)
}
