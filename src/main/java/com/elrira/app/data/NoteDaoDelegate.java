/*
 * Wraps a NoteDao_Impl and a variant as a one-argument function: invoke casts its argument to a
 * connection and returns whatever the chosen static query on NoteDao_Impl returns.
 */
package com.elrira.app.data;

/**
 * 按 variant 分发到 NoteDao_Impl 中只需连接参数的查询
 */
public final class NoteDaoDelegate implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final NoteDao_Impl dao;

    public NoteDaoDelegate(NoteDao_Impl dao, int variant) {
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.variant) {
            case 0:
                return NoteDao_Impl.queryAll(this.dao, (androidx.sqlite.SQLiteConnection) connection);
            // Any variant other than 0, including negative ones, falls through to queryPinned.
            default:
                return NoteDao_Impl.queryPinned(this.dao, (androidx.sqlite.SQLiteConnection) connection);
        }
    }
}
