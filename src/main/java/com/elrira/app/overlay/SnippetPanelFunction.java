package com.elrira.app.overlay;

import android.content.Context;

import com.elrira.app.data.Snippet;

import d0.Y;

import d4.u_2;

/**
 * 按 variant 分发到片段面板页面或片段详情的组合函数
 */
public final class SnippetPanelFunction implements T3.e_2 {
    public final int variant;
    public final Object content;
    public final Object context;
    public final Object onAction;
    public final Y scopeState;
    public final Y state;
    public final T3.a_2 supplier;
    public final Object text;

    /**
     * Used for variants 0 and 1. content holds function1, while onAction, context and text hold
     * function02, function03 and function04.
     */
    public SnippetPanelFunction(Y mutableState, T3.c_2 function1, T3.a_2 function0, T3.a_2 function02, T3.a_2 function03, T3.a_2 function04, Y mutableState2, int i) {
        this.variant = i;
        this.state = mutableState;
        this.content = function1;
        this.supplier = function0;
        this.onAction = function02;
        this.context = function03;
        this.text = function04;
        this.scopeState = mutableState2;
    }

    /**
     * Always variant 2. content holds the Snippet, onAction the coroutine scope, context the
     * Context and text the string.
     */
    public SnippetPanelFunction(Snippet snippet, u_2 coroutineScope, Context context2, String str, T3.a_2 function0, Y mutableState, Y mutableState2) {
        int i = 2;
        this.variant = i;
        this.content = snippet;
        this.onAction = coroutineScope;
        this.context = context2;
        this.text = str;
        this.supplier = function0;
        this.state = mutableState;
        this.scopeState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 1 pass identical arguments and differ only in calling snippetPanelPage or
        // SnippetPanelContent2.
        switch (this.variant) {
            case 0:
                T3.c_2 function1 = (T3.c_2) this.content;
                T3.a_2 function0 = (T3.a_2) this.onAction;
                T3.a_2 function02 = (T3.a_2) this.context;
                T3.a_2 function03 = (T3.a_2) this.text;
                d0.m_2 composer = (d0.m_2) obj;
                int intValue = (Integer) obj2;
                return SnippetPanelViewKt.snippetPanelPage(this.state, function1, this.supplier, function0, function02, function03, this.scopeState, composer, intValue);
            case 1:
                T3.c_2 function12 = (T3.c_2) this.content;
                T3.a_2 function04 = (T3.a_2) this.onAction;
                T3.a_2 function05 = (T3.a_2) this.context;
                T3.a_2 function06 = (T3.a_2) this.text;
                d0.m_2 composer2 = (d0.m_2) obj;
                int intValue2 = (Integer) obj2;
                return SnippetPanelViewKt.SnippetPanelContent2(this.state, function12, this.supplier, function04, function05, function06, this.scopeState, composer2, intValue2);
            default:
                // These casts hold only for instances from the Snippet constructor. A variant of 2
                // or more given to the first constructor reaches here and throws
                // ClassCastException.
                Snippet snippet = (Snippet) this.content;
                u_2 coroutineScope = (u_2) this.onAction;
                Context context2 = (Context) this.context;
                String str = (String) this.text;
                d0.m_2 composer3 = (d0.m_2) obj;
                int intValue3 = (Integer) obj2;
                return SnippetPanelViewKt.snippetDetailContent(snippet, coroutineScope, context2, str, this.supplier, this.state, this.scopeState, composer3, intValue3);
        }
    }
}
