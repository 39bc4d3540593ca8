/*
 * Maps rows of the folder table to FolderDB objects and back. Inserts and updates share one
 * binding helper that fills slots in the same column order; every SELECT goes through
 * __queryFolders, which also releases the query. Delete statements are cached and borrowed for
 * each call. getFolderWithDocuments reads one folder and then its documents by matching
 * document.folderId to the folder's id, inside one transaction.
 */
package com.belsavia.scanscanner.utils.dbutils;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the folder table. Writes run in their own transaction; reads close their cursor
 * and release their statement in a finally block. A folder's parent is its folderId column, NULL at
 * the root.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDao_Impl implements FolderDao {
  private final RoomDatabase __db;

  // Holds one compiled INSERT that is reused across calls rather than prepared each time.
  private final EntityInsertionAdapter<FolderDB> __insertionAdapterOfFolderDB;

  private final EntityDeletionOrUpdateAdapter<FolderDB> __updateAdapterOfFolderDB;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FolderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With the nullif in the query, a FolderDB whose id is 0 is added as a new row, while one
    // whose id matches an existing row, say 5, replaces that row in full.
    this.__insertionAdapterOfFolderDB = new EntityInsertionAdapter<FolderDB>(__db) {
      @Override
      public String createQuery() {
        // A zero id becomes NULL, so SQLite assigns a new one.
        return "INSERT OR REPLACE INTO `folder` (`name`,`folderId`,`password`,`documentsCount`,`lastModified`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderDB value) {
        __bindFolder(stmt, value);
      }
    };
    // Updates every column of the row whose id equals the object's id; if no row has that id
    // nothing changes and no error is raised.
    this.__updateAdapterOfFolderDB = new EntityDeletionOrUpdateAdapter<FolderDB>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `folder` SET `name` = ?,`folderId` = ?,`password` = ?,`documentsCount` = ?,`lastModified` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderDB value) {
        __bindFolder(stmt, value);
        // Slot 7 feeds the WHERE clause; it carries the same id as slot 6, so the row keeps its
        // id.
        stmt.bindLong(7, value.getId());
      }
    };
    // Shared statements are compiled once; acquire lends the cached statement and release must
    // return it, else the next caller compiles a new one.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM folder WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM folder";
      }
    };
  }

  // Binds slots 1 to 6 in the column order of both adapters' queries.
  private static void __bindFolder(SupportSQLiteStatement stmt, FolderDB value) {
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    if (value.getFolderId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getFolderId());
    }
    // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
    stmt.bindLong(3, value.getHavePassword() ? 1L : 0L);
    stmt.bindLong(4, value.getDocumentsCount());
    if (value.getLastModified() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getLastModified());
    }
    // For updates this slot is written back into id; for inserts nullif turns 0 into NULL so
    // SQLite picks the next id.
    stmt.bindLong(6, value.getId());
  }

  // Returns the row id SQLite reports: the new id for an added folder, or the given id when an
  // existing row was replaced.
  @Override
  public long insert(final FolderDB folderDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFolderDB.insertAndReturnId(folderDB);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FolderDB folderDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFolderDB.handle(folderDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the count of folder rows deleted directly, 0 when none has this id. With foreign keys
  // on, subfolders go by cascade too, but SQLite does not include those rows in this count;
  // documents in the folder stay.
  @Override
  public int delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and returned to the cache only after it
    // ends, in the finally block, so a failing delete still gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The query has no ORDER BY, so the order of the folders is whatever SQLite returns.
  @Override
  public List<FolderDB> getAllFolders() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folder", 0);
    return __queryFolders(_statement);
  }

  // Returns the direct children of a folder only. Root folders, whose folderId is NULL, never
  // match an equality test, so no id passed here lists them.
  @Override
  public List<FolderDB> getFoldersForFolder(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT fl.* FROM folder AS fl WHERE fl.folderId = ?", 1);
    _statement.bindLong(1, id);
    return __queryFolders(_statement);
  }

  // A list because names may repeat under different parents. Binding NULL makes the comparison
  // name = NULL, which matches no row, so a null name gives an empty list.
  @Override
  public List<FolderDB> getFolderByName(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folder WHERE name = ?", 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return __queryFolders(_statement);
  }

  // Narrows the name match to one parent; as with getFoldersForFolder, folders at the root never
  // match.
  @Override
  public List<FolderDB> getFolderByName(final String name, final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folder WHERE name = ? AND folderId = ?", 2);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    _statement.bindLong(2, id);
    return __queryFolders(_statement);
  }

  // Returns the first row of the query; as id is the primary key there is at most one.
  @Override
  public FolderDB getFolderForId(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folder WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<FolderDB> _list = __queryFolders(_statement);
      __db.setTransactionSuccessful();
      // Null when no folder has this id.
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      __db.endTransaction();
    }
  }

  // Returns null when no folder has the id; otherwise the folder with a list of its documents,
  // empty if it holds none. Subfolders are not included.
  @Override
  public FolderWithDocuments getFolderWithDocuments(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM folder WHERE id = ?", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    // The folder row and its documents are read in one transaction, so they agree.
    __db.beginTransaction();
    try {
      final List<FolderDB> _list = __queryFolders(_statement);
      final FolderWithDocuments _result;
      if (!_list.isEmpty()) {
        final FolderDB _folder = _list.get(0);
        // The map is keyed by folder id to the list the helper fills; here it holds one key, so
        // the helper's IN clause has a single placeholder.
        final LongSparseArray<ArrayList<DocumentDB>> _collectionDocuments = new LongSparseArray<ArrayList<DocumentDB>>();
        final ArrayList<DocumentDB> _documents = new ArrayList<DocumentDB>();
        _collectionDocuments.put(_folder.getId(), _documents);
        __fetchRelationshipdocumentAscomBelsaviaScanscannerUtilsDbutilsDocumentDB(_collectionDocuments);
        _result = new FolderWithDocuments();
        _result.setFolder(_folder);
        _result.setDocuments(_documents);
      } else {
        _result = null;
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the query and maps every row to a FolderDB; the statement is released afterwards.
  private List<FolderDB> __queryFolders(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfHavePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfDocumentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "documentsCount");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The row count only sizes the list ahead of time; rows are still read one by one.
      final List<FolderDB> _result = new ArrayList<FolderDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The id is passed to the constructor; the remaining columns are set afterwards through
        // setters.
        final FolderDB _item = new FolderDB(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        // isNull keeps a root folder's parent as null, because getInt would read NULL as 0.
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _item.setFolderId(null);
        } else {
          _item.setFolderId(_cursor.getInt(_cursorIndexOfFolderId));
        }
        _item.setHavePassword(_cursor.getInt(_cursorIndexOfHavePassword) != 0);
        _item.setDocumentsCount(_cursor.getInt(_cursorIndexOfDocumentsCount));
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _item.setLastModified(null);
        } else {
          _item.setLastModified(_cursor.getLong(_cursorIndexOfLastModified));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills each list in the map with the document rows whose folderId equals that list's key.
  private void __fetchRelationshipdocumentAscomBelsaviaScanscannerUtilsDbutilsDocumentDB(
      final LongSparseArray<ArrayList<DocumentDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `name`,`folderId`,`lastModified`,`thumbnailPath`,`cachePath`,`id` FROM `document` WHERE `folderId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    for (int i = 0; i < _inputSize; i++) {
      _stmt.bindLong(i + 1, _map.keyAt(i));
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      while(_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final ArrayList<DocumentDB> _tmpCollection = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpCollection != null) {
          final DocumentDB _item = new DocumentDB(_cursor.getInt(_cursorIndexOfId));
          _item.setName(_cursor.getString(_cursorIndexOfName));
          // Read from the key column, which the test above has shown is not NULL.
          _item.setFolderId(_cursor.getInt(_itemKeyIndex));
          if (_cursor.isNull(_cursorIndexOfLastModified)) {
            _item.setLastModified(null);
          } else {
            _item.setLastModified(_cursor.getLong(_cursorIndexOfLastModified));
          }
          _item.setThumbnailPath(_cursor.getString(_cursorIndexOfThumbnailPath));
          _item.setCachePath(_cursor.getString(_cursorIndexOfCachePath));
          _tmpCollection.add(_item);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
