/*
 * Implements LanguageInfoDAO against the LanguageInfoDB table through a RoomDatabase. insertAll
 * writes entities through a prepared insertion adapter inside a single transaction. getAll and
 * getLanguageBy run SQL through DBUtil.query and map each cursor row into a LanguageInfoDB by
 * column name. Boolean fields are stored as 0/1 integers and read back with != 0. Each read closes
 * its cursor and releases its pooled statement in finally, even when mapping throws.
 */
package com.peldatec.languageslist.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageInfoDAO_Impl implements LanguageInfoDAO {
  // The database that owns transactions and query execution for every method here.
  private final RoomDatabase __db;

  // Built once per DAO; it holds the insert statement and binds each entity to it in turn.
  private final EntityInsertionAdapter<LanguageInfoDB> __insertionAdapterOfLanguageInfoDB;

  public LanguageInfoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageInfoDB = new EntityInsertionAdapter<LanguageInfoDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a dbId of 0 into NULL so SQLite assigns a new autoincrement key: dbId
        // 0 gets the next free key, while dbId 5 is inserted as 5. OR ABORT makes a clash with an
        // existing dbId abort that statement with a constraint error.
        return "INSERT OR ABORT INTO `LanguageInfoDB` (`dbId`,`iso_639_1`,`isGoogleOcr`,`isValidOffline`,`isHuawei`,`fullCode`,`engName`,`id`,`oldIcon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageInfoDB value) {
        // Bind indexes follow the column order of the insert query: 1 is dbId through 9 is
        // oldIcon.
        stmt.bindLong(1, value.getDbId());
        // A null string binds as NULL, but every text column is NOT NULL, so such an insert fails
        // with a constraint error.
        if (value.getIso_639_1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIso_639_1());
        }
        // Booleans are written as 1 or 0.
        stmt.bindLong(3, value.isGoogleOcr() ? 1L : 0L);
        stmt.bindLong(4, value.isValidOffline() ? 1L : 0L);
        stmt.bindLong(5, value.isHuawei() ? 1L : 0L);
        if (value.getFullCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullCode());
        }
        if (value.getEngName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEngName());
        }
        // id is bound apart from dbId; it is the column getLanguageBy filters on.
        stmt.bindLong(8, value.getId());
        if (value.getOldIcon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOldIcon());
        }
      }
    };
  }

  @Override
  public void insertAll(final LanguageInfoDB... languageInfoDB) {
    // Guards against being called from within a coroutine-based transaction, which this blocking
    // call does not join.
    __db.assertNotSuspendingTransaction();
    // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch; for example, inserting three rows
    // where the second fails leaves none of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageInfoDB.insert(languageInfoDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LanguageInfoDB> getAll() {
    // SQLite table names are case-insensitive, so lowercase languageinfodb matches the
    // LanguageInfoDB table.
    final String _sql = "select * from languageinfodb";
    // Taken from a shared pool with 0 bind arguments; the release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of returning -1.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfIso6391 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_639_1");
      final int _cursorIndexOfIsGoogleOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleOcr");
      final int _cursorIndexOfIsValidOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isValidOffline");
      final int _cursorIndexOfIsHuawei = CursorUtil.getColumnIndexOrThrow(_cursor, "isHuawei");
      final int _cursorIndexOfFullCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fullCode");
      final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOldIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "oldIcon");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<LanguageInfoDB> _result = new ArrayList<LanguageInfoDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LanguageInfoDB _item;
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        final String _tmpIso_639_1;
        _tmpIso_639_1 = _cursor.getString(_cursorIndexOfIso6391);
        final boolean _tmpIsGoogleOcr;
        final int _tmpIsGoogleOcr1;
        _tmpIsGoogleOcr1 = _cursor.getInt(_cursorIndexOfIsGoogleOcr);
        // Any nonzero stored integer reads as true.
        _tmpIsGoogleOcr = _tmpIsGoogleOcr1 != 0;
        final boolean _tmpIsValidOffline;
        final int _tmpIsValidOffline1;
        _tmpIsValidOffline1 = _cursor.getInt(_cursorIndexOfIsValidOffline);
        _tmpIsValidOffline = _tmpIsValidOffline1 != 0;
        final boolean _tmpIsHuawei;
        final int _tmpIsHuawei1;
        _tmpIsHuawei1 = _cursor.getInt(_cursorIndexOfIsHuawei);
        _tmpIsHuawei = _tmpIsHuawei1 != 0;
        final String _tmpFullCode;
        _tmpFullCode = _cursor.getString(_cursorIndexOfFullCode);
        final String _tmpEngName;
        _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOldIcon;
        _tmpOldIcon = _cursor.getString(_cursorIndexOfOldIcon);
        // Argument order must match the LanguageInfoDB constructor: dbId, iso_639_1, the three
        // booleans, fullCode, engName, id, oldIcon.
        _item = new LanguageInfoDB(_tmpDbId,_tmpIso_639_1,_tmpIsGoogleOcr,_tmpIsValidOffline,_tmpIsHuawei,_tmpFullCode,_tmpEngName,_tmpId,_tmpOldIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LanguageInfoDB getLanguageBy(final int languageId) {
    // Filters on id, not on the dbId primary key. id has no index or uniqueness constraint, so
    // several rows can match.
    final String _sql = "select * from languageinfodb where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, languageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfIso6391 = CursorUtil.getColumnIndexOrThrow(_cursor, "iso_639_1");
      final int _cursorIndexOfIsGoogleOcr = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleOcr");
      final int _cursorIndexOfIsValidOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isValidOffline");
      final int _cursorIndexOfIsHuawei = CursorUtil.getColumnIndexOrThrow(_cursor, "isHuawei");
      final int _cursorIndexOfFullCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fullCode");
      final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOldIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "oldIcon");
      final LanguageInfoDB _result;
      // Only the first matching row is read; any others are ignored in whatever order SQLite
      // returns them.
      if(_cursor.moveToFirst()) {
        final int _tmpDbId;
        _tmpDbId = _cursor.getInt(_cursorIndexOfDbId);
        final String _tmpIso_639_1;
        _tmpIso_639_1 = _cursor.getString(_cursorIndexOfIso6391);
        final boolean _tmpIsGoogleOcr;
        final int _tmpIsGoogleOcr1;
        _tmpIsGoogleOcr1 = _cursor.getInt(_cursorIndexOfIsGoogleOcr);
        _tmpIsGoogleOcr = _tmpIsGoogleOcr1 != 0;
        final boolean _tmpIsValidOffline;
        final int _tmpIsValidOffline1;
        _tmpIsValidOffline1 = _cursor.getInt(_cursorIndexOfIsValidOffline);
        _tmpIsValidOffline = _tmpIsValidOffline1 != 0;
        final boolean _tmpIsHuawei;
        final int _tmpIsHuawei1;
        _tmpIsHuawei1 = _cursor.getInt(_cursorIndexOfIsHuawei);
        _tmpIsHuawei = _tmpIsHuawei1 != 0;
        final String _tmpFullCode;
        _tmpFullCode = _cursor.getString(_cursorIndexOfFullCode);
        final String _tmpEngName;
        _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOldIcon;
        _tmpOldIcon = _cursor.getString(_cursorIndexOfOldIcon);
        _result = new LanguageInfoDB(_tmpDbId,_tmpIso_639_1,_tmpIsGoogleOcr,_tmpIsValidOffline,_tmpIsHuawei,_tmpFullCode,_tmpEngName,_tmpId,_tmpOldIcon);
      } else {
        // When nothing matches, the method returns null rather than throwing, so callers must
        // check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
