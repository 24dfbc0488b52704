/*
 * Bundles a string, a NoteDao_Impl and a variant into a one-argument function; invoke casts its
 * argument to a connection and passes the string, the DAO and that connection to queryById for
 * variant 0 or querySearch otherwise, returning its result.
 */
package com.elrira.app.data;

/**
 * 按 variant 分发到 NoteDao_Impl 中带字符串参数的查询
 */
public final class NoteQueryDelegate implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final NoteDao_Impl dao;
    public final String text;

    public NoteQueryDelegate(String text, NoteDao_Impl dao, int variant) {
        this.variant = variant;
        this.text = text;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.variant) {
            case 0:
                return NoteDao_Impl.queryById(this.text, this.dao, (androidx.sqlite.SQLiteConnection) connection);
            default:
                return NoteDao_Impl.querySearch(this.text, this.dao, (androidx.sqlite.SQLiteConnection) connection);
        }
    }
}
