package app.ui.overlay

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/** Holds the context that DispatchingCallable inflates into and opens databases with. */
class ContextHolder(val context: Context) {
    /** Opens (or creates) the database at name; ":memory:" keeps it in memory only. */
    fun openDatabase(name: String): SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(name, null)
}
