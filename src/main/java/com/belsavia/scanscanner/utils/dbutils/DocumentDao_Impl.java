/*
 * Implements DocumentDao on a Room database. Writes go through an insertion adapter, an update
 * adapter and two shared delete statements, and each runs in a transaction that commits only once
 * setTransactionSuccessful is reached. Reads map cursor rows onto DocumentDB objects by column
 * name. getDocumentWithImages reads one document row and collects its id into a map, then the
 * private fetch helper loads the matching image rows with an IN query and attaches them as a list.
 * Each call opens and closes its own cursor and hands its statement back, so no query state is
 * kept between calls.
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
 * Holds one adapter or shared statement per write operation, all built once in the constructor
 * against the same database, so later calls only bind values and execute.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDao_Impl implements DocumentDao {
  // Database that every adapter, shared statement and query in this class runs against; each
  // public method starts its transaction or query on it directly.
  private final RoomDatabase __db;

  // Writes a full DocumentDB row with INSERT OR REPLACE; only insert uses it.
  private final EntityInsertionAdapter<DocumentDB> __insertionAdapterOfDocumentDB;

  // Updates the row matched by a document's id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<DocumentDB> __updateAdapterOfDocumentDB;

  // Reusable statement that empties the document table; only deleteAll uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that deletes one row by id; only deleteDocument uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDocument;

  // Nothing runs against the database here; each adapter and statement only supplies its SQL
  // through createQuery when a statement is needed.
  public DocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentDB = new EntityInsertionAdapter<DocumentDB>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders follow the column order. nullif stores an id of 0 as NULL rather
        // than 0, so a DocumentDB still holding id 0 is not written under key 0, while a nonzero
        // id that already exists replaces that row.
        return "INSERT OR REPLACE INTO `document` (`name`,`folderId`,`lastModified`,`thumbnailPath`,`cachePath`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentDB value) {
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
        if (value.getLastModified() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLastModified());
        }
        if (value.getThumbnailPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnailPath());
        }
        if (value.getCachePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCachePath());
        }
        // The id has no null check, and a value of 0 becomes NULL through the nullif in the SQL.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateAdapterOfDocumentDB = new EntityDeletionOrUpdateAdapter<DocumentDB>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: in SET it is written back unchanged, and in WHERE it picks the
        // row. OR REPLACE lets the update replace a row it would otherwise conflict with, and if
        // no row has that id nothing changes.
        return "UPDATE OR REPLACE `document` SET `name` = ?,`folderId` = ?,`lastModified` = ?,`thumbnailPath` = ?,`cachePath` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentDB value) {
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
        if (value.getLastModified() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLastModified());
        }
        if (value.getThumbnailPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnailPath());
        }
        if (value.getCachePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCachePath());
        }
        // Positions 6 and 7 both take the same id, so the key stays as it was and this adapter
        // cannot move a document to a new id.
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every document row is removed.
        final String _query = "delete from document";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deleting an id that does not exist affects no rows and raises no error.
        final String _query = "delete from document where id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DocumentDB document) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, or -1 if the insert failed.
      final long _result = __insertionAdapterOfDocumentDB.insertAndReturnId(document);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DocumentDB document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but that count is dropped here, so updating a
      // missing id fails silently.
      __updateAdapterOfDocumentDB.handle(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws. Without the release,
    // later calls would each compile a fresh statement.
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

  @Override
  public void deleteDocument(final int docId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocument.acquire();
    int _argIndex = 1;
    // The single placeholder takes docId, and it is bound before the transaction starts because
    // binding does not touch the table.
    _stmt.bindLong(_argIndex, docId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDocument.release(_stmt);
    }
  }

  @Override
  public List<DocumentDB> getAllDocuments() {
    // SQLite puts NULL names before all others in ascending order. It compares text by binary
    // collation unless the column declares another, so 'Zebra' sorts before 'apple'.
    final String _sql = "select * from document order by name ASC";
    // The pooled query is released in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter, and a
      // missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // An empty table yields an empty list, never null.
      final List<DocumentDB> _result = new ArrayList<DocumentDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentDB _item;
        final int _tmpId;
        // The id is read first because it is the only constructor argument; the other fields go
        // through setters.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new DocumentDB(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpFolderId;
        // folderId and lastModified are boxed types, so a NULL column stays null instead of being
        // read as a number.
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _item.setFolderId(_tmpFolderId);
        final Long _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        _item.setLastModified(_tmpLastModified);
        final String _tmpThumbnailPath;
        // getString already returns null for a NULL column, so the text fields need no isNull
        // check.
        _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpCachePath;
        _tmpCachePath = _cursor.getString(_cursorIndexOfCachePath);
        _item.setCachePath(_tmpCachePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DocumentDB> getDocumentByName(final String name) {
    // UPPER on both sides makes the match ignore letter case, so 'scan' finds 'Scan' and 'SCAN';
    // SQLite's built-in UPPER folds only ASCII letters. A null name binds NULL, and a comparison
    // with NULL is never true, so the result is then empty.
    final String _sql = "select * from document where UPPER(name) = UPPER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Several documents can match one name under this comparison, hence a list. The query has no
      // ORDER BY, so rows come back in whatever order SQLite returns them.
      final List<DocumentDB> _result = new ArrayList<DocumentDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new DocumentDB(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _item.setFolderId(_tmpFolderId);
        final Long _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        _item.setLastModified(_tmpLastModified);
        final String _tmpThumbnailPath;
        _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        _item.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpCachePath;
        _tmpCachePath = _cursor.getString(_cursorIndexOfCachePath);
        _item.setCachePath(_tmpCachePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DocumentDB getDocumentById(final int id) {
    final String _sql = "select * from document where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DocumentDB _result;
      // Only the first row is read, and with no match the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result = new DocumentDB(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
        }
        _result.setFolderId(_tmpFolderId);
        final Long _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        _result.setLastModified(_tmpLastModified);
        final String _tmpThumbnailPath;
        _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        _result.setThumbnailPath(_tmpThumbnailPath);
        final String _tmpCachePath;
        _tmpCachePath = _cursor.getString(_cursorIndexOfCachePath);
        _result.setCachePath(_tmpCachePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DocumentWithImages getDocumentWithImages(final int docId) {
    final String _sql = "SELECT * FROM document where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, docId);
    __db.assertNotSuspendingTransaction();
    // The cursor is walked twice, once to collect keys and once to build the result; passing true
    // allows Room to copy the rows into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
      final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Maps each document id to the image list that the fetch helper will fill; LongSparseArray
      // keys on primitive longs, so ids are not boxed.
      final LongSparseArray<ArrayList<ImageDB>> _collectionImages = new LongSparseArray<ArrayList<ImageDB>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // A row whose id is NULL has no images to join and is skipped.
        if (_cursor.isNull(_cursorIndexOfId)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<ImageDB> _tmpImagesCollection = _collectionImages.get(_tmpKey);
        // A repeated id reuses the list already stored, so each id is queried once.
        if (_tmpImagesCollection == null) {
          _tmpImagesCollection = new ArrayList<ImageDB>();
          _collectionImages.put(_tmpKey, _tmpImagesCollection);
        }
      }
      // Rewinds after the key pass. The helper must run before the second pass because the lists
      // it fills are the ones read below.
      _cursor.moveToPosition(-1);
      __fetchRelationshipimageAscomBelsaviaScanscannerUtilsDbutilsImageDB(_collectionImages);
      final DocumentWithImages _result;
      if(_cursor.moveToFirst()) {
        final DocumentDB _tmpDocument;
        // The document is null only when every column is NULL; a row with any non-null column is
        // mapped.
        if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfFolderId) && _cursor.isNull(_cursorIndexOfLastModified) && _cursor.isNull(_cursorIndexOfThumbnailPath) && _cursor.isNull(_cursorIndexOfCachePath) && _cursor.isNull(_cursorIndexOfId)) {
          _tmpDocument = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _tmpDocument = new DocumentDB(_tmpId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpDocument.setName(_tmpName);
          final Integer _tmpFolderId;
          if (_cursor.isNull(_cursorIndexOfFolderId)) {
            _tmpFolderId = null;
          } else {
            _tmpFolderId = _cursor.getInt(_cursorIndexOfFolderId);
          }
          _tmpDocument.setFolderId(_tmpFolderId);
          final Long _tmpLastModified;
          if (_cursor.isNull(_cursorIndexOfLastModified)) {
            _tmpLastModified = null;
          } else {
            _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
          }
          _tmpDocument.setLastModified(_tmpLastModified);
          final String _tmpThumbnailPath;
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
          _tmpDocument.setThumbnailPath(_tmpThumbnailPath);
          final String _tmpCachePath;
          _tmpCachePath = _cursor.getString(_cursorIndexOfCachePath);
          _tmpDocument.setCachePath(_tmpCachePath);
        }
        final ArrayList<ImageDB> _tmpImagesCollection_1;
        // Looks up the list the helper filled. A NULL id, or an id with no entry, falls back to a
        // new empty list, so images is never null.
        if (!(_cursor.isNull(_cursorIndexOfId))) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_1);
        } else {
          _tmpImagesCollection_1 = null;
        }
        ArrayList<ImageDB> _tmpImagesField = _tmpImagesCollection_1;
        if (_tmpImagesField == null) {
          _tmpImagesField = new ArrayList<ImageDB>();
        }
        _result = new DocumentWithImages();
        _result.setDocument(_tmpDocument);
        _result.setImages(_tmpImagesField);
      } else {
        // When no document row matches, the result is null rather than an empty
        // DocumentWithImages.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills each list in _map with the image rows whose docId equals its key. The lists are shared
  // with the caller, so results arrive through the map passed in and nothing is returned.
  private void __fetchRelationshipimageAscomBelsaviaScanscannerUtilsDbutilsImageDB(
      final LongSparseArray<ArrayList<ImageDB>> _map) {
    // With no keys there is nothing to look up, so no SQL is built and no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Split into chunks so each query stays within SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example with Room's limit of 999 and 2,100 keys: the loop sends chunks of 999 and 999, and
      // then the last 102 after it. Each chunk holds the same list objects, so the recursive calls
      // fill the caller's lists.
      LongSparseArray<ArrayList<ImageDB>> _tmpInnerMap = new LongSparseArray<ArrayList<ImageDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and a fresh map is started. Each recursive call sees at
        // most the limit, so it takes the query path below rather than splitting again.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipimageAscomBelsaviaScanscannerUtilsDbutilsImageDB(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ImageDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the keys that did not fill a whole chunk. When the key count is an exact multiple of
      // the limit, _tmpIndex is 0 here and no empty chunk is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipimageAscomBelsaviaScanscannerUtilsDbutilsImageDB(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is explicit, and the IN list gets one ? per key; for example, three keys
    // give IN (?,?,?).
    _stringBuilder.append("SELECT `name`,`filePath`,`docId`,`order_in_document`,`p1x`,`p1y`,`p2x`,`p2y`,`p3x`,`p3y`,`p4x`,`p4y`,`maskPath`,`type`,`brightness`,`contrast`,`saturation`,`inputLanguageId`,`outputLanguageId`,`inputText`,`outputText`,`id` FROM `image` WHERE `docId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The keys are the only parameters in this query, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order, which for LongSparseArray is ascending by key.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs without a transaction of its own, on the same database as the caller's query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. If docId is absent, no row can be matched
      // to a list, so the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "docId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndex(_cursor, "filePath");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndex(_cursor, "docId");
      final int _cursorIndexOfOrderInDocument = CursorUtil.getColumnIndex(_cursor, "order_in_document");
      final int _cursorIndexOfP1x = CursorUtil.getColumnIndex(_cursor, "p1x");
      final int _cursorIndexOfP1y = CursorUtil.getColumnIndex(_cursor, "p1y");
      final int _cursorIndexOfP2x = CursorUtil.getColumnIndex(_cursor, "p2x");
      final int _cursorIndexOfP2y = CursorUtil.getColumnIndex(_cursor, "p2y");
      final int _cursorIndexOfP3x = CursorUtil.getColumnIndex(_cursor, "p3x");
      final int _cursorIndexOfP3y = CursorUtil.getColumnIndex(_cursor, "p3y");
      final int _cursorIndexOfP4x = CursorUtil.getColumnIndex(_cursor, "p4x");
      final int _cursorIndexOfP4y = CursorUtil.getColumnIndex(_cursor, "p4y");
      final int _cursorIndexOfMaskPath = CursorUtil.getColumnIndex(_cursor, "maskPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndex(_cursor, "brightness");
      final int _cursorIndexOfContrast = CursorUtil.getColumnIndex(_cursor, "contrast");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndex(_cursor, "saturation");
      final int _cursorIndexOfInputLanguageId = CursorUtil.getColumnIndex(_cursor, "inputLanguageId");
      final int _cursorIndexOfOutputLanguageId = CursorUtil.getColumnIndex(_cursor, "outputLanguageId");
      final int _cursorIndexOfInputText = CursorUtil.getColumnIndex(_cursor, "inputText");
      final int _cursorIndexOfOutputText = CursorUtil.getColumnIndex(_cursor, "outputText");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while(_cursor.moveToNext()) {
        // Rows with a NULL docId cannot belong to any key and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row goes to the list of its docId, and the null check passes over rows whose key is
        // not in this map.
        ArrayList<ImageDB> _tmpItemCollection = _map.get(_tmpKey);
        if (_tmpItemCollection != null) {
          final ImageDB _item_1;
          final int _tmpId;
          // Each column read below is guarded by its own -1 check, so a missing column leaves that
          // field at whatever ImageDB holds after construction; a missing id gives 0.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          _item_1 = new ImageDB(_tmpId);
          if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
          }
          if (_cursorIndexOfFilePath != -1) {
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            // filePath is assigned as a field directly, not through a setter.
            _item_1.filePath = _tmpFilePath;
          }
          if (_cursorIndexOfDocId != -1) {
            final Integer _tmpDocId;
            // docId is boxed, so NULL stays null, while the other numeric columns are read with
            // getInt or getFloat without a NULL check.
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null;
            } else {
              _tmpDocId = _cursor.getInt(_cursorIndexOfDocId);
            }
            _item_1.setDocId(_tmpDocId);
          }
          if (_cursorIndexOfOrderInDocument != -1) {
            final int _tmpOrderInDocument;
            _tmpOrderInDocument = _cursor.getInt(_cursorIndexOfOrderInDocument);
            _item_1.setOrderInDocument(_tmpOrderInDocument);
          }
          if (_cursorIndexOfP1x != -1) {
            final int _tmpP1x;
            _tmpP1x = _cursor.getInt(_cursorIndexOfP1x);
            _item_1.setP1x(_tmpP1x);
          }
          if (_cursorIndexOfP1y != -1) {
            final int _tmpP1y;
            _tmpP1y = _cursor.getInt(_cursorIndexOfP1y);
            _item_1.setP1y(_tmpP1y);
          }
          if (_cursorIndexOfP2x != -1) {
            final int _tmpP2x;
            _tmpP2x = _cursor.getInt(_cursorIndexOfP2x);
            _item_1.setP2x(_tmpP2x);
          }
          if (_cursorIndexOfP2y != -1) {
            final int _tmpP2y;
            _tmpP2y = _cursor.getInt(_cursorIndexOfP2y);
            _item_1.setP2y(_tmpP2y);
          }
          if (_cursorIndexOfP3x != -1) {
            final int _tmpP3x;
            _tmpP3x = _cursor.getInt(_cursorIndexOfP3x);
            _item_1.setP3x(_tmpP3x);
          }
          if (_cursorIndexOfP3y != -1) {
            final int _tmpP3y;
            _tmpP3y = _cursor.getInt(_cursorIndexOfP3y);
            _item_1.setP3y(_tmpP3y);
          }
          if (_cursorIndexOfP4x != -1) {
            final int _tmpP4x;
            _tmpP4x = _cursor.getInt(_cursorIndexOfP4x);
            _item_1.setP4x(_tmpP4x);
          }
          if (_cursorIndexOfP4y != -1) {
            final int _tmpP4y;
            _tmpP4y = _cursor.getInt(_cursorIndexOfP4y);
            _item_1.setP4y(_tmpP4y);
          }
          if (_cursorIndexOfMaskPath != -1) {
            final String _tmpMaskPath;
            _tmpMaskPath = _cursor.getString(_cursorIndexOfMaskPath);
            _item_1.setMaskPath(_tmpMaskPath);
          }
          if (_cursorIndexOfType != -1) {
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item_1.setType(_tmpType);
          }
          if (_cursorIndexOfBrightness != -1) {
            final int _tmpBrightness;
            _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            _item_1.setBrightness(_tmpBrightness);
          }
          if (_cursorIndexOfContrast != -1) {
            // contrast and saturation are read as floats, while brightness above is read as an
            // int.
            final float _tmpContrast;
            _tmpContrast = _cursor.getFloat(_cursorIndexOfContrast);
            _item_1.setContrast(_tmpContrast);
          }
          if (_cursorIndexOfSaturation != -1) {
            final float _tmpSaturation;
            _tmpSaturation = _cursor.getFloat(_cursorIndexOfSaturation);
            _item_1.setSaturation(_tmpSaturation);
          }
          if (_cursorIndexOfInputLanguageId != -1) {
            final int _tmpInputLanguageId;
            _tmpInputLanguageId = _cursor.getInt(_cursorIndexOfInputLanguageId);
            _item_1.setInputLanguageId(_tmpInputLanguageId);
          }
          if (_cursorIndexOfOutputLanguageId != -1) {
            final int _tmpOutputLanguageId;
            _tmpOutputLanguageId = _cursor.getInt(_cursorIndexOfOutputLanguageId);
            _item_1.setOutputLanguageId(_tmpOutputLanguageId);
          }
          if (_cursorIndexOfInputText != -1) {
            final String _tmpInputText;
            _tmpInputText = _cursor.getString(_cursorIndexOfInputText);
            _item_1.setInputText(_tmpInputText);
          }
          if (_cursorIndexOfOutputText != -1) {
            final String _tmpOutputText;
            _tmpOutputText = _cursor.getString(_cursorIndexOfOutputText);
            _item_1.setOutputText(_tmpOutputText);
          }
          // Images are appended in the order the cursor returns them. The query has no ORDER BY,
          // so the list is not sorted by order_in_document here.
          _tmpItemCollection.add(_item_1);
        }
      }
    } finally {
      // Closing in finally frees the cursor even when mapping a row throws, and also on the early
      // return when docId is missing.
      _cursor.close();
    }
  }
}
