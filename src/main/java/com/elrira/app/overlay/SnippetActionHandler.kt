package com.elrira.app.overlay

import android.content.Context
import com.elrira.app.data.Snippet
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope as u_2

/**
 * One class backs three actions, chosen by kind. The untyped fields are cast per branch, so
 * arguments that do not match kind throw ClassCastException.
 */
final class SnippetActionHandler(
    val target: Any?,
    val scope: Any?,
    val context: Any?,
    val noteId: String,
    val menuState: Any?,
    val snippetsState: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return snippetDetailScreen(
                    target as Snippet,
                    scope as u_2,
                    context as Context,
                    noteId,
                    menuState as MutableState<Snippet?>,
                    snippetsState as MutableState<List<Snippet>>
                )
            }
            1 -> {
                return snippetDetailActions(
                    target as Snippet,
                    scope as u_2,
                    context as Context,
                    noteId,
                    menuState as MutableState<Snippet?>,
                    snippetsState as MutableState<List<Snippet>>
                )
            }
            else -> {
                val mActual = target as o0.a_2
                val mScope = scope as o0.j
                val mContext = context as o0.f_2
                val mLifecycleOwner = snippetsState as Array<Any?>
                var update = false

                val oldContext = mActual.k
                // The context is compared by identity, so an equal but distinct object still
                // counts as a change. noteId is compared by equality.
                if (oldContext !== mContext) {
                    mActual.k = mContext
                    update = true
                }
                val oldNoteId = mActual.l
                if (oldNoteId != noteId) {
                    mActual.l = noteId
                    update = true
                }

                // These fields are replaced on every call but never trigger a rebuild.
                mActual.j = mScope
                mActual.m = menuState
                mActual.n = mLifecycleOwner

                // Rebuild the current entry when the target or key changed
                mActual.o?.takeIf { update }?.let {
                    // Runs only when k or l changed and o is non-null. After z(), o is cleared
                    // before b() is called.
                    it.z()
                    mActual.o = null
                    mActual.b()
                }
                return Unit
            }
        }
    }
}
