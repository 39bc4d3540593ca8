/*
 * Stores and loads ImageDB objects in the `image` table of a Room SQLite database. The constructor
 * builds four statement holders on the shared RoomDatabase: an insert adapter, an update adapter,
 * and two delete statements. The write methods run their statement inside a transaction on that
 * database, so a thrown exception rolls the change back. The three read methods run a `select *`
 * and find each column by name. Each one then copies every row into a new ImageDB: the id goes
 * through the constructor and every other column through a setter or the public filePath field.
 * Each public method first calls assertNotSuspendingTransaction on the database.
 */
package com.belsavia.scanscanner.utils.dbutils;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ImageDao_Impl implements ImageDao {
  /**
   * Database that all adapters and statements are built on; every transaction begins and ends
   * here.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ImageDB row. Its statement uses INSERT OR REPLACE, so a row that conflicts on a
   * key is replaced rather than causing an error.
   */
  private final EntityInsertionAdapter<ImageDB> __insertionAdapterOfImageDB;

  /**
   * Rewrites every column of the row whose id equals the object's id; used only by update().
   */
  private final EntityDeletionOrUpdateAdapter<ImageDB> __updateAdapterOfImageDB;

  /**
   * Reusable statement that clears the whole table; acquired and released around each deleteAll()
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement with one id parameter; delete() binds it before each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageDB = new EntityInsertionAdapter<ImageDB>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter positions that bind() fills: name is 1, id is 22.
        // Reordering the columns here without changing bind() would write values into the wrong
        // columns. The id goes through nullif(?, 0), so an object whose id is 0 inserts NULL for
        // id, while any other id is stored as given.
        return "INSERT OR REPLACE INTO `image` (`name`,`filePath`,`docId`,`order_in_document`,`p1x`,`p1y`,`p2x`,`p2y`,`p3x`,`p3y`,`p4x`,`p4y`,`maskPath`,`type`,`brightness`,`contrast`,`saturation`,`inputLanguageId`,`outputLanguageId`,`inputText`,`outputText`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDB value) {
        // Nullable reference values are bound with bindNull when absent, so the column stores SQL
        // NULL rather than a string such as "null".
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // filePath is read from the public field rather than a getter, unlike the other columns.
        if (value.filePath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filePath);
        }
        // docId is an Integer, so it can be absent; a null here is stored as SQL NULL, and the
        // read methods turn NULL back into null.
        if (value.getDocId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDocId());
        }
        // Primitive int columns cannot be null, so they are bound directly with no check.
        stmt.bindLong(4, value.getOrderInDocument());
        stmt.bindLong(5, value.getP1x());
        stmt.bindLong(6, value.getP1y());
        stmt.bindLong(7, value.getP2x());
        stmt.bindLong(8, value.getP2y());
        stmt.bindLong(9, value.getP3x());
        stmt.bindLong(10, value.getP3y());
        stmt.bindLong(11, value.getP4x());
        stmt.bindLong(12, value.getP4y());
        if (value.getMaskPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMaskPath());
        }
        stmt.bindLong(14, value.getType());
        stmt.bindLong(15, value.getBrightness());
        // Contrast and saturation are bound as doubles; brightness is bound as a long.
        stmt.bindDouble(16, value.getContrast());
        stmt.bindDouble(17, value.getSaturation());
        stmt.bindLong(18, value.getInputLanguageId());
        stmt.bindLong(19, value.getOutputLanguageId());
        if (value.getInputText() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInputText());
        }
        if (value.getOutputText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOutputText());
        }
        // Position 22 feeds nullif(?, 0). For example, id 0 stores NULL and id 7 stores 7.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__updateAdapterOfImageDB = new EntityDeletionOrUpdateAdapter<ImageDB>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. update()
        // then leaves without marking success, so the transaction rolls back.
        return "UPDATE OR ABORT `image` SET `name` = ?,`filePath` = ?,`docId` = ?,`order_in_document` = ?,`p1x` = ?,`p1y` = ?,`p2x` = ?,`p2y` = ?,`p3x` = ?,`p3y` = ?,`p4x` = ?,`p4y` = ?,`maskPath` = ?,`type` = ?,`brightness` = ?,`contrast` = ?,`saturation` = ?,`inputLanguageId` = ?,`outputLanguageId` = ?,`inputText` = ?,`outputText` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDB value) {
        // Binds positions 1 to 21 in the same order as the insert adapter, because the SET list
        // names the columns in that order.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.filePath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filePath);
        }
        if (value.getDocId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDocId());
        }
        stmt.bindLong(4, value.getOrderInDocument());
        stmt.bindLong(5, value.getP1x());
        stmt.bindLong(6, value.getP1y());
        stmt.bindLong(7, value.getP2x());
        stmt.bindLong(8, value.getP2y());
        stmt.bindLong(9, value.getP3x());
        stmt.bindLong(10, value.getP3y());
        stmt.bindLong(11, value.getP4x());
        stmt.bindLong(12, value.getP4y());
        if (value.getMaskPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMaskPath());
        }
        stmt.bindLong(14, value.getType());
        stmt.bindLong(15, value.getBrightness());
        stmt.bindDouble(16, value.getContrast());
        stmt.bindDouble(17, value.getSaturation());
        stmt.bindLong(18, value.getInputLanguageId());
        stmt.bindLong(19, value.getOutputLanguageId());
        if (value.getInputText() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInputText());
        }
        if (value.getOutputText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOutputText());
        }
        // The id is bound twice. Position 22 sets id to its own value and position 23 selects the
        // row: for id 5 the statement reads SET id = 5 WHERE id = 5, so the key never changes.
        // When no row has that id, nothing is updated and no error is raised.
        stmt.bindLong(22, value.getId());
        stmt.bindLong(23, value.getId());
      }
    };
    // Has no WHERE clause, so every row of the table is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from image";
        return _query;
      }
    };
    // Removes the row with the bound id. An id with no row deletes nothing.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from image where id = ?";
        return _query;
      }
    };
  }

  /**
   * The write runs inside a transaction. If insert throws, setTransactionSuccessful is skipped and
   * endTransaction in finally rolls the write back. The row id the database gives a new row is not
   * written back into the object here.
   */
  @Override
  public void insert(ImageDB images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageDB.insert(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle() returns how many rows changed, and this method ignores it. A caller can't tell
   * whether the id matched a row.
   */
  @Override
  public void update(ImageDB images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfImageDB.handle(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from its holder before the transaction starts. It is released in
    // finally after endTransaction, so it goes back for reuse even when the delete throws.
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

  /**
   * The int id is widened to long for binding. Like deleteAll, the delete commits only if
   * executeUpdateDelete returns normally.
   */
  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The bound id stays on the shared statement until the next call binds a new one. Each call
    // binds before executing, so the value from a previous call is never used.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ImageDB get(int id) {
    // The query is built from a pooled RoomSQLiteQuery with one argument slot. It must be released
    // in finally so the pooled object can be reused.
    final String _sql = "select * from image where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the code does not depend on the column order
      // that `select *` returns. getColumnIndexOrThrow throws if a column named here is missing
      // from the result.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
      final int _cursorIndexOfOrderInDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "order_in_document");
      final int _cursorIndexOfP1x = CursorUtil.getColumnIndexOrThrow(_cursor, "p1x");
      final int _cursorIndexOfP1y = CursorUtil.getColumnIndexOrThrow(_cursor, "p1y");
      final int _cursorIndexOfP2x = CursorUtil.getColumnIndexOrThrow(_cursor, "p2x");
      final int _cursorIndexOfP2y = CursorUtil.getColumnIndexOrThrow(_cursor, "p2y");
      final int _cursorIndexOfP3x = CursorUtil.getColumnIndexOrThrow(_cursor, "p3x");
      final int _cursorIndexOfP3y = CursorUtil.getColumnIndexOrThrow(_cursor, "p3y");
      final int _cursorIndexOfP4x = CursorUtil.getColumnIndexOrThrow(_cursor, "p4x");
      final int _cursorIndexOfP4y = CursorUtil.getColumnIndexOrThrow(_cursor, "p4y");
      final int _cursorIndexOfMaskPath = CursorUtil.getColumnIndexOrThrow(_cursor, "maskPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfInputLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageId");
      final int _cursorIndexOfOutputLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageId");
      final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
      final int _cursorIndexOfOutputText = CursorUtil.getColumnIndexOrThrow(_cursor, "outputText");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ImageDB _result;
      // Only the first row is read. With no matching row, moveToFirst returns false and the method
      // returns null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id is passed to the constructor. Every other column is applied afterwards through
        // setters or the filePath field.
        _result = new ImageDB(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        final Integer _tmpDocId;
        // getInt cannot express SQL NULL, so isNull is checked first. This keeps a missing docId
        // as null instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfDocId)) {
          _tmpDocId = null;
        } else {
          _tmpDocId = _cursor.getInt(_cursorIndexOfDocId);
        }
        _result.setDocId(_tmpDocId);
        _result.setOrderInDocument(_cursor.getInt(_cursorIndexOfOrderInDocument));
        _result.setP1x(_cursor.getInt(_cursorIndexOfP1x));
        _result.setP1y(_cursor.getInt(_cursorIndexOfP1y));
        _result.setP2x(_cursor.getInt(_cursorIndexOfP2x));
        _result.setP2y(_cursor.getInt(_cursorIndexOfP2y));
        _result.setP3x(_cursor.getInt(_cursorIndexOfP3x));
        _result.setP3y(_cursor.getInt(_cursorIndexOfP3y));
        _result.setP4x(_cursor.getInt(_cursorIndexOfP4x));
        _result.setP4y(_cursor.getInt(_cursorIndexOfP4y));
        // getString returns null for a NULL column, so the nullable text columns need no isNull
        // check.
        _result.setMaskPath(_cursor.getString(_cursorIndexOfMaskPath));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        // Contrast and saturation are read back with getFloat. A float value bound as a double
        // round-trips: 1.2f is stored as about 1.2000000477 and reads back as 1.2f.
        _result.setContrast(_cursor.getFloat(_cursorIndexOfContrast));
        _result.setSaturation(_cursor.getFloat(_cursorIndexOfSaturation));
        _result.setInputLanguageId(_cursor.getInt(_cursorIndexOfInputLanguageId));
        _result.setOutputLanguageId(_cursor.getInt(_cursorIndexOfOutputLanguageId));
        _result.setInputText(_cursor.getString(_cursorIndexOfInputText));
        _result.setOutputText(_cursor.getString(_cursorIndexOfOutputText));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, for example on a
      // missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageDB> getAllImages() {
    // Rows are sorted by name ascending. SQLite sorts NULL names before all other values in
    // ascending order.
    final String _sql = "select * from image order by name ASC";
    // This query takes no arguments, so the pooled statement is acquired with zero slots and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
      final int _cursorIndexOfOrderInDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "order_in_document");
      final int _cursorIndexOfP1x = CursorUtil.getColumnIndexOrThrow(_cursor, "p1x");
      final int _cursorIndexOfP1y = CursorUtil.getColumnIndexOrThrow(_cursor, "p1y");
      final int _cursorIndexOfP2x = CursorUtil.getColumnIndexOrThrow(_cursor, "p2x");
      final int _cursorIndexOfP2y = CursorUtil.getColumnIndexOrThrow(_cursor, "p2y");
      final int _cursorIndexOfP3x = CursorUtil.getColumnIndexOrThrow(_cursor, "p3x");
      final int _cursorIndexOfP3y = CursorUtil.getColumnIndexOrThrow(_cursor, "p3y");
      final int _cursorIndexOfP4x = CursorUtil.getColumnIndexOrThrow(_cursor, "p4x");
      final int _cursorIndexOfP4y = CursorUtil.getColumnIndexOrThrow(_cursor, "p4y");
      final int _cursorIndexOfMaskPath = CursorUtil.getColumnIndexOrThrow(_cursor, "maskPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfInputLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageId");
      final int _cursorIndexOfOutputLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageId");
      final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
      final int _cursorIndexOfOutputText = CursorUtil.getColumnIndexOrThrow(_cursor, "outputText");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<ImageDB> _result = new ArrayList<ImageDB>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row once, starting
      // with the first.
      while(_cursor.moveToNext()) {
        final ImageDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new ImageDB(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        final Integer _tmpDocId;
        if (_cursor.isNull(_cursorIndexOfDocId)) {
          _tmpDocId = null;
        } else {
          _tmpDocId = _cursor.getInt(_cursorIndexOfDocId);
        }
        _item.setDocId(_tmpDocId);
        _item.setOrderInDocument(_cursor.getInt(_cursorIndexOfOrderInDocument));
        _item.setP1x(_cursor.getInt(_cursorIndexOfP1x));
        _item.setP1y(_cursor.getInt(_cursorIndexOfP1y));
        _item.setP2x(_cursor.getInt(_cursorIndexOfP2x));
        _item.setP2y(_cursor.getInt(_cursorIndexOfP2y));
        _item.setP3x(_cursor.getInt(_cursorIndexOfP3x));
        _item.setP3y(_cursor.getInt(_cursorIndexOfP3y));
        _item.setP4x(_cursor.getInt(_cursorIndexOfP4x));
        _item.setP4y(_cursor.getInt(_cursorIndexOfP4y));
        _item.setMaskPath(_cursor.getString(_cursorIndexOfMaskPath));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        _item.setContrast(_cursor.getFloat(_cursorIndexOfContrast));
        _item.setSaturation(_cursor.getFloat(_cursorIndexOfSaturation));
        _item.setInputLanguageId(_cursor.getInt(_cursorIndexOfInputLanguageId));
        _item.setOutputLanguageId(_cursor.getInt(_cursorIndexOfOutputLanguageId));
        _item.setInputText(_cursor.getString(_cursorIndexOfInputText));
        _item.setOutputText(_cursor.getString(_cursorIndexOfOutputText));
        // Each row becomes a separate ImageDB, so changing one item does not affect the others.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ImageDB> getImagesForDocument(int docId) {
    // `docId = ?` never matches rows whose docId is NULL, so images with no document never appear
    // here. There is no ORDER BY, so results are not sorted by order_in_document. A caller that
    // needs page order must sort the list itself.
    final String _sql = "select * from image where docId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int docId is widened to long for the single argument slot acquired above.
    _statement.bindLong(_argIndex, docId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
      final int _cursorIndexOfOrderInDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "order_in_document");
      final int _cursorIndexOfP1x = CursorUtil.getColumnIndexOrThrow(_cursor, "p1x");
      final int _cursorIndexOfP1y = CursorUtil.getColumnIndexOrThrow(_cursor, "p1y");
      final int _cursorIndexOfP2x = CursorUtil.getColumnIndexOrThrow(_cursor, "p2x");
      final int _cursorIndexOfP2y = CursorUtil.getColumnIndexOrThrow(_cursor, "p2y");
      final int _cursorIndexOfP3x = CursorUtil.getColumnIndexOrThrow(_cursor, "p3x");
      final int _cursorIndexOfP3y = CursorUtil.getColumnIndexOrThrow(_cursor, "p3y");
      final int _cursorIndexOfP4x = CursorUtil.getColumnIndexOrThrow(_cursor, "p4x");
      final int _cursorIndexOfP4y = CursorUtil.getColumnIndexOrThrow(_cursor, "p4y");
      final int _cursorIndexOfMaskPath = CursorUtil.getColumnIndexOrThrow(_cursor, "maskPath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfContrast = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfInputLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "inputLanguageId");
      final int _cursorIndexOfOutputLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "outputLanguageId");
      final int _cursorIndexOfInputText = CursorUtil.getColumnIndexOrThrow(_cursor, "inputText");
      final int _cursorIndexOfOutputText = CursorUtil.getColumnIndexOrThrow(_cursor, "outputText");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the cursor's row count. A document with no images gives an empty list
      // rather than null.
      final List<ImageDB> _result = new ArrayList<ImageDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageDB _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new ImageDB(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        final Integer _tmpDocId;
        // The isNull check mirrors get(). Rows returned here all have the bound docId, since a
        // NULL docId cannot match the WHERE clause.
        if (_cursor.isNull(_cursorIndexOfDocId)) {
          _tmpDocId = null;
        } else {
          _tmpDocId = _cursor.getInt(_cursorIndexOfDocId);
        }
        _item.setDocId(_tmpDocId);
        _item.setOrderInDocument(_cursor.getInt(_cursorIndexOfOrderInDocument));
        _item.setP1x(_cursor.getInt(_cursorIndexOfP1x));
        _item.setP1y(_cursor.getInt(_cursorIndexOfP1y));
        _item.setP2x(_cursor.getInt(_cursorIndexOfP2x));
        _item.setP2y(_cursor.getInt(_cursorIndexOfP2y));
        _item.setP3x(_cursor.getInt(_cursorIndexOfP3x));
        _item.setP3y(_cursor.getInt(_cursorIndexOfP3y));
        _item.setP4x(_cursor.getInt(_cursorIndexOfP4x));
        _item.setP4y(_cursor.getInt(_cursorIndexOfP4y));
        _item.setMaskPath(_cursor.getString(_cursorIndexOfMaskPath));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        _item.setContrast(_cursor.getFloat(_cursorIndexOfContrast));
        _item.setSaturation(_cursor.getFloat(_cursorIndexOfSaturation));
        _item.setInputLanguageId(_cursor.getInt(_cursorIndexOfInputLanguageId));
        _item.setOutputLanguageId(_cursor.getInt(_cursorIndexOfOutputLanguageId));
        _item.setInputText(_cursor.getString(_cursorIndexOfInputText));
        _item.setOutputText(_cursor.getString(_cursorIndexOfOutputText));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen whether the loop completes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
