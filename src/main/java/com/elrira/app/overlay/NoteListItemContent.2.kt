package com.elrira.app.overlay

import G.c_2
import android.content.Context
import com.elrira.app.data.NoteWithSnippetInfo
import d0.X
import d0.Y
import d0.l_2
import d0.m_2
import d0.r_2
import d4.u_2

/**
 * Item content for a note list. Each click handler is rebuilt only when something it captures
 * changes, so NoteCard gets the same instances on later passes.
 */
class NoteListItemContent(
    private val items: List<*>,
    private val onNoteSelected: (Any?) -> Unit,
    private val onCopyLatest: (Any?) -> Unit,
    private val scope: u_2,
    private val context: Context,
    private val menuNote: Y,
    private val refreshTrigger: X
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
        // Same for index, using 32 for changed and 16 for unchanged.
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
        }
        // 146 is 0x92. The result is false only when the low bit is clear and the 0x02, 0x10 and
        // 0x80 bits are set.
        val changed = dirty and 0x93 != 146
        val guard = composerImpl.O(dirty and 1, changed)
        if (guard) {
            // Throws if index is outside items or the element is not a NoteWithSnippetInfo.
            val noteItem = items[index] as NoteWithSnippetInfo
            // This W call is always matched by p(false) before the early return.
            composerImpl.W(1395324562)
            val selectChanged = composerImpl.f(onNoteSelected) or composerImpl.h(noteItem)
            var remembered = composerImpl.L()
            val empty = l_2.a
            // A new lambda is stored only when a captured input changed or the slot still holds
            // the empty marker.
            if (selectChanged || remembered === empty) {
                remembered = { onNoteSelected(noteItem) }
                composerImpl.g0(remembered)
            }
            val onSelect = remembered as () -> Unit
            val copyChanged = composerImpl.h(noteItem) or composerImpl.f(onCopyLatest)
            var remembered2 = composerImpl.L()
            if (copyChanged || remembered2 === empty) {
                remembered2 = { onCopyLatest(noteItem) }
                composerImpl.g0(remembered2)
            }
            val onCopy = remembered2 as () -> Unit
            val menuChanged = composerImpl.h(noteItem)
            var remembered3 = composerImpl.L()
            if (menuChanged || remembered3 === empty) {
                remembered3 = { menuNote.value = noteItem }
                composerImpl.g0(remembered3)
            }
            val onMenu = remembered3 as () -> Unit
            val reactionChanged = composerImpl.h(noteItem) or composerImpl.h(scope) or composerImpl.h(context)
            var remembered4 = composerImpl.L()
            if (reactionChanged || remembered4 === empty) {
                remembered4 = { doNoteReaction(scope, context, noteItem, refreshTrigger) }
                composerImpl.g0(remembered4)
            }
            NoteCard(noteItem, onSelect, onCopy, onMenu, remembered4 as () -> Unit, composerImpl, 0)
            composerImpl.p(false)
            return
        }
        composerImpl.R()
    }
}
