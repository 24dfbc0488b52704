/*
 * Holds a SnippetDao_Impl and a variant, and on invoke casts the argument to a connection and runs
 * queryFavorites for variant 0 or queryAll for any other value, returning whatever that method
 * returns.
 */
package com.elrira.app.data;

/**
 * 按 variant 分发到 SnippetDao_Impl 中只需连接参数的查询
 */
public final class SnippetDaoDelegate implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final SnippetDao_Impl dao;

    public SnippetDaoDelegate(SnippetDao_Impl dao, int variant) {
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.variant) {
            case 0:
                return SnippetDao_Impl.queryFavorites(this.dao, (androidx.sqlite.SQLiteConnection) connection);
            default:
                return SnippetDao_Impl.queryAll(this.dao, (androidx.sqlite.SQLiteConnection) connection);
        }
    }
}
