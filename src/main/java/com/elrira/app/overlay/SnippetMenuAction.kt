/*
 * A click action that passes its snippet to setMenuSnippet as the menu snippet.
 */
package com.elrira.app.overlay

import com.elrira.app.data.Snippet
import androidx.compose.runtime.MutableState

internal class SnippetMenuAction(
    private val snippet: Snippet,
    private val menuSnippet: MutableState<Snippet?>
) : () -> Unit {
    override fun invoke() {
        setMenuSnippet(menuSnippet, snippet)
    }
}
