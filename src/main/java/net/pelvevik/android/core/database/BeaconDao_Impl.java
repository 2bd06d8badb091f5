/*
 * Implements BeaconDao over the Beacon table of the database passed in. Each read acquires a
 * pooled RoomSQLiteQuery, binds the app key, runs it with DBUtil.query, and closes the cursor and
 * releases the query in finally. Writes run inside a database transaction. insertAll replaces rows
 * whose rfid is already stored. The beacon type is written as the enum name and read back with
 * valueOf.
 */
package net.pelvevik.android.core.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.pelvevik.android.core.modules.Beacon;
import net.pelvevik.android.core.modules.BeaconType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BeaconDao_Impl implements BeaconDao {
  private final RoomDatabase __db;

  // Binds a Beacon's six fields to the placeholders in column order. A Beacon whose rfid is
  // already stored replaces the old row.
  private final EntityInsertionAdapter<Beacon> __insertionAdapterOfBeacon;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BeaconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeacon = new EntityInsertionAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Beacon` (`rfid`,`surfaceId`,`encryptedString`,`preEncryptedValueLength`,`appKey`,`beaconType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beacon value) {
        // A null rfid binds NULL into the NOT NULL key column, which has no default, so SQLite
        // rejects the row and the insert throws.
        if (value.getRfid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRfid());
        }
        if (value.getSurfaceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSurfaceId());
        }
        if (value.getEncryptedString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEncryptedString());
        }
        // preEncryptedValueLength is a primitive, so it is always bound and never NULL.
        stmt.bindLong(4, value.getPreEncryptedValueLength());
        if (value.getAppKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppKey());
        }
        if (value.getBeaconType() == null) {
          stmt.bindNull(6);
        } else {
          // The enum is stored by name(). If a BeaconType constant is renamed, rows already stored
          // can no longer be read by valueOf in getAll.
          stmt.bindString(6, value.getBeaconType().name());
        }
      }
    };
    // The DELETE is compiled once and shared; deleteAll takes it with acquire and hands it back
    // with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Beacon`";
        return _query;
      }
    };
  }

  @Override
  public int count(final String appKey) {
    final String _sql = "SELECT COUNT(*) FROM `Beacon` WHERE `appKey` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null appKey binds NULL. Because `appKey = NULL` is never true in SQL, the count is then 0,
    // even when rows with a NULL appKey exist.
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // Throws if this blocking query is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally stops both from leaking when
      // a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Beacon> getAll(final String appKey) {
    final String _sql = "SELECT * FROM `Beacon` WHERE `appKey` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same NULL rule as count: a null appKey gives an empty list.
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfRfid = CursorUtil.getColumnIndexOrThrow(_cursor, "rfid");
      final int _cursorIndexOfSurfaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "surfaceId");
      final int _cursorIndexOfEncryptedString = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedString");
      final int _cursorIndexOfPreEncryptedValueLength = CursorUtil.getColumnIndexOrThrow(_cursor, "preEncryptedValueLength");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
      final int _cursorIndexOfBeaconType = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconType");
      final List<Beacon> _result = new ArrayList<Beacon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Beacon _item;
        final String _tmpRfid;
        if (_cursor.isNull(_cursorIndexOfRfid)) {
          _tmpRfid = null;
        } else {
          _tmpRfid = _cursor.getString(_cursorIndexOfRfid);
        }
        final String _tmpSurfaceId;
        if (_cursor.isNull(_cursorIndexOfSurfaceId)) {
          _tmpSurfaceId = null;
        } else {
          _tmpSurfaceId = _cursor.getString(_cursorIndexOfSurfaceId);
        }
        final String _tmpEncryptedString;
        if (_cursor.isNull(_cursorIndexOfEncryptedString)) {
          _tmpEncryptedString = null;
        } else {
          _tmpEncryptedString = _cursor.getString(_cursorIndexOfEncryptedString);
        }
        // Read straight as an int, since the column is NOT NULL.
        final int _tmpPreEncryptedValueLength = _cursor.getInt(_cursorIndexOfPreEncryptedValueLength);
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        // valueOf throws IllegalArgumentException for a stored name that matches no constant, and
        // that ends the whole read.
        final BeaconType _tmpBeaconType = _cursor.isNull(_cursorIndexOfBeaconType) ? null : BeaconType.valueOf(_cursor.getString(_cursorIndexOfBeaconType));
        _item = new Beacon(_tmpRfid, _tmpSurfaceId, _tmpEncryptedString, _tmpPreEncryptedValueLength, _tmpAppKey, _tmpBeaconType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<Beacon> beacons) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction: if any row throws, none of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeacon.insert(beacons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned even when the delete throws.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
