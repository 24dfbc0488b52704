/*
 * Holds a SnippetDatabase_Impl and a variant as a no-argument function; each invoke calls
 * createSnippetDao for variant 0 or createNoteDao for any other value and returns that result
 * unchanged.
 */
package com.elrira.app.data;

/**
 * 按 variant 调用 SnippetDatabase_Impl 中创建 SnippetDao 或 NoteDao 的方法
 */
public final class SnippetDatabaseDelegate implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final SnippetDatabase_Impl database;

    public SnippetDatabaseDelegate(SnippetDatabase_Impl database, int variant) {
        this.variant = variant;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SnippetDatabase_Impl.createSnippetDao(this.database);
            default:
                return SnippetDatabase_Impl.createNoteDao(this.database);
        }
    }
}
