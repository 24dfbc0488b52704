/*
 * Captures one list item, a coroutine scope, a Context and two pieces of Compose state, and on
 * invoke hands them to one of three SnippetPanelViewKt click handlers. The first constructor takes
 * the variant from its caller and stores a Snippet; the second always sets variant 2 and stores a
 * NoteWithSnippetInfo. Both items sit in the Object field source, so invoke casts it back to the
 * type its case expects.
 */
package com.elrira.app.overlay;

import android.content.Context;

import com.elrira.app.data.NoteWithSnippetInfo;
import com.elrira.app.data.Snippet;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

/**
 * 按 variant 分发到列表中片段或笔记的点击操作
 */
public final class SnippetInfoSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState editState;
    public final Context context;
    public final MutableIntState noteState;
    public final CoroutineScope scope;
    public final Object source;

    /**
     * Only variant 0 or 1 works with this constructor; any other value sends the Snippet to the
     * default case, where the cast to NoteWithSnippetInfo throws ClassCastException.
     */
    public SnippetInfoSupplier(Snippet snippet, CoroutineScope scope, Context context, MutableIntState noteState, MutableState editState, int variant) {
        this.variant = variant;
        this.source = snippet;
        this.scope = scope;
        this.context = context;
        this.noteState = noteState;
        this.editState = editState;
    }

    public SnippetInfoSupplier(CoroutineScope scope, Context context, NoteWithSnippetInfo note, MutableIntState noteState, MutableState editState) {
        this.variant = 2;
        this.scope = scope;
        this.context = context;
        this.source = note;
        this.noteState = noteState;
        this.editState = editState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SnippetPanelViewKt.copySnippetFromList((Snippet) this.source, this.scope, this.context, this.noteState, this.editState);
            case 1:
                return SnippetPanelViewKt.openSnippetFromList((Snippet) this.source, this.scope, this.context, this.noteState, this.editState);
            default:
                return SnippetPanelViewKt.openNoteFromList(this.scope, this.context, (NoteWithSnippetInfo) this.source, this.noteState, this.editState);
        }
    }
}
