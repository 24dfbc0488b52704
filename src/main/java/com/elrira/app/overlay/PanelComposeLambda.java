/*
 * Packs two objects, an int and a variant into a two-argument function whose first argument is a
 * Composer; invoke casts the stored objects to the types its case needs and forwards them. Cases 0
 * and 1 unbox the second argument and return the SnippetPanelViewKt function's result, while cases
 * 2 to 5 ignore the second argument and build the last argument from index through
 * updateChangedFlags. A mismatch between variant and what the constructor received shows up only
 * as a ClassCastException when invoke runs.
 */
package com.elrira.app.overlay;

import kotlin.Unit;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import x.g0_2;

/**
 * 按 variant 分发到面板用到的各个组合函数
 */
public final class PanelComposeLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * first and second change type with the variant: two functions, two strings, a ProvidedValue
     * or an array of them with a function, a ComposableLambda with its argument, or a g0_2 with a
     * value for it.
     */
    public final Object first;
    /**
     * Forwarded unchanged in cases 0 and 1; in cases 2 to 5 it becomes part of the int built with
     * updateChangedFlags.
     */
    public final int index;
    public final Object second;

    /**
     * Arguments arrive as first, index, variant, second; since first and second are both Object,
     * swapping them still compiles and only fails at the casts in invoke.
     */
    public PanelComposeLambda(Object first, int index, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.first;
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // The unboxed int goes last, after index; a null second argument throws
                // NullPointerException at the unboxing above.
                return SnippetPanelViewKt.inlineActionSheet(function0, function2, this.index, composer, intValue);
            case 1:
                String title = (String) this.first;
                String message = (String) this.second;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = (Integer) obj2;
                return SnippetPanelViewKt.emptyState(title, message, this.index, composer2, intValue2);
            case 2:
                ProvidedValue contentItem = (ProvidedValue) this.first;
                kotlin.jvm.functions.Function2 function22 = (kotlin.jvm.functions.Function2) this.second;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                // The low bit of index is set before updateChangedFlags. Case 5 uses the same form.
                CompositionLocalKt.CompositionLocalProvider(contentItem, function22, composer3, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                // Cases 2 to 5 return Unit.INSTANCE after the call, not a result from the callee.
                return Unit.INSTANCE;
            case 3:
                ProvidedValue[] contentItemArr = (ProvidedValue[]) this.first;
                kotlin.jvm.functions.Function2 function23 = (kotlin.jvm.functions.Function2) this.second;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                // Same as case 2 but provides every value in the array around the one content
                // function.
                CompositionLocalKt.CompositionLocalProvider(contentItemArr, function23, composer4, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.internal.ComposableLambda panelTitle = (androidx.compose.runtime.internal.ComposableLambda) this.first;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                                // Here the low bit is ORed into the value after updateChangedFlags, not into index before it.
                panelTitle.invoke(this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(this.index) | 1);
                return Unit.INSTANCE;
            default:
                // Every variant above 4 reaches this case, where first must be a g0_2.
                g0_2 contentRenderer = (g0_2) this.first;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                contentRenderer.a(this.second, composer6, RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
