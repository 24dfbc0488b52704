/*
 * Holds two MutableState objects and forwards them, with the invoke argument, to a
 * SnippetPanelViewKt callback: variant 0 treats the argument as a Note for onNoteSelected, any
 * other variant as a String for noteListTextAction.
 */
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

    public NoteSnippetLambda(MutableState first, MutableState second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                Note note = (Note) argument;
                return SnippetPanelViewKt.onNoteSelected(this.first, this.second, note);
            default:
                // A non-String argument throws ClassCastException here; a null one passes the
                // cast.
                String text = (String) argument;
                return SnippetPanelViewKt.noteListTextAction(this.first, this.second, text);
        }
    }
}
