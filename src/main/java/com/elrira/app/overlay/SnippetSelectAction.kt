/*
 * A zero-argument action that hands its fixed snippet to the selection callback.
 */
package com.elrira.app.overlay

import com.elrira.app.data.Snippet

internal class SnippetSelectAction(
    private val onSnippetSelected: (Snippet) -> Unit,
    private val snippet: Snippet
) : () -> Unit {
    override fun invoke() = onSnippetSelected(snippet)
}
