/*
 * Puts two unrelated jobs behind one one-argument function, picked by variant: variant 0 runs a
 * SnippetDao_Impl query with the stored int and the connection argument, and any other variant
 * inserts the stored collection into the argument list.
 */
package com.elrira.app.data;

import java.util.Collection;
import java.util.List;

/**
 * variant 为 0 时调用 SnippetDao_Impl 中带整数参数的查询，
 * 否则把 source 集合插入到列表的 index 位置
 */
public final class SnippetListDelegate implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final int index;
    /**
     * Must be a SnippetDao_Impl for variant 0 and a Collection otherwise, or invoke throws
     * ClassCastException.
     */
    public final Object source;

    public SnippetListDelegate(Object source, int index, int variant) {
        this.variant = variant;
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                return SnippetDao_Impl.queryRecent(this.index, (SnippetDao_Impl) this.source, (androidx.sqlite.SQLiteConnection) argument);
            default:
                Collection collection = (Collection) this.source;
                List list = (List) argument;
                // index must lie from 0 to the list size, e.g. 0 to 3 for a three-item list, or
                // addAll throws IndexOutOfBoundsException.
                return Boolean.valueOf(list.addAll(this.index, collection));
        }
    }
}
