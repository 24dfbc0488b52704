/*
 * Click action that hands only the wrapped item's Note to onNoteSelected.
 */
package com.elrira.app.overlay

import com.elrira.app.data.Note
import com.elrira.app.data.NoteWithSnippetInfo

internal class OpenNoteAction(
    private val onNoteSelected: (Note) -> Unit,
    private val item: NoteWithSnippetInfo
) : () -> Unit {
    override fun invoke() = onNoteSelected(item.note)
}
