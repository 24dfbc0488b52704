/*
 * A zero-argument action that sends an upvote for one snippet through doReaction. It passes along
 * the coroutine scope, context, note id and shared snippets state that the reaction call takes.
 */
package com.elrira.app.overlay

import android.content.Context
import com.elrira.app.bridge.SignalAction
import com.elrira.app.data.Snippet
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SnippetUpvoteAction(
    private val snippet: Snippet,
    private val scope: CoroutineScope,
    private val context: Context,
    private val noteId: String,
    private val snippets: MutableState<List<Snippet>>
) : () -> Unit {
    override fun invoke() = doReaction(
        scope,
        context,
        noteId,
        snippets,
        snippet,
        SignalAction.upvote
    )
}
