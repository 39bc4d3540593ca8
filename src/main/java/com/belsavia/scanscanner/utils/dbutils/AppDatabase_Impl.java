/*
 * Creates, opens and checks the SQLite file behind AppDatabase. Room's open helper calls the
 * delegate in a fixed order: createAllTables then onCreate for a new file, or onPreMigrate, the
 * migrations, onValidateSchema and onPostMigrate for an older one, and onOpen on every open. The
 * identity hash that createAllTables writes is what later opens compare against. The invalidation
 * tracker watches the same three tables, so observers of any of them hear of writes made through
 * the DAOs. clearAllTables empties all three and compacts the file.
 */
package com.belsavia.scanscanner.utils.dbutils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of folders, documents and their pages at schema version 4: the tables folder,
 * document and image that ApplicationClass's migrations and the DAO implementations name. A new
 * file gets all three tables here; an older one is brought to version 4 by those migrations and
 * then checked against the same table shapes. Each DAO is created lazily and then reused.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO published by one thread inside the lock is seen fully built by threads
  // that read it without the lock.
  private volatile FolderDao _folderDao;

  private volatile DocumentDao _documentDao;

  private volatile ImageDao _imageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 here must match the version on AppDatabase; the same hash is passed below as both
    // identity and legacy hash, and a file whose stored hash differs is refused on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The self reference makes folders a tree: with foreign keys on, deleting a folder also
        // deletes every folder beneath it, level by level. Neither document nor image has a
        // foreign key, so their rows are not touched by that cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `folderId` INTEGER, `password` INTEGER NOT NULL DEFAULT 0, `documentsCount` INTEGER NOT NULL, `lastModified` INTEGER, FOREIGN KEY(`folderId`) REFERENCES `folder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `folderId` INTEGER, `lastModified` INTEGER, `thumbnailPath` TEXT, `cachePath` TEXT)");
        // Every NOT NULL column without a default (the corners p1x to p4y, brightness, contrast,
        // saturation, the language ids and type) must be bound on each insert; only
        // order_in_document falls back, to 99999.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `order_in_document` INTEGER NOT NULL DEFAULT 99999, `name` TEXT, `docId` INTEGER, `maskPath` TEXT, `p1x` INTEGER NOT NULL, `p1y` INTEGER NOT NULL, `p2x` INTEGER NOT NULL, `p2y` INTEGER NOT NULL, `p3x` INTEGER NOT NULL, `p3y` INTEGER NOT NULL, `p4x` INTEGER NOT NULL, `p4y` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `contrast` REAL NOT NULL, `saturation` REAL NOT NULL, `inputLanguageId` INTEGER NOT NULL, `outputLanguageId` INTEGER NOT NULL, `inputText` TEXT, `outputText` TEXT, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one row, so the stored hash is
        // overwritten rather than duplicated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d71884c8cab84c24b1789ff4c88b5c6')");
      }

      // Used when the file is rebuilt instead of migrated; the tables are dropped before the
      // callbacks hear of it, so those callbacks see an empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `folder`");
        _db.execSQL("DROP TABLE IF EXISTS `document`");
        _db.execSQL("DROP TABLE IF EXISTS `image`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables, so callbacks can already write to the new tables.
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
        // Stored before the tracker is set up, because the tracker works through this database.
        mDatabase = _db;
        // folder.folderId references folder(id) with ON DELETE CASCADE, which SQLite enforces only
        // with this pragma on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection; without it, observers of folder,
        // document and image would not hear of changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text sync triggers before migrations alter tables, as they are
        // recreated later by the tracker.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in the order folder, document, image and stops at the first mismatch,
      // returning a message with the expected and found shapes; only when all three match is the
      // result valid.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Default values are compared only where the column declares one (password,
        // order_in_document), as the migrations add them.
        final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type, NOT NULL, position in the primary key (1 for id, 0
        // otherwise) and default value.
        _columnsFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("folderId", new TableInfo.Column("folderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("password", new TableInfo.Column("password", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("documentsCount", new TableInfo.Column("documentsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then the
        // local and referenced columns, matching the clause in createAllTables.
        _foreignKeysFolder.add(new TableInfo.ForeignKey("folder", "CASCADE", "NO ACTION", Arrays.asList("folderId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolder = new TableInfo("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
        // Reads the live table's columns, keys and indices so the comparison reflects the file as
        // migrated, not as declared.
        final TableInfo _existingFolder = TableInfo.read(_db, "folder");
        if (! _infoFolder.equals(_existingFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "folder(com.belsavia.scanscanner.utils.dbutils.FolderDB).\n"
                  + " Expected:\n" + _infoFolder + "\n"
                  + " Found:\n" + _existingFolder);
        }
        final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(6);
        _columnsDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("folderId", new TableInfo.Column("folderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("thumbnailPath", new TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("cachePath", new TableInfo.Column("cachePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocument = new TableInfo("document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
        final TableInfo _existingDocument = TableInfo.read(_db, "document");
        if (! _infoDocument.equals(_existingDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "document(com.belsavia.scanscanner.utils.dbutils.DocumentDB).\n"
                  + " Expected:\n" + _infoDocument + "\n"
                  + " Found:\n" + _existingDocument);
        }
        final HashMap<String, TableInfo.Column> _columnsImage = new HashMap<String, TableInfo.Column>(22);
        _columnsImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("order_in_document", new TableInfo.Column("order_in_document", "INTEGER", true, 0, "99999", TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("docId", new TableInfo.Column("docId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("maskPath", new TableInfo.Column("maskPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("p1x", new TableInfo.Column("p1x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("p1y", new TableInfo.Column("p1y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("p2x", new TableInfo.Column("p2x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("p2y", new TableInfo.Column("p2y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("p3x", new TableInfo.Column("p3x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("p3y", new TableInfo.Column("p3y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("p4x", new TableInfo.Column("p4x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("p4y", new TableInfo.Column("p4y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("contrast", new TableInfo.Column("contrast", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("saturation", new TableInfo.Column("saturation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("inputLanguageId", new TableInfo.Column("inputLanguageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("outputLanguageId", new TableInfo.Column("outputLanguageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("inputText", new TableInfo.Column("inputText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("outputText", new TableInfo.Column("outputText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImage = new TableInfo("image", _columnsImage, _foreignKeysImage, _indicesImage);
        final TableInfo _existingImage = TableInfo.read(_db, "image");
        if (! _infoImage.equals(_existingImage)) {
          return new RoomOpenHelper.ValidationResult(false, "image(com.belsavia.scanscanner.utils.dbutils.ImageDB).\n"
                  + " Expected:\n" + _infoImage + "\n"
                  + " Found:\n" + _existingImage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4d71884c8cab84c24b1789ff4c88b5c6", "4d71884c8cab84c24b1789ff4c88b5c6");
    // The file name comes from the configuration that ApplicationClass builds; the callback is
    // what routes open, create and upgrade events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables or views exist, so both maps are empty and only the three named tables are
  // watched.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "folder","document","image");
  }

  // Must not run on the main thread. Rows are deleted inside one transaction so that readers never
  // see a half-cleared database, then the write-ahead log is flushed and the file compacted.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Postpones the folder self-reference check to commit, when no folder rows remain to
        // violate it.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `folder`");
      _db.execSQL("DELETE FROM `document`");
      _db.execSQL("DELETE FROM `image`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Copies the write-ahead log into the main file before VACUUM; the cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when a caller still holds one open
      // around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: after the first call the unlocked null test returns the cached DAO;
  // the locked second test stops two threads from each building one. The same pattern serves
  // documentDao and imageDao below.
  @Override
  public FolderDao folderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  @Override
  public DocumentDao documentDao() {
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        if(_documentDao == null) {
          _documentDao = new DocumentDao_Impl(this);
        }
        return _documentDao;
      }
    }
  }

  @Override
  public ImageDao imageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_Impl(this);
        }
        return _imageDao;
      }
    }
  }
}
