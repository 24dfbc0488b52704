/*
 * Carries the arguments for one of three composable pages so that a later two-argument call with a
 * Composer and an int can render it. The first constructor takes the variant from its caller and
 * stores a Function1 and four Function0 values, while the second fixes variant 2 and stores a
 * Snippet, scope, Context and String. Both reuse the same Object fields, so invoke casts each back
 * to the type its case expects. Every case returns the callee's result unchanged.
 */
package com.elrira.app.overlay;

import android.content.Context;

import com.elrira.app.data.Snippet;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

/**
 * 按 variant 分发到片段面板页面或片段详情的组合函数
 */
public final class SnippetPanelFunction implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * The Snippet in variant 2.
     */
    public final Object content;
    /**
     * The Android Context in variant 2.
     */
    public final Object context;
    /**
     * The CoroutineScope in variant 2.
     */
    public final Object onAction;
    /**
     * Both MutableState fields are passed in every case, state before the stored functions or
     * values and scopeState after them.
     */
    public final MutableState scopeState;
    public final MutableState state;
    /**
     * Typed Function0 and set by both constructors, so no case needs to cast it.
     */
    public final kotlin.jvm.functions.Function0 supplier;
    /**
     * A String in variant 2.
     */
    public final Object text;

    /**
     * Used for variants 0 and 1. content holds the single-argument function, while onAction, context
     * and text hold the second, third and fourth no-argument ones.
     */
    public SnippetPanelFunction(MutableState state, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 supplier, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 context, kotlin.jvm.functions.Function0 text, MutableState scopeState, int variant) {
        // variant is stored as given, so a value other than 0 or 1 reaches the default case and
        // fails casting the Function1 in content to Snippet.
        this.variant = variant;
        this.state = state;
        this.content = content;
        this.supplier = supplier;
        this.onAction = onAction;
        this.context = context;
        this.text = text;
        this.scopeState = scopeState;
    }

    /**
     * The scope lands in onAction and the Snippet in content; state and scopeState come last here
     * but fill the same fields as in the other constructor.
     */
    public SnippetPanelFunction(Snippet snippet, CoroutineScope scope, Context context, String text, kotlin.jvm.functions.Function0 supplier, MutableState state, MutableState scopeState) {
        this.variant = 2;
        this.content = snippet;
        this.onAction = scope;
        this.context = context;
        this.text = text;
        this.supplier = supplier;
        this.state = state;
        this.scopeState = scopeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 1 pass identical arguments and differ only in calling snippetPanelPage or
        // noteSnippetsPage.
        switch (this.variant) {
            case 0:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.content;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.onAction;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.context;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.text;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // The unboxed int goes last, after the Composer; a null second argument throws
                // NullPointerException at the unboxing above.
                return SnippetPanelViewKt.snippetPanelPage(this.state, function1, this.supplier, function0, function02, function03, this.scopeState, composer, intValue);
            case 1:
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) this.content;
                kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) this.onAction;
                kotlin.jvm.functions.Function0 function05 = (kotlin.jvm.functions.Function0) this.context;
                kotlin.jvm.functions.Function0 function06 = (kotlin.jvm.functions.Function0) this.text;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = (Integer) obj2;
                return SnippetPanelViewKt.noteSnippetsPage(this.state, function12, this.supplier, function04, function05, function06, this.scopeState, composer2, intValue2);
            default:
                Snippet snippet = (Snippet) this.content;
                CoroutineScope coroutineScope = (CoroutineScope) this.onAction;
                Context context2 = (Context) this.context;
                String str = (String) this.text;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue3 = (Integer) obj2;
                // The order is snippet, scope, Context, String, supplier, state, scopeState, then
                // Composer and int, which differs from the constructor's parameter order.
                return SnippetPanelViewKt.snippetDetailContent(snippet, coroutineScope, context2, str, this.supplier, this.state, this.scopeState, composer3, intValue3);
        }
    }
}
