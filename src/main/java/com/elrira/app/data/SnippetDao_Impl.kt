/*
 * Stores and reads Snippet rows in the snippets table of a Room database by running SQLite
 * statements that are bound by hand, turning each row into a Snippet and back. Writes go through
 * two adapters built once in init. These bind the thirteen Snippet fields in column order, with
 * the tag list stored as text by the shared Converters object, and they run through
 * performSuspending as writable transactions. Reads run read-only and outside a transaction: some
 * run inline, and the rest go through delegate objects cast to connection functions. The companion
 * holds static query functions that take the DAO only to reach its Converters. Each query that
 * builds Snippets finds its columns by name, so select-star results do not depend on column order.
 */
package com.elrira.app.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * The cast warnings are suppressed because several read methods cast delegate objects to
 * SQLiteConnection function types before handing them to performSuspending.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class SnippetDao_Impl(
  __db: RoomDatabase,
) : SnippetDao {
  /**
   * Every performSuspending call in this class receives this database, so all connections and
   * prepared statements come from it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertAll call; it holds the INSERT OR REPLACE text and
   * the binder for one Snippet.
   */
  private val __insertAdapterOfSnippet: EntityInsertAdapter<Snippet>

  /**
   * A single Converters object serves the bind code of both adapters and, through the dao
   * parameter, the companion query functions, so tag text is written and parsed by the same
   * instance.
   */
  private val __converters: Converters = Converters()

  /**
   * Built once in init; it binds all thirteen columns and then the id a second time for the WHERE
   * clause.
   */
  private val __updateAdapterOfSnippet: EntityDeleteOrUpdateAdapter<Snippet>
  /**
   * __converters already has its value from its declaration above, and the adapters only use it
   * later inside bind, so the order of these assignments is safe for them.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSnippet = object : EntityInsertAdapter<Snippet>() {
      // On a uniqueness conflict SQLite deletes the stored row that conflicts and inserts this
      // one, so inserting a Snippet whose key values match a stored row overwrites that row
      // instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `snippets` (`id`,`note_id`,`user_id`,`version`,`title`,`content`,`favorite`,`upvotes`,`downvotes`,`created_at`,`updated_at`,`note_tags`,`note_title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers follow the column list in createQuery, so adding or moving a column
      // means changing both the SQL and every bind index here; a mismatch writes values into the
      // wrong columns without any error.
      protected override fun bind(statement: SQLiteStatement, entity: Snippet) {
        // Text columns are bound straight from the entity's String fields with no conversion.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.noteId)
        statement.bindText(3, entity.userId)
        statement.bindLong(4, entity.version.toLong())
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.content)
        // SQLite has no boolean type, so favorite is stored as 1 or 0, and the read paths turn any
        // non-zero value back into true.
        val _tmp: Int = if (entity.favorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindLong(8, entity.upvotes.toLong())
        statement.bindLong(9, entity.downvotes.toLong())
        // Timestamps are already Long and are bound without narrowing; only the Int fields go
        // through toLong.
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.updatedAt)
        // The whole tag list becomes one text value from Converters, and the queries that filter
        // on note_tags match against that text, not against single tags.
        val _tmp_1: String = __converters.fromStringList(entity.noteTags)
        statement.bindText(12, _tmp_1)
        // The last of the thirteen parameters, matching the last name in the column list.
        statement.bindText(13, entity.noteTitle)
      }
    }
    this.__updateAdapterOfSnippet = object : EntityDeleteOrUpdateAdapter<Snippet>() {
      // With OR ABORT, a constraint violation stops this statement with an error instead of
      // replacing rows, and a snippet whose id matches no row changes nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `snippets` SET `id` = ?,`note_id` = ?,`user_id` = ?,`version` = ?,`title` = ?,`content` = ?,`favorite` = ?,`upvotes` = ?,`downvotes` = ?,`created_at` = ?,`updated_at` = ?,`note_tags` = ?,`note_title` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Snippet) {
        // Parameters 1 to 13 set every column, including id set to its own value, so the row keeps
        // its key.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.noteId)
        statement.bindText(3, entity.userId)
        statement.bindLong(4, entity.version.toLong())
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.content)
        val _tmp: Int = if (entity.favorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindLong(8, entity.upvotes.toLong())
        statement.bindLong(9, entity.downvotes.toLong())
        statement.bindLong(10, entity.createdAt)
        statement.bindLong(11, entity.updatedAt)
        val _tmp_1: String = __converters.fromStringList(entity.noteTags)
        statement.bindText(12, _tmp_1)
        statement.bindText(13, entity.noteTitle)
        // Parameter 14 feeds the WHERE clause and uses the same id as parameter 1, so the
        // statement targets the row that already has the entity's id.
        statement.bindText(14, entity.id)
      }
    }
  }

  /**
   * Runs as a writable transaction, so if binding or inserting any snippet throws, none of the
   * list is committed; each snippet goes through the INSERT OR REPLACE adapter.
   */
  public override suspend fun insertAll(snippets: List<Snippet>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSnippet.insert(_connection, snippets)
  }

  /**
   * Writes every column of the row whose id matches, inside a transaction; the adapter's result is
   * not returned, so the caller is not told when no row matched.
   */
  public override suspend fun update(snippet: Snippet): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfSnippet.handle(_connection, snippet)
  }

  /**
   * Removes every row with one statement inside a write transaction; the table itself stays in
   * place.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM snippets"
    // DELETE yields no rows, so a single step runs it, and use closes the statement even if step
    // throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The read runs read-only and outside a transaction; the delegate object, built with this DAO
   * and a fixed integer, is cast to the connection function that performSuspending runs.
   */
  public override suspend fun getFavorites(): List<Snippet> = performSuspending(__db, true, false,
      SnippetDaoDelegate(this, 0) as (SQLiteConnection) -> List<Snippet>)

  /**
   * The limit value travels inside the delegate object together with this DAO, since the cast
   * function receives only the connection.
   */
  public override suspend fun getRecent(limit: Int): List<Snippet> = performSuspending(__db, true, false,
      SnippetListDelegate(this, limit, 0) as (SQLiteConnection) -> List<Snippet>)

  /**
   * Uses the same delegate class as getFavorites but with a different integer.
   */
  public override suspend fun getAll(): List<Snippet> = performSuspending(__db, true, false,
      SnippetDaoDelegate(this, 1) as (SQLiteConnection) -> List<Snippet>)

  /**
   * The cast's result type is Snippet?, so the caller gets null when nothing is produced for the
   * id.
   */
  public override suspend fun getById(id: String): Snippet? = performSuspending(__db, true, false,
      SnippetQueryDelegate(id, this, 0) as (SQLiteConnection) -> Snippet?)

  /**
   * The same delegate class as getById, built with the tag and a different integer, with a List
   * result type in the cast.
   */
  public override suspend fun getByTag(tag: String): List<Snippet> = performSuspending(__db, true, false,
      SnippetQueryDelegate(tag, this, 1) as (SQLiteConnection) -> List<Snippet>)

  /**
   * Returns each distinct stored note_tags text, not single tags. Two snippets whose lists are
   * stored as identical text give one entry, while lists that share only some tags give separate
   * entries. Rows whose text is exactly '[]' are left out, and NULL values are too, because
   * comparing NULL with != yields NULL.
   */
  public override suspend fun getAllTags(): List<String> {
    val _sql: String =
        "SELECT DISTINCT note_tags FROM snippets WHERE note_tags != '[]'"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: MutableList<String> = mutableListOf()
        // The only selected column is index 0. DISTINCT does not fix any order, so the list keeps
        // whatever order SQLite returns.
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        // With no matching rows the loop never runs and an empty list comes back.
        _result
      }
    }
  }

  /**
   * Passes noteId inside the delegate in the same way getById passes the id.
   */
  public override suspend fun getSnippetsByNoteId(noteId: String): List<Snippet> = performSuspending(__db, true, false,
      SnippetQueryDelegate(noteId, this, 3) as (SQLiteConnection) -> List<Snippet>)

  /**
   * The nullable cast means callers must handle a note with no stored snippets.
   */
  public override suspend fun getLatestByNoteId(noteId: String): Snippet? = performSuspending(__db, true, false,
      SnippetQueryDelegate(noteId, this, 4) as (SQLiteConnection) -> Snippet?)

  /**
   * Matches query as a substring of title, content, note_title or the stored tag text. It then
   * ranks title-prefix matches first, favorites next and newer updated_at after that, and returns
   * at most limit rows. SQLite LIKE ignores ASCII case by default, and a % or _ inside query acts
   * as a LIKE wildcard.
   */
  public override suspend fun search(query: String, limit: Int): List<Snippet> {
    val _sql: String = (
        "\n"
            + "        SELECT * FROM snippets\n"
            + "        WHERE title LIKE '%' || ? || '%'\n"
            + "           OR content LIKE '%' || ? || '%'\n"
            + "           OR note_title LIKE '%' || ? || '%'\n"
            + "           OR note_tags LIKE '%' || ? || '%'\n"
            + "        ORDER BY\n"
            + "            CASE WHEN title LIKE ? || '%' THEN 0 ELSE 1 END,\n"
            + "            CASE WHEN favorite = 1 THEN 0 ELSE 1 END,\n"
            + "            updated_at DESC\n"
            + "        LIMIT ?\n"
            + "    ")
    // Read-only and with no transaction; the statement is prepared, stepped and closed inside this
    // block.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Placeholders 1 to 4 are the substring tests and 5 is the title-prefix test, so the same
        // query is bound five times and limit fills 6. Example: for query kot, rows titled Kotlin
        // (not favorite), Learn kotlin (favorite) and Notes (content has kot) come back in that
        // order, whatever their updated_at.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        _argIndex = 4
        _stmt.bindText(_argIndex, query)
        _argIndex = 5
        _stmt.bindText(_argIndex, query)
        _argIndex = 6
        // SQLite treats a negative LIMIT as no limit, and a LIMIT of 0 gives an empty result.
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column positions are looked up by name once, before the row loop, and a missing column
        // throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNoteId: Int = getColumnIndexOrThrow(_stmt, "note_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfUpvotes: Int = getColumnIndexOrThrow(_stmt, "upvotes")
        val _columnIndexOfDownvotes: Int = getColumnIndexOrThrow(_stmt, "downvotes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfNoteTags: Int = getColumnIndexOrThrow(_stmt, "note_tags")
        val _columnIndexOfNoteTitle: Int = getColumnIndexOrThrow(_stmt, "note_title")
        val _result: MutableList<Snippet> = mutableListOf()
        // Each step moves to the next row and returns false when none remain, so no matches give
        // an empty list.
        while (_stmt.step()) {
          val _item: Snippet
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNoteId: String
          _tmpNoteId = _stmt.getText(_columnIndexOfNoteId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVersion: Int
          // Integer columns come back as Long and are narrowed with toInt for the Snippet fields
          // typed Int.
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          // Any non-zero stored value counts as a favorite, not only 1.
          _tmpFavorite = _tmp != 0
          val _tmpUpvotes: Int
          _tmpUpvotes = _stmt.getLong(_columnIndexOfUpvotes).toInt()
          val _tmpDownvotes: Int
          _tmpDownvotes = _stmt.getLong(_columnIndexOfDownvotes).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpNoteTags: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfNoteTags)
          // The stored tag text is turned back into a list by the same Converters object that
          // produced it on write.
          _tmpNoteTags = __converters.toStringList(_tmp_1)
          val _tmpNoteTitle: String
          _tmpNoteTitle = _stmt.getText(_columnIndexOfNoteTitle)
          // Arguments are positional in Snippet constructor order, and the same call appears in
          // each companion query, so a change to constructor parameters must be made in all of
          // them.
          _item =
              Snippet(_tmpId,_tmpNoteId,_tmpUserId,_tmpVersion,_tmpTitle,_tmpContent,_tmpFavorite,_tmpUpvotes,_tmpDownvotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpNoteTags,_tmpNoteTitle)
          _result.add(_item)
        }
        // Rows stay in the ORDER BY order from the SQL.
        _result
      }
    }
  }

  public override suspend fun searchByTitleAndTags(query: String): List<Snippet> = performSuspending(__db, true, false,
      SnippetQueryDelegate(query, this, 2) as (SQLiteConnection) -> List<Snippet>)

  /**
   * COUNT(*) always yields exactly one row, so the else branch that gives 0 covers only a step
   * that finds no row.
   */
  public override suspend fun count(): Int {
    val _sql: String = "SELECT COUNT(*) FROM snippets"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // The count arrives as Long and is narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * Static query functions that run on a connection passed in by the caller and open no
   * transaction themselves. Each takes the DAO only to read its private Converters, which the
   * companion may access because it is declared inside the class.
   */
  public companion object {
    @JvmStatic
    public fun queryFavorites(dao: SnippetDao_Impl, _connection: SQLiteConnection): List<Snippet> {
    // Reading the DAO's instance keeps tag parsing on the same Converters object used by the write
    // adapters.
    val __converters: Converters = dao.__converters
    // Only rows stored with favorite exactly 1 match, and the adapters only write 1 or 0; the
    // newest updated_at comes first.
    val _sql: String = "SELECT * FROM snippets WHERE favorite = 1 ORDER BY updated_at DESC"
    // use closes the prepared statement when the block ends, including when a getter or the
    // converter throws.
    return _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNoteId: Int = getColumnIndexOrThrow(_stmt, "note_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfUpvotes: Int = getColumnIndexOrThrow(_stmt, "upvotes")
        val _columnIndexOfDownvotes: Int = getColumnIndexOrThrow(_stmt, "downvotes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfNoteTags: Int = getColumnIndexOrThrow(_stmt, "note_tags")
        val _columnIndexOfNoteTitle: Int = getColumnIndexOrThrow(_stmt, "note_title")
        // Filled in row order, so the list keeps the favorites sorted by updated_at.
        val _result: MutableList<Snippet> = mutableListOf()
        while (_stmt.step()) {
          val _item: Snippet
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNoteId: String
          _tmpNoteId = _stmt.getText(_columnIndexOfNoteId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpUpvotes: Int
          _tmpUpvotes = _stmt.getLong(_columnIndexOfUpvotes).toInt()
          val _tmpDownvotes: Int
          _tmpDownvotes = _stmt.getLong(_columnIndexOfDownvotes).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpNoteTags: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfNoteTags)
          _tmpNoteTags = __converters.toStringList(_tmp_1)
          val _tmpNoteTitle: String
          _tmpNoteTitle = _stmt.getText(_columnIndexOfNoteTitle)
          _item =
              Snippet(_tmpId,_tmpNoteId,_tmpUserId,_tmpVersion,_tmpTitle,_tmpContent,_tmpFavorite,_tmpUpvotes,_tmpDownvotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpNoteTags,_tmpNoteTitle)
          _result.add(_item)
        }
        // Empty when no row has favorite = 1.
        _result
    }
    }

    @JvmStatic
    public fun queryRecent(limit: Int, dao: SnippetDao_Impl, _connection: SQLiteConnection): List<Snippet> {
    val __converters: Converters = dao.__converters
    // Most recently updated rows come first, cut to limit; for limit 3 and five rows updated at
    // 10, 20, 30, 40 and 50, the rows at 50, 40 and 30 come back.
    val _sql: String = "SELECT * FROM snippets ORDER BY updated_at DESC LIMIT ?"
    return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The only placeholder, bound before any step, since binding after stepping would not
        // affect the rows already read.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNoteId: Int = getColumnIndexOrThrow(_stmt, "note_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfUpvotes: Int = getColumnIndexOrThrow(_stmt, "upvotes")
        val _columnIndexOfDownvotes: Int = getColumnIndexOrThrow(_stmt, "downvotes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfNoteTags: Int = getColumnIndexOrThrow(_stmt, "note_tags")
        val _columnIndexOfNoteTitle: Int = getColumnIndexOrThrow(_stmt, "note_title")
        // At most limit entries when limit is positive.
        val _result: MutableList<Snippet> = mutableListOf()
        while (_stmt.step()) {
          val _item: Snippet
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNoteId: String
          _tmpNoteId = _stmt.getText(_columnIndexOfNoteId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpUpvotes: Int
          _tmpUpvotes = _stmt.getLong(_columnIndexOfUpvotes).toInt()
          val _tmpDownvotes: Int
          _tmpDownvotes = _stmt.getLong(_columnIndexOfDownvotes).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpNoteTags: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfNoteTags)
          _tmpNoteTags = __converters.toStringList(_tmp_1)
          val _tmpNoteTitle: String
          _tmpNoteTitle = _stmt.getText(_columnIndexOfNoteTitle)
          _item =
              Snippet(_tmpId,_tmpNoteId,_tmpUserId,_tmpVersion,_tmpTitle,_tmpContent,_tmpFavorite,_tmpUpvotes,_tmpDownvotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpNoteTags,_tmpNoteTitle)
          _result.add(_item)
        }
        _result
    }
    }

    @JvmStatic
    public fun queryAll(dao: SnippetDao_Impl, _connection: SQLiteConnection): List<Snippet> {
    val __converters: Converters = dao.__converters
    // Returns every row, newest updated_at first; rows with equal updated_at have no defined order
    // between them.
    val _sql: String = "SELECT * FROM snippets ORDER BY updated_at DESC"
    return _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNoteId: Int = getColumnIndexOrThrow(_stmt, "note_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfUpvotes: Int = getColumnIndexOrThrow(_stmt, "upvotes")
        val _columnIndexOfDownvotes: Int = getColumnIndexOrThrow(_stmt, "downvotes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfNoteTags: Int = getColumnIndexOrThrow(_stmt, "note_tags")
        val _columnIndexOfNoteTitle: Int = getColumnIndexOrThrow(_stmt, "note_title")
        // Holds the whole table in memory, one Snippet per row.
        val _result: MutableList<Snippet> = mutableListOf()
        while (_stmt.step()) {
          val _item: Snippet
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNoteId: String
          _tmpNoteId = _stmt.getText(_columnIndexOfNoteId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpUpvotes: Int
          _tmpUpvotes = _stmt.getLong(_columnIndexOfUpvotes).toInt()
          val _tmpDownvotes: Int
          _tmpDownvotes = _stmt.getLong(_columnIndexOfDownvotes).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpNoteTags: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfNoteTags)
          _tmpNoteTags = __converters.toStringList(_tmp_1)
          val _tmpNoteTitle: String
          _tmpNoteTitle = _stmt.getText(_columnIndexOfNoteTitle)
          _item =
              Snippet(_tmpId,_tmpNoteId,_tmpUserId,_tmpVersion,_tmpTitle,_tmpContent,_tmpFavorite,_tmpUpvotes,_tmpDownvotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpNoteTags,_tmpNoteTitle)
          _result.add(_item)
        }
        _result
    }
    }

    @JvmStatic
    public fun queryById(id: String, dao: SnippetDao_Impl, _connection: SQLiteConnection): Snippet? {
    val __converters: Converters = dao.__converters
    // Exact match on id; only the first row from step is read, so the result holds at most one
    // Snippet.
    val _sql: String = "SELECT * FROM snippets WHERE id = ?"
    return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNoteId: Int = getColumnIndexOrThrow(_stmt, "note_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfUpvotes: Int = getColumnIndexOrThrow(_stmt, "upvotes")
        val _columnIndexOfDownvotes: Int = getColumnIndexOrThrow(_stmt, "downvotes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfNoteTags: Int = getColumnIndexOrThrow(_stmt, "note_tags")
        val _columnIndexOfNoteTitle: Int = getColumnIndexOrThrow(_stmt, "note_title")
        // A nullable single result instead of a list: null when no row has this id.
        val _result: Snippet?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNoteId: String
          _tmpNoteId = _stmt.getText(_columnIndexOfNoteId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpUpvotes: Int
          _tmpUpvotes = _stmt.getLong(_columnIndexOfUpvotes).toInt()
          val _tmpDownvotes: Int
          _tmpDownvotes = _stmt.getLong(_columnIndexOfDownvotes).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpNoteTags: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfNoteTags)
          _tmpNoteTags = __converters.toStringList(_tmp_1)
          val _tmpNoteTitle: String
          _tmpNoteTitle = _stmt.getText(_columnIndexOfNoteTitle)
          _result =
              Snippet(_tmpId,_tmpNoteId,_tmpUserId,_tmpVersion,_tmpTitle,_tmpContent,_tmpFavorite,_tmpUpvotes,_tmpDownvotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpNoteTags,_tmpNoteTitle)
        } else {
          _result = null
        }
        _result
    }
    }

    @JvmStatic
    public fun queryByTag(tag: String, dao: SnippetDao_Impl, _connection: SQLiteConnection): List<Snippet> {
    val __converters: Converters = dao.__converters
    val _sql: String =
        "SELECT * FROM snippets WHERE note_tags LIKE '%' || ? || '%' ORDER BY updated_at DESC"
    return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, tag)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNoteId: Int = getColumnIndexOrThrow(_stmt, "note_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfUpvotes: Int = getColumnIndexOrThrow(_stmt, "upvotes")
        val _columnIndexOfDownvotes: Int = getColumnIndexOrThrow(_stmt, "downvotes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfNoteTags: Int = getColumnIndexOrThrow(_stmt, "note_tags")
        val _columnIndexOfNoteTitle: Int = getColumnIndexOrThrow(_stmt, "note_title")
        // Rows arrive newest updated_at first and are added in that order.
        val _result: MutableList<Snippet> = mutableListOf()
        while (_stmt.step()) {
          val _item: Snippet
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNoteId: String
          _tmpNoteId = _stmt.getText(_columnIndexOfNoteId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpUpvotes: Int
          _tmpUpvotes = _stmt.getLong(_columnIndexOfUpvotes).toInt()
          val _tmpDownvotes: Int
          _tmpDownvotes = _stmt.getLong(_columnIndexOfDownvotes).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpNoteTags: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfNoteTags)
          _tmpNoteTags = __converters.toStringList(_tmp_1)
          val _tmpNoteTitle: String
          _tmpNoteTitle = _stmt.getText(_columnIndexOfNoteTitle)
          _item =
              Snippet(_tmpId,_tmpNoteId,_tmpUserId,_tmpVersion,_tmpTitle,_tmpContent,_tmpFavorite,_tmpUpvotes,_tmpDownvotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpNoteTags,_tmpNoteTitle)
          _result.add(_item)
        }
        _result
    }
    }

    @JvmStatic
    public fun queryByNoteId(noteId: String, dao: SnippetDao_Impl, _connection: SQLiteConnection): List<Snippet> {
    val __converters: Converters = dao.__converters
    // Returns every version of one note, highest version first, so the first element is the same
    // row queryLatestByNoteId would pick when versions are unique.
    val _sql: String = "SELECT * FROM snippets WHERE note_id = ? ORDER BY version DESC"
    return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, noteId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNoteId: Int = getColumnIndexOrThrow(_stmt, "note_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfUpvotes: Int = getColumnIndexOrThrow(_stmt, "upvotes")
        val _columnIndexOfDownvotes: Int = getColumnIndexOrThrow(_stmt, "downvotes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfNoteTags: Int = getColumnIndexOrThrow(_stmt, "note_tags")
        val _columnIndexOfNoteTitle: Int = getColumnIndexOrThrow(_stmt, "note_title")
        // Empty when no row carries this noteId.
        val _result: MutableList<Snippet> = mutableListOf()
        while (_stmt.step()) {
          val _item: Snippet
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNoteId: String
          _tmpNoteId = _stmt.getText(_columnIndexOfNoteId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpUpvotes: Int
          _tmpUpvotes = _stmt.getLong(_columnIndexOfUpvotes).toInt()
          val _tmpDownvotes: Int
          _tmpDownvotes = _stmt.getLong(_columnIndexOfDownvotes).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpNoteTags: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfNoteTags)
          _tmpNoteTags = __converters.toStringList(_tmp_1)
          val _tmpNoteTitle: String
          _tmpNoteTitle = _stmt.getText(_columnIndexOfNoteTitle)
          _item =
              Snippet(_tmpId,_tmpNoteId,_tmpUserId,_tmpVersion,_tmpTitle,_tmpContent,_tmpFavorite,_tmpUpvotes,_tmpDownvotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpNoteTags,_tmpNoteTitle)
          _result.add(_item)
        }
        _result
    }
    }

    @JvmStatic
    public fun queryLatestByNoteId(noteId: String, dao: SnippetDao_Impl, _connection: SQLiteConnection): Snippet? {
    val __converters: Converters = dao.__converters
    // LIMIT 1 after version DESC keeps only the highest version; if two rows share that version,
    // the query does not define which one is returned.
    val _sql: String = "SELECT * FROM snippets WHERE note_id = ? ORDER BY version DESC LIMIT 1"
    return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, noteId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNoteId: Int = getColumnIndexOrThrow(_stmt, "note_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfUpvotes: Int = getColumnIndexOrThrow(_stmt, "upvotes")
        val _columnIndexOfDownvotes: Int = getColumnIndexOrThrow(_stmt, "downvotes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfNoteTags: Int = getColumnIndexOrThrow(_stmt, "note_tags")
        val _columnIndexOfNoteTitle: Int = getColumnIndexOrThrow(_stmt, "note_title")
        // Null when the note has no rows, otherwise the single highest-version row.
        val _result: Snippet?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNoteId: String
          _tmpNoteId = _stmt.getText(_columnIndexOfNoteId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpUpvotes: Int
          _tmpUpvotes = _stmt.getLong(_columnIndexOfUpvotes).toInt()
          val _tmpDownvotes: Int
          _tmpDownvotes = _stmt.getLong(_columnIndexOfDownvotes).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpNoteTags: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfNoteTags)
          _tmpNoteTags = __converters.toStringList(_tmp_1)
          val _tmpNoteTitle: String
          _tmpNoteTitle = _stmt.getText(_columnIndexOfNoteTitle)
          _result =
              Snippet(_tmpId,_tmpNoteId,_tmpUserId,_tmpVersion,_tmpTitle,_tmpContent,_tmpFavorite,_tmpUpvotes,_tmpDownvotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpNoteTags,_tmpNoteTitle)
        } else {
          _result = null
        }
        _result
    }
    }

    @JvmStatic
    public fun queryByTitleAndTags(query: String, dao: SnippetDao_Impl, _connection: SQLiteConnection): List<Snippet> {
    val __converters: Converters = dao.__converters
    // Searches only note_title and the stored tag text, not title or content, and has no LIMIT, so
    // every match is returned. Note titles starting with query rank first, then newer updated_at.
    // For example, with query Kot, note_title Kotlin basics comes before Intro to Kotlin even if
    // the latter was updated later.
    val _sql: String = (
        "\n"
            + "        SELECT * FROM snippets\n"
            + "        WHERE note_title LIKE '%' || ? || '%'\n"
            + "           OR note_tags LIKE '%' || ? || '%'\n"
            + "        ORDER BY\n"
            + "            CASE WHEN note_title LIKE ? || '%' THEN 0 ELSE 1 END,\n"
            + "            updated_at DESC\n"
            + "    ")
    return _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Placeholders 1 and 2 are the substring tests and 3 is the prefix test used for ranking;
        // all three take the same query.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNoteId: Int = getColumnIndexOrThrow(_stmt, "note_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfUpvotes: Int = getColumnIndexOrThrow(_stmt, "upvotes")
        val _columnIndexOfDownvotes: Int = getColumnIndexOrThrow(_stmt, "downvotes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfNoteTags: Int = getColumnIndexOrThrow(_stmt, "note_tags")
        val _columnIndexOfNoteTitle: Int = getColumnIndexOrThrow(_stmt, "note_title")
        // Because there is no LIMIT, this list can hold every row of the table when query is
        // empty.
        val _result: MutableList<Snippet> = mutableListOf()
        while (_stmt.step()) {
          val _item: Snippet
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNoteId: String
          _tmpNoteId = _stmt.getText(_columnIndexOfNoteId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpUpvotes: Int
          _tmpUpvotes = _stmt.getLong(_columnIndexOfUpvotes).toInt()
          val _tmpDownvotes: Int
          _tmpDownvotes = _stmt.getLong(_columnIndexOfDownvotes).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpNoteTags: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfNoteTags)
          _tmpNoteTags = __converters.toStringList(_tmp_1)
          val _tmpNoteTitle: String
          _tmpNoteTitle = _stmt.getText(_columnIndexOfNoteTitle)
          _item =
              Snippet(_tmpId,_tmpNoteId,_tmpUserId,_tmpVersion,_tmpTitle,_tmpContent,_tmpFavorite,_tmpUpvotes,_tmpDownvotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpNoteTags,_tmpNoteTitle)
          _result.add(_item)
        }
        // Rows keep the prefix-then-recency order from the SQL.
        _result
    }
    }

    /**
     * Returns an empty list, so no Converters instance is expected from outside; this DAO builds
     * its own in __converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
