/*
 * Draws one lazy-list row as a NoteCard wired to four click actions. Each action is a small object
 * held by remember and keyed on the item plus the values it captures, so the same object is reused
 * across recompositions until a key changes. Menu selection and list refresh go through state
 * holders shared with the caller.
 */
package com.elrira.app.overlay

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.elrira.app.data.Note
import com.elrira.app.data.NoteWithSnippetInfo
import com.elrira.app.data.Snippet
import kotlinx.coroutines.CoroutineScope

/**
 * 列表条目内容：按位置取出 NoteWithSnippetInfo 并渲染 NoteCard，
 * 各点击回调随条目及其依赖一起记忆。
 */
class NoteListItemContent(
    private val items: List<Any?>,
    private val onNoteSelected: (Note) -> Unit,
    private val onCopyLatest: (Snippet) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val menuNote: MutableState<NoteWithSnippetInfo?>,
    private val refreshTrigger: MutableIntState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        listItemScope: LazyItemScope,
        index: Int
    ) {
        // The cast throws ClassCastException if the entry at index is not a NoteWithSnippetInfo.
        val item = items[index] as NoteWithSnippetInfo
        val openNote = remember(onNoteSelected, item) { OpenNoteAction(onNoteSelected, item) }
        val copyLatest = remember(item, onCopyLatest) { CopyLatestSnippetAction(item, onCopyLatest) }
        // menuNote is not a key, so the holder captured on first composition stays in use.
        val showMenu = remember(item) { ShowNoteMenuAction(item, menuNote) }
        // refreshTrigger is also not a key, so a new holder only takes effect once item, scope or
        // context changes.
        val upvoteLatest = remember(item, scope, context) { UpvoteLatestSnippetAction(item, scope, context, refreshTrigger) }
        NoteCard(
            item,
            openNote,
            copyLatest,
            showMenu,
            upvoteLatest
        )
    }
}
