/*
 * Stores up to six values plus an int so that a two-argument call with a Composer can forward them
 * to one of three panel functions; the constructor used fixes variant, so each constructor pairs
 * with one case of invoke. Fields are typed Object and reused for different roles per variant, and
 * invoke casts them back, so in variants 1 and 2 a field's name need not match what it holds.
 * Variants 0 and 1 unbox the second argument and return the callee's result; variant 2 ignores it.
 */
package com.elrira.app.overlay;

import kotlin.Unit;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * 按 variant 分发到带多个回调参数的面板组合函数
 */
public final class PanelStateFunction implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * A Function1 in variants 0 and 1, a Boolean in variant 2.
     */
    public final Object content;
    /**
     * Passed unchanged to the callee in variants 0 and 1.
     */
    public final int index;
    /**
     * onCancel, onDelete and onSave are Function0 values in variants 0 and 1; variant 2 passes
     * them on as plain Objects without a cast.
     */
    public final Object onCancel;
    public final Object onDelete;
    public final Object onSave;
    /**
     * A String in variant 0, the fourth Function0 in variant 1, an uncast value passed first to
     * panelTitle in variant 2.
     */
    public final Object text;
    /**
     * A String in variant 0, a Function1 in variant 1, and the ComposableLambda that is invoked in
     * variant 2.
     */
    public final Object title;

    /**
     * Fixes variant 2. title holds the ComposableLambda, text holds the value, and content holds
     * the Boolean.
     */
    public PanelStateFunction(androidx.compose.runtime.internal.ComposableLambda panelTitle, Object text, Boolean content, Object onSave, Object onCancel, Object onDelete, int index) {
        this.variant = 2;
        this.title = panelTitle;
        this.text = text;
        this.content = content;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.index = index;
    }

    /**
     * Fixes variant 0; every argument lands in the field of the same name, so no role shifts
     * apply.
     */
    public PanelStateFunction(String title, String text, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 onSave, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onDelete, int index) {
        this.variant = 0;
        this.title = title;
        this.text = text;
        this.content = content;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.index = index;
    }

    /**
     * Fixes variant 1. content and title hold the two single-argument functions, and text holds
     * the fourth no-argument one.
     */
    public PanelStateFunction(kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function1 title, kotlin.jvm.functions.Function0 onSave, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 text, int index) {
        this.variant = 1;
        this.content = content;
        this.title = title;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.text = text;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // The six stored values go out in constructor order, followed by index, the
                // Composer and the unboxed int.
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
                // function04 comes from text, so the call keeps the constructor's parameter order:
                // both Function1 values, then the four Function0 values.
                return SnippetPanelViewKt.panelWithTitle(function1, function12, function0, function02, function03, function04, this.index, composer2, intValue2);
            default:
                androidx.compose.runtime.internal.ComposableLambda panelTitle = (androidx.compose.runtime.internal.ComposableLambda) this.title;
                // A null content passes this cast; any non-Boolean throws ClassCastException.
                Boolean bool = (Boolean) this.content;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                                // Here index goes through updateChangedFlags first, and then the low bit is set.
                panelTitle.invoke(this.text, bool, this.onSave, this.onCancel, this.onDelete, composer3, RecomposeScopeImplKt.updateChangedFlags(this.index) | 1);
                // Unlike variants 0 and 1, panelTitle's own result is dropped and Unit is
                // returned.
                return Unit.INSTANCE;
        }
    }
}
