package com.elrira.app.overlay;

import android.content.Context;

import com.elrira.app.data.NoteWithSnippetInfo;
import com.elrira.app.data.Snippet;

import d0.X;
import d0.Y;

import d4.u_2;

/**
 * 按 variant 分发到列表中片段或笔记的点击操作
 */
public final class SnippetInfoSupplier implements T3.a_2 {
    public final int variant;
    public final Y editState;
    public final Context context;
    public final X noteState;
    public final u_2 scope;
    public final Object source;

    /**
     * The snippet constructor should get only 0, to copy, or 1, to open. Any other value casts
     * source to NoteWithSnippetInfo at invoke.
     */
    public SnippetInfoSupplier(Snippet snippet, u_2 coroutineScope, Context context2, X panelState, Y mutableState, int i) {
        this.variant = i;
        this.source = snippet;
        this.scope = coroutineScope;
        this.context = context2;
        this.noteState = panelState;
        this.editState = mutableState;
    }

    /**
     * Always variant 2, with source holding the note. The scope comes first here, unlike in the
     * snippet constructor.
     */
    public SnippetInfoSupplier(u_2 coroutineScope, Context context2, NoteWithSnippetInfo noteWithSnippetInfo, X panelState, Y mutableState) {
        int i = 2;
        this.variant = i;
        this.scope = coroutineScope;
        this.context = context2;
        this.source = noteWithSnippetInfo;
        this.noteState = panelState;
        this.editState = mutableState;
    }

    @Override
    public final Object invoke() {
        // All three actions receive the same scope, context, noteState and editState.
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
