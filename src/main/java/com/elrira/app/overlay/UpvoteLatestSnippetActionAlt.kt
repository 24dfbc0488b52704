/*
 * Click action that sends an upvote for the item's latest snippet through doReaction.
 */
package com.elrira.app.overlay

import android.content.Context
import androidx.compose.runtime.MutableIntState
import com.elrira.app.bridge.SignalAction
import com.elrira.app.data.NoteWithSnippetInfo
import kotlinx.coroutines.CoroutineScope

internal class UpvoteLatestSnippetActionAlt(
    private val item: NoteWithSnippetInfo,
    private val scope: CoroutineScope,
    private val context: Context,
    private val refreshTrigger: MutableIntState
) : () -> Unit {
    /**
     * Nothing happens when there is no latest snippet; scope, context and refreshTrigger are
     * passed through as given.
     */
    override fun invoke() { item.latestSnippet?.let { doReaction(scope, context, refreshTrigger, it, SignalAction.upvote) } }
}
