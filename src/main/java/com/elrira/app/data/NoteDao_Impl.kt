/*
 * Runs NoteDao's queries against one RoomDatabase by handing each block to performSuspending,
 * which supplies an SQLiteConnection. Reads share one path: readAll prepares the SQL, binds its
 * text arguments in order and maps every row through readNote; writes go through the insert
 * adapter or a prepared DELETE. One Converters instance carries the tags list across the column
 * both ways, as JSON text.
 */
package com.elrira.app.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Implements NoteDao over one RoomDatabase. Every read maps the 6 columns of `notes` in the order
 * of the Note constructor parameters.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class NoteDao_Impl(
  __db: RoomDatabase,
) : NoteDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNote: EntityInsertAdapter<Note>

  /**
   * Shared by bind and readNote, so tags are written and read back by the same JSON rules.
   */
  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    // The adapter's SQL uses INSERT OR REPLACE, matching NoteDao's REPLACE strategy; bind fills
    // the six placeholders from index 1, in the column order of that SQL.
    this.__insertAdapterOfNote = object : EntityInsertAdapter<Note>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notes` (`id`,`user_id`,`title`,`tags`,`updated_at`,`pinned`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Note) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.title)
        // tags is bound as JSON text, e.g. listOf("work", "home") as ["work","home"] and an empty
        // list as [].
        statement.bindText(4, __converters.fromStringList(entity.tags))
        statement.bindLong(5, entity.updatedAt)
        // SQLite has no boolean column type, so pinned is stored as 1 or 0; readNote turns any
        // non-zero value back into true.
        statement.bindLong(6, if (entity.pinned) 1L else 0L)
      }
    }
  }

  /**
   * The flags mark this as a write run in a transaction, so the whole list of notes is inserted
   * together or not at all.
   */
  public override suspend fun insertAll(notes: List<Note>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfNote.insert(_connection, notes)
  }

  /**
   * Clears the whole cache; the statement is stepped once, since a DELETE returns no rows.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM notes"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun getAll(): List<Note> = performSuspending(__db, true, false,
      NoteDaoDelegate(this, 0) as (SQLiteConnection) -> List<Note>)

  public override suspend fun getPinned(): List<Note> = performSuspending(__db, true, false,
      NoteDaoDelegate(this, 1) as (SQLiteConnection) -> List<Note>)

  public override suspend fun getById(id: String): Note? = performSuspending(__db, true, false,
      NoteQueryDelegate(id, this, 0) as (SQLiteConnection) -> Note?)

  public override suspend fun search(query: String): List<Note> = performSuspending(__db, true,
      false, NoteQueryDelegate(query, this, 1) as (SQLiteConnection) -> List<Note>)

  /** Reads the row the statement stands on. */
  private fun readNote(_stmt: SQLiteStatement): Note = Note(
      _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
      _stmt.getText(getColumnIndexOrThrow(_stmt, "user_id")),
      _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
      __converters.toStringList(_stmt.getText(getColumnIndexOrThrow(_stmt, "tags"))),
      _stmt.getLong(getColumnIndexOrThrow(_stmt, "updated_at")),
      _stmt.getLong(getColumnIndexOrThrow(_stmt, "pinned")).toInt() != 0)

  /**
   * Arguments bind as text from index 1 in the order given; search passes its query twice, once
   * for each ? in its SQL. No matching rows give an empty list.
   */
  private fun readAll(_connection: SQLiteConnection, _sql: String, vararg args: String): List<Note> =
      _connection.prepare(_sql).use { _stmt ->
    args.forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
    val _result: MutableList<Note> = mutableListOf()
    // step returns false after the last row, so each row is read exactly once.
    while (_stmt.step()) {
      _result.add(readNote(_stmt))
    }
    _result
  }

  public companion object {
    @JvmStatic
    public fun queryAll(dao: NoteDao_Impl, _connection: SQLiteConnection): List<Note> =
        dao.readAll(_connection, "SELECT * FROM notes ORDER BY updated_at DESC")

    @JvmStatic
    public fun queryPinned(dao: NoteDao_Impl, _connection: SQLiteConnection): List<Note> =
        dao.readAll(_connection, "SELECT * FROM notes WHERE pinned = 1 ORDER BY updated_at DESC")

    /**
     * id is the primary key, so at most one row matches; firstOrNull returns null when none does.
     */
    @JvmStatic
    public fun queryById(id: String, dao: NoteDao_Impl, _connection: SQLiteConnection): Note? =
        dao.readAll(_connection, "SELECT * FROM notes WHERE id = ?", id).firstOrNull()

    @JvmStatic
    public fun querySearch(query: String, dao: NoteDao_Impl, _connection: SQLiteConnection): List<Note> =
        dao.readAll(_connection, "SELECT * FROM notes WHERE title LIKE '%' || ? || '%' OR tags LIKE '%' || ? || '%' ORDER BY updated_at DESC", query, query)

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
