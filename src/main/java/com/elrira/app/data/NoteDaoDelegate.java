package com.elrira.app.data;

/**
 * 按 variant 分发到 NoteDao_Impl 中只需连接参数的查询
 */
public final class NoteDaoDelegate implements kotlin.jvm.functions.Function1 {
    /**
     * Variant 0 runs queryAll. Any other value falls through to queryPinned, so an unknown variant
     * never fails.
     */
    public final int variant;
    public final NoteDao_Impl dao;

    public NoteDaoDelegate(NoteDao_Impl noteDao_Impl, int i) {
        this.variant = i;
        this.dao = noteDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return NoteDao_Impl.queryAll(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return NoteDao_Impl.queryPinned(this.dao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
