package com.elrira.app.data

/**
 * A note with its latest snippet, null when it has none.
 */
data class NoteWithSnippetInfo(
    val note: Note,
    val latestSnippet: Snippet? = null,
)
