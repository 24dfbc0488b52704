/*
 * Supplies the content for one lazy-list item. It takes the snippet at the given index, checks
 * whether it is the last entry in the shared state and counts the entries there. It then passes
 * these, with three remembered click actions, to SnippetCard.
 */
package com.elrira.app.overlay

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.elrira.app.data.Snippet
import kotlinx.coroutines.CoroutineScope

class SnippetListItemContent(
    private val items: List<*>,
    private val onSnippetSelected: (Snippet) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val noteId: String,
    private val snippets: MutableState<List<Snippet>>,
    private val menuSnippet: MutableState<Snippet?>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Throws if the element at index is not a Snippet.
        val snippet = items[index] as Snippet
        // The check uses Snippet equality against the state list, not items; an empty state list
        // gives null, so isLast is false.
        val isLast = snippet == getSnippets(snippets).lastOrNull()
        val totalSnippets = getSnippets(snippets).size
        // Each action is rebuilt only when its own remember keys change.
        val onSelect = remember(onSnippetSelected, snippet) { SnippetSelectAction(onSnippetSelected, snippet) }
        val onMenu = remember(snippet) { SnippetMenuAction(snippet, menuSnippet) }
        val onUpvote = remember(scope, context, noteId, snippet) { SnippetUpvoteAction(snippet, scope, context, noteId, snippets) }
        SnippetCard(snippet, isLast, totalSnippets, onSelect, onMenu, onUpvote)
    }
}
