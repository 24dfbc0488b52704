package com.elrira.app.overlay

import G.c_2
import android.content.Context
import com.elrira.app.data.Snippet
import d0.Y
import d0.l_2
import d0.m_2
import d0.r_2
import d4.u_2

class SnippetListItemContent(
    private val items: List<*>,
    private val onSnippetSelected: (Snippet) -> Unit,
    private val scope: u_2,
    private val context: Context,
    private val noteId: String,
    private val snippets: Y,
    private val menuSnippet: Y
) : (c_2, Int, m_2, Int) -> Unit {
    override fun invoke(
        itemScope: c_2,
        index: Int,
        composer: m_2,
        changedFlags: Int
    ) {
        val composerImpl = composer as r_2
        // Collect which of the item scope and index changed since the last composition
        var dirty = changedFlags
        // With no state for itemScope in the incoming flags, it is read from the composer: 4 means
        // changed, 2 means unchanged.
        if (changedFlags and 6 == 0) {
            dirty = (if (composerImpl.f(itemScope)) 4 else 2) or changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
        }
        // 146 is 0x92. The result is false only when the low bit is clear and the 0x02, 0x10 and
        // 0x80 bits are set.
        val changed = dirty and 0x93 != 146
        val guard = composerImpl.O(dirty and 1, changed)
        if (guard) {
            // Throws if index is outside items or the element is not a Snippet.
            val snippet = items[index] as Snippet
            composerImpl.W(1595960437)
            // isLast and totalSnippets come from the snippets state, not from items, so they
            // follow that list even when items differs.
            val isLast = snippet == G3.m_2.d0(getSnippets(snippets))
            val totalSnippets = getSnippets(snippets).size
            val selectChanged = composerImpl.f(onSnippetSelected) or composerImpl.h(snippet)
            var remembered = composerImpl.L()
            val empty = l_2.a
            // A new action is stored only when a captured input changed or the slot still holds
            // the empty marker.
            if (selectChanged || remembered === empty) {
                remembered = SnippetSelectAction(onSnippetSelected, snippet)
                composerImpl.g0(remembered)
            }
            val onSelect = remembered as () -> Unit
            val menuChanged = composerImpl.h(snippet)
            var remembered2 = composerImpl.L()
            if (menuChanged || remembered2 === empty) {
                remembered2 = SnippetMenuAction(snippet, menuSnippet)
                composerImpl.g0(remembered2)
            }
            val onMenu = remembered2 as () -> Unit
            // The upvote action is rebuilt when scope, context, noteId or the snippet changes.
            val upvoteChanged = composerImpl.h(scope) or composerImpl.h(context) or
                composerImpl.f(noteId) or composerImpl.h(snippet)
            var remembered3 = composerImpl.L()
            if (upvoteChanged || remembered3 === empty) {
                remembered3 = SnippetUpvoteAction(snippet, scope, context, noteId, snippets)
                composerImpl.g0(remembered3)
            }
            val onUpvote = remembered3 as () -> Unit
            SnippetCard(snippet, isLast, totalSnippets, onSelect, onMenu, onUpvote, composerImpl, 0)
            composerImpl.p(false)
            return
        }
        composerImpl.R()
    }
}
