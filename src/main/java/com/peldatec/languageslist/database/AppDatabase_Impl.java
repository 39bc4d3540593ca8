/*
 * Builds the Room-backed SQLite database that holds one table, LanguageInfoDB, and hands out its
 * DAO. createOpenHelper wires a RoomOpenHelper delegate for schema version 1. The delegate creates
 * the tables, drops them on destructive migration, forwards lifecycle events to registered
 * callbacks and checks the table on disk against the expected columns before use. The identity
 * hash written into room_master_table is compared by RoomOpenHelper with the hash passed alongside
 * the delegate, so the two must change together. The tracker watches the table for changes,
 * clearAllTables empties it, and languageInfoDao lazily creates one shared DAO per database
 * instance.
 */
package com.peldatec.languageslist.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO; volatile so the unlocked read in languageInfoDao sees an instance fully published
  // by the write made inside the lock.
  private volatile LanguageInfoDAO _languageInfoDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; the two strings after the delegate are the
    // identity hash, which must match the one inserted in createAllTables, and the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL; dbId is AUTOINCREMENT, so a row inserted with a NULL dbId gets
        // a fresh key. IF NOT EXISTS makes a repeated call harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageInfoDB` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iso_639_1` TEXT NOT NULL, `isGoogleOcr` INTEGER NOT NULL, `isValidOffline` INTEGER NOT NULL, `isHuawei` INTEGER NOT NULL, `fullCode` TEXT NOT NULL, `engName` TEXT NOT NULL, `id` INTEGER NOT NULL, `oldIcon` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash; INSERT OR REPLACE keeps exactly one row under
        // that key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6efec1502a48c48bf05e56b71e6a967b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LanguageInfoDB`");
        // mCallbacks is null when no callbacks were registered, hence the guard before each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored on the database before the tracker and callbacks run, so
        // they can use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema has 9 columns, all not-null; only dbId has primary-key position 1, and
        // the rest have 0.
        final HashMap<String, TableInfo.Column> _columnsLanguageInfoDB = new HashMap<String, TableInfo.Column>(9);
        _columnsLanguageInfoDB.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfoDB.put("iso_639_1", new TableInfo.Column("iso_639_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfoDB.put("isGoogleOcr", new TableInfo.Column("isGoogleOcr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfoDB.put("isValidOffline", new TableInfo.Column("isValidOffline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfoDB.put("isHuawei", new TableInfo.Column("isHuawei", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfoDB.put("fullCode", new TableInfo.Column("fullCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfoDB.put("engName", new TableInfo.Column("engName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfoDB.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfoDB.put("oldIcon", new TableInfo.Column("oldIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageInfoDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageInfoDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageInfoDB = new TableInfo("LanguageInfoDB", _columnsLanguageInfoDB, _foreignKeysLanguageInfoDB, _indicesLanguageInfoDB);
        // TableInfo.read inspects the real table. Any difference in columns, types, nullability,
        // keys or indices makes equals false, and opening then fails with the Expected/Found
        // message.
        final TableInfo _existingLanguageInfoDB = TableInfo.read(_db, "LanguageInfoDB");
        if (! _infoLanguageInfoDB.equals(_existingLanguageInfoDB)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageInfoDB(com.peldatec.languageslist.database.LanguageInfoDB).\n"
                  + " Expected:\n" + _infoLanguageInfoDB + "\n"
                  + " Found:\n" + _existingLanguageInfoDB);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6efec1502a48c48bf05e56b71e6a967b", "975fdee3e8fdbdfc35627ceb35a123a1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the concrete SQLite helper; it receives the
    // RoomOpenHelper callback, so creation, migration and validation all run through the delegate
    // above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to LanguageInfoDB notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LanguageInfoDB");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LanguageInfoDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending changes into the main
      // file. VACUUM runs only when no outer transaction is still open, since SQLite rejects
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LanguageInfoDAO languageInfoDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. Inside the lock
    // the null check is repeated so two threads cannot each create a DAO.
    if (_languageInfoDAO != null) {
      return _languageInfoDAO;
    } else {
      synchronized(this) {
        if(_languageInfoDAO == null) {
          _languageInfoDAO = new LanguageInfoDAO_Impl(this);
        }
        return _languageInfoDAO;
      }
    }
  }
}
