/*
 * Pairs a string with a SnippetDao_Impl and selects, by variant, one of five static lookups that
 * each take that string, the DAO and a connection, returning the lookup's result.
 */
package com.elrira.app.data;

/**
 * 按 variant 分发到 SnippetDao_Impl 中带字符串参数的查询
 */
public final class SnippetQueryDelegate implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final SnippetDao_Impl dao;
    public final String text;

    public SnippetQueryDelegate(String text, SnippetDao_Impl dao, int variant) {
        this.variant = variant;
        this.text = text;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        // The switch runs on every call, so one instance always runs the same query; variants 0 to
        // 3 map one-to-one to the first four cases.
        switch (this.variant) {
            case 0:
                return SnippetDao_Impl.queryById(this.text, this.dao, (androidx.sqlite.SQLiteConnection) connection);
            case 1:
                return SnippetDao_Impl.queryByTag(this.text, this.dao, (androidx.sqlite.SQLiteConnection) connection);
            case 2:
                return SnippetDao_Impl.queryByTitleAndTags(this.text, this.dao, (androidx.sqlite.SQLiteConnection) connection);
            case 3:
                return SnippetDao_Impl.queryByNoteId(this.text, this.dao, (androidx.sqlite.SQLiteConnection) connection);
            // Any variant above 3, or below 0, reaches queryLatestByNoteId, so an out-of-range
            // value runs that query rather than failing.
            default:
                return SnippetDao_Impl.queryLatestByNoteId(this.text, this.dao, (androidx.sqlite.SQLiteConnection) connection);
        }
    }
}
