/*
 * Runs one of three zero-argument actions chosen by kind, casting its untyped constructor
 * arguments to the types that branch expects. Kinds 0 and 1 pass the snippet, scope, context, note
 * id and both Compose states to snippetDetailScreen or snippetDetailActions. Any other kind reads
 * the same slots as a holder, saver, registry and inputs array, and copies them into the holder.
 * If the arguments do not match the kind, the first cast throws ClassCastException.
 */
package com.elrira.app.overlay

import android.content.Context
import com.elrira.app.data.Snippet
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SnippetActionHandler(
    val target: Any?,
    val scope: Any?,
    val context: Any?,
    val noteId: String,
    val menuState: Any?,
    val snippetsState: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Kinds 0 and 1 return the result of the call; any other value, including negatives,
        // returns Unit.
        when (kind) {
            0 -> {
                return snippetDetailScreen(
                    target as Snippet,
                    scope as CoroutineScope,
                    context as Context,
                    noteId,
                    menuState as MutableState<Snippet?>,
                    snippetsState as MutableState<List<Snippet>>
                )
            }
            1 -> {
                return snippetDetailActions(
                    target as Snippet,
                    scope as CoroutineScope,
                    context as Context,
                    noteId,
                    menuState as MutableState<Snippet?>,
                    snippetsState as MutableState<List<Snippet>>
                )
            }
            else -> {
                val holder = target as o0.a_2
                val saver = scope as o0.j
                val registry = context as o0.f_2
                val inputs = snippetsState as Array<Any?>
                // Only a change in the registry or noteId sets update, and only update lets
                // holder.o be discarded below.
                var update = false

                val oldRegistry = holder.k
                // The registry is compared by identity, so an equal but distinct object still
                // counts as a change. noteId is compared by equality.
                if (oldRegistry !== registry) {
                    holder.k = registry
                    update = true
                }
                val oldNoteId = holder.l
                if (oldNoteId != noteId) {
                    holder.l = noteId
                    update = true
                }

                // These three fields are overwritten on every call without a change check.
                holder.j = saver
                holder.m = menuState
                holder.n = inputs

                // Rebuild the current entry when the registry or key changed
                holder.o?.takeIf { update }?.let {
                    // z() runs on the old entry before holder.o is cleared, and b() runs only
                    // after it is null; nothing here runs when holder.o is already null.
                    it.z()
                    holder.o = null
                    holder.b()
                }
                return Unit
            }
        }
    }
}
