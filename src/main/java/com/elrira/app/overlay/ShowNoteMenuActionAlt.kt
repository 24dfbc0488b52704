/*
 * Click action that marks this item as the menu target by writing it into menuNote.
 */
package com.elrira.app.overlay

import androidx.compose.runtime.MutableState
import com.elrira.app.data.NoteWithSnippetInfo

internal class ShowNoteMenuActionAlt(
    private val item: NoteWithSnippetInfo,
    private val menuNote: MutableState<NoteWithSnippetInfo?>
) : () -> Unit {
    override fun invoke() { menuNote.value = item }
}
