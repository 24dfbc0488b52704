/*
 * Click action that passes the item's latest snippet to onCopyLatest when invoked.
 */
package com.elrira.app.overlay

import com.elrira.app.data.NoteWithSnippetInfo
import com.elrira.app.data.Snippet

internal class CopyLatestSnippetActionAlt(
    private val item: NoteWithSnippetInfo,
    private val onCopyLatest: (Snippet) -> Unit
) : () -> Unit {
    /**
     * Does nothing when latestSnippet is null.
     */
    override fun invoke() { item.latestSnippet?.let { onCopyLatest(it) } }
}
