/*
 * Declares the Room database for the snippets and notes tables at schema version 1, and hands out
 * one shared instance per process, built on the first getInstance call.
 */
package com.elrira.app.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Snippet::class, Note::class], version = 1, exportSchema = false)
abstract class SnippetDatabase : RoomDatabase() {
    abstract fun snippetDao(): SnippetDao
    abstract fun noteDao(): NoteDao

    companion object {
        @Volatile
        private var INSTANCE: SnippetDatabase? = null

        fun getInstance(context: Context): SnippetDatabase {
            // Double-checked locking: the @Volatile read skips the lock once INSTANCE is set, and
            // the second check inside synchronized stops two threads from both building a
            // database. On a version change, the destructive fallback drops all cached rows.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    SnippetDatabase::class.java,
                    "elrira_cache.db"
                ).fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
