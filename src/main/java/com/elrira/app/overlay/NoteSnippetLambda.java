package com.elrira.app.overlay;

import com.elrira.app.data.Note;

import androidx.compose.runtime.MutableState;

/**
 * 按 variant 分发到笔记列表的回调
 */
public final class NoteSnippetLambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final MutableState first;
    public final MutableState second;

    /**
     * Both states reach either callback in the same first, second order.
     */
    public NoteSnippetLambda(MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 expects a Note argument. Any other value expects a String and goes to
        // noteListTextAction.
        switch (this.variant) {
            case 0:
                Note note = (Note) obj;
                return SnippetPanelViewKt.onNoteSelected(this.first, this.second, note);
            default:
                String str = (String) obj;
                return SnippetPanelViewKt.noteListTextAction(this.first, this.second, str);
        }
    }
}
