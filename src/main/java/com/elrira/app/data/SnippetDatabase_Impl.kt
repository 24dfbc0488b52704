/*
 * Implements SnippetDatabase for Room by supplying the SQL that creates and drops the snippets and
 * notes tables, a schema check, and the DAO objects. When the file is opened, Room calls the open
 * delegate: createAllTables runs on a new file, onValidateSchema compares the real tables with the
 * expected layout, and onOpen starts change tracking. snippetDao() and noteDao() hand out
 * instances that are built lazily and kept for the life of this database object.
 */
package com.elrira.app.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
class SnippetDatabase_Impl : SnippetDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so even with concurrent first calls, snippetDao()
   * builds one instance and returns that same object afterwards.
   */
  private val _snippetDao: Lazy<SnippetDao> = lazy(SnippetDatabaseDelegate(this, 0) as () -> SnippetDao)

  private val _noteDao: Lazy<NoteDao> = lazy(SnippetDatabaseDelegate(this, 1) as () -> NoteDao)

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 1 here matches the @Database version. The first hash is the value written into
    // room_master_table below, and Room compares the stored value with it when the file is opened.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "e47677ae65efbe0fb91c0b8ff8cba21a", "4e582035e2973b9342b5b4fcf15b0b2d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL, matching the non-null Kotlin properties. The Boolean favorite
        // is stored as INTEGER 0 or 1, and the List<String> noteTags as TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `snippets` (`id` TEXT NOT NULL, `note_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `version` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `upvotes` INTEGER NOT NULL, `downvotes` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `note_tags` TEXT NOT NULL, `note_title` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `title` TEXT NOT NULL, `tags` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row in room_master_table, so recreating the tables
        // overwrites the stored identity hash rather than adding another row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e47677ae65efbe0fb91c0b8ff8cba21a')")
      }

      // The destructive fallback set in SnippetDatabase.getInstance calls this and then
      // createAllTables, so all cached snippets and notes are lost.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `snippets`")
        connection.execSQL("DROP TABLE IF EXISTS `notes`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this, the InvalidationTracker built below would not learn of writes to snippets
        // or notes, and observers would not be notified.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // This runs before any migration step.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table, this builds the expected TableInfo and compares it with the one read from
      // the open connection. It returns false with an expected-versus-found message at the first
      // mismatch, which makes opening the database fail.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSnippets: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The arguments are name, type, notNull, primary-key position, default value and
        // created-from. id is key position 1, and every other column uses 0 because it is not part
        // of the key.
        _columnsSnippets.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsSnippets.put("note_id", TableInfo.Column("note_id", "TEXT", true, 0, null, 1))
        _columnsSnippets.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
        _columnsSnippets.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, 1))
        _columnsSnippets.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsSnippets.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsSnippets.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, 1))
        _columnsSnippets.put("upvotes", TableInfo.Column("upvotes", "INTEGER", true, 0, null, 1))
        _columnsSnippets.put("downvotes", TableInfo.Column("downvotes", "INTEGER", true, 0, null, 1))
        _columnsSnippets.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, 1))
        _columnsSnippets.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1))
        _columnsSnippets.put("note_tags", TableInfo.Column("note_tags", "TEXT", true, 0, null, 1))
        _columnsSnippets.put("note_title", TableInfo.Column("note_title", "TEXT", true, 0, null, 1))
        val _foreignKeysSnippets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSnippets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSnippets: TableInfo = TableInfo("snippets", _columnsSnippets, _foreignKeysSnippets, _indicesSnippets)
        val _existingSnippets: TableInfo = TableInfo.read(connection, "snippets")
        // For example, a file whose snippets table lacks note_title reads back without that
        // column, so equals fails and the notes table is never checked.
        if (!_infoSnippets.equals(_existingSnippets)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |snippets(com.elrira.app.data.Snippet).
              | Expected:
              |""".trimMargin() + _infoSnippets + """

              | Found:
              |""".trimMargin() + _existingSnippets)
        }
        val _columnsNotes: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsNotes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsNotes.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
        _columnsNotes.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsNotes.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, 1))
        _columnsNotes.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1))
        _columnsNotes.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null, 1))
        val _foreignKeysNotes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotes: TableInfo = TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes)
        val _existingNotes: TableInfo = TableInfo.read(connection, "notes")
        // The notes table is checked only after snippets has matched.
        if (!_infoNotes.equals(_existingNotes)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |notes(com.elrira.app.data.Note).
              | Expected:
              |""".trimMargin() + _infoNotes + """

              | Found:
              |""".trimMargin() + _existingNotes)
        }
        // Both tables match, so there is no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Change tracking covers the two named tables; the maps are empty because there are no shadow
    // tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "snippets", "notes")
  }

  public override fun clearAllTables() {
    // The false tells Room there are no foreign keys to defer. Rows in both tables are deleted,
    // and the schema stays.
    super.performClear(false, "snippets", "notes")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Room expects the converters each DAO needs to be registered on the database before that DAO
    // is used.
    _typeConvertersMap.put(SnippetDao::class, SnippetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NoteDao::class, NoteDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs and no auto-migrations, so a version change reaches the
   * destructive fallback rather than a migration.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The first call builds the DAO, and every later call returns the same one.
   */
  public override fun snippetDao(): SnippetDao = _snippetDao.value

  public override fun noteDao(): NoteDao = _noteDao.value

  public companion object {
    /**
     * These factories bind a new DAO to the given database.
     */
    @JvmStatic
    public fun createSnippetDao(database: SnippetDatabase_Impl): SnippetDao = SnippetDao_Impl(database)

    @JvmStatic
    public fun createNoteDao(database: SnippetDatabase_Impl): NoteDao = NoteDao_Impl(database)
  }
}
