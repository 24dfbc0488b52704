package com.elrira.app.overlay;

import kotlin.Unit;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * 按 variant 分发到带多个回调参数的面板组合函数
 */
public final class PanelStateFunction implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object content;
    public final int index;
    public final Object onCancel;
    public final Object onDelete;
    public final Object onSave;
    public final Object text;
    public final Object title;

    /**
     * Fixes variant 2. title holds the androidx.compose.runtime.internal.ComposableLambda, text holds obj, and content holds the Boolean.
     */
    public PanelStateFunction(androidx.compose.runtime.internal.ComposableLambda panelTitle, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = 2;
        this.title = panelTitle;
        this.text = obj;
        this.content = bool;
        this.onSave = obj2;
        this.onCancel = obj3;
        this.onDelete = obj4;
        this.index = i;
    }

    /**
     * Fixes variant 0. title and text are the two strings, and content is the single-argument
     * callback.
     */
    public PanelStateFunction(String str, String str2, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, int i) {
        this.variant = 0;
        this.title = str;
        this.text = str2;
        this.content = function1;
        this.onSave = function0;
        this.onCancel = function02;
        this.onDelete = function03;
        this.index = i;
    }

    /**
     * Fixes variant 1. content and title hold the two single-argument functions, and text holds
     * function04.
     */
    public PanelStateFunction(kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, int i) {
        this.variant = 1;
        this.content = function1;
        this.title = function12;
        this.onSave = function0;
        this.onCancel = function02;
        this.onDelete = function03;
        this.text = function04;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each constructor fixes its own variant, so each case's casts match what that constructor
        // stored.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // index passes through unchanged here and in case 1.
                return SnippetPanelViewKt.snippetDetailWithArgs((String) this.title, (String) this.text, (kotlin.jvm.functions.Function1) this.content, (kotlin.jvm.functions.Function0) this.onSave, (kotlin.jvm.functions.Function0) this.onCancel, (kotlin.jvm.functions.Function0) this.onDelete, this.index, composer, intValue);
            case 1:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.content;
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) this.title;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.onSave;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) this.onCancel;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) this.onDelete;
                kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) this.text;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = (Integer) obj2;
                return SnippetPanelViewKt.panelWithTitle(function1, function12, function0, function02, function03, function04, this.index, composer2, intValue2);
            default:
                androidx.compose.runtime.internal.ComposableLambda panelTitle = (androidx.compose.runtime.internal.ComposableLambda) this.title;
                Boolean bool = (Boolean) this.content;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int i = this.index;
                // Here index goes through updateChangedFlags first, and then the low bit is set.
                panelTitle.invoke(this.text, bool, this.onSave, this.onCancel, this.onDelete, composer3, RecomposeScopeImplKt.updateChangedFlags(i) | 1);
                return Unit.INSTANCE;
        }
    }
}
