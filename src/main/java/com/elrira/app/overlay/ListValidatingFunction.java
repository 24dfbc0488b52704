/*
 * Wraps a two-argument function for one of two uses chosen by variant: variant 0 passes it with a
 * Composer and an int to inlineActionSheetEntry, while other variants call it, check each element
 * of the list it returns, and return a copy.
 */
package com.elrira.app.overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * variant 为 0 时调用组合函数；否则生成列表并逐项检查能否保存
 */
public final class ListValidatingFunction implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final kotlin.jvm.functions.Function2 function;

    public ListValidatingFunction(int variant, kotlin.jvm.functions.Function2 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                return SnippetPanelViewKt.inlineActionSheetEntry(this.function, composer, intValue);
            default:
                o0.a_2 saverScope = (o0.a_2) obj;
                List list = (List) this.function.invoke(saverScope, obj2);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    // An element is rejected only when it is non-null, saverScope.k is non-null
                    // and k.a returns false for it; the message names its index.
                    if (!(item == null || saverScope.k == null || saverScope.k.a(item))) {
                        throw new IllegalArgumentException("item at index " + i + " can't be saved: " + item);
                    }
                }
                // An empty list yields null rather than an empty copy; otherwise a new ArrayList
                // is returned, so later changes to it don't touch the function's list.
                return !list.isEmpty() ? new ArrayList(list) : null;
        }
    }
}
