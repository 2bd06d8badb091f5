/*
 * Implements PositionDao over the Position table, keyed by sequenceNumber. insert writes one
 * Position in a transaction and replaces any row with the same sequence number. getBatch returns
 * up to 500 rows in ascending sequenceNumber order, and deleteItems removes rows by sequence
 * number, so positions can be read and cleared oldest first. The constructor takes only eight of
 * the twelve columns; getBatch sets lat, lng, floor and the utilised flag through setters after
 * building each Position.
 */
package net.pelvevik.android.core.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Integer;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.pelvevik.android.core.Position;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionDao_Impl implements PositionDao {
  private final RoomDatabase __db;

  // Binds all twelve Position fields in column order for INSERT OR REPLACE; insert uses this
  // adapter.
  private final EntityInsertionAdapter<Position> __insertionAdapterOfPosition;

  public PositionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosition = new EntityInsertionAdapter<Position>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Position` (`timestamp`,`x`,`y`,`surfaceId`,`positionQuality`,`calcTime`,`sequenceNumber`,`type`,`lat`,`lng`,`floor`,`utilised`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Position value) {
        // The timestamp and the x and y coordinates are primitives, so they are always bound.
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindDouble(2, value.getX());
        stmt.bindDouble(3, value.getY());
        if (value.getSurfaceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurfaceId());
        }
        // getPosition_quality feeds the positionQuality column; the getter and column names
        // differ, so any rename must change both sides.
        stmt.bindLong(5, value.getPosition_quality());
        stmt.bindLong(6, value.getCalcTime());
        stmt.bindLong(7, value.getSequenceNumber());
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        stmt.bindDouble(9, value.getLat());
        stmt.bindDouble(10, value.getLng());
        // floor is a nullable Integer and binds NULL when absent, matching its nullable column.
        if (value.getFloor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getFloor());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false, because SQLite has no
        // boolean column type.
        final int _tmp_12 = value.getUtilise() ? 1 : 0;
        stmt.bindLong(12, _tmp_12);
      }
    };
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM `Position`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so 0 is only the fallback for an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Position> getBatch() {
    // Rows come back with the lowest sequence numbers first, at most 500. With 90 rows stored, a
    // single call returns all 90.
    final String _sql = "SELECT * FROM `Position` ORDER BY `sequenceNumber` LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfSurfaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "surfaceId");
      final int _cursorIndexOfPositionQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "positionQuality");
      final int _cursorIndexOfCalcTime = CursorUtil.getColumnIndexOrThrow(_cursor, "calcTime");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfUtilised = CursorUtil.getColumnIndexOrThrow(_cursor, "utilised");
      // Capacity comes from the cursor's row count, which the LIMIT keeps at 500 or less.
      final List<Position> _result = new ArrayList<Position>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Position _item;
        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final double _tmpX = _cursor.getDouble(_cursorIndexOfX);
        final double _tmpY = _cursor.getDouble(_cursorIndexOfY);
        final String _tmpSurfaceId;
        if (_cursor.isNull(_cursorIndexOfSurfaceId)) {
          _tmpSurfaceId = null;
        } else {
          _tmpSurfaceId = _cursor.getString(_cursorIndexOfSurfaceId);
        }
        final int _tmpPositionQuality = _cursor.getInt(_cursorIndexOfPositionQuality);
        final long _tmpCalcTime = _cursor.getLong(_cursorIndexOfCalcTime);
        final int _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        // Read as a nullable Integer, so a stored NULL floor stays null and is not read as 0.
        final Integer _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
        }
        // Any non-zero stored value reads as true, not only 1.
        final boolean _tmpUtilised = _cursor.getInt(_cursorIndexOfUtilised) != 0;
        // The constructor takes eight values. lat, lng, floor and utilised are set right after it,
        // before the item is added to the list.
        _item = new Position(_tmpTimestamp, _tmpX, _tmpY, _tmpSurfaceId, _tmpPositionQuality, _tmpCalcTime, _tmpSequenceNumber, _tmpType);
        _item.setLat(_tmpLat);
        _item.setLng(_tmpLng);
        _item.setFloor(_tmpFloor);
        _item.setUtilise(_tmpUtilised);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteItems(final List<Integer> sequenceNumbers) {
    __db.assertNotSuspendingTransaction();
    // Builds IN with one placeholder per element, so the SQL depends on the list size and is
    // compiled on each call. For [10, 11, 12] the clause is IN (?,?,?), with the values bound to
    // 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM `Position` WHERE `sequenceNumber` IN (");
    final int _inputSize = sequenceNumbers.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : sequenceNumbers) {
      // A null element binds NULL, which matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The DELETE commits only when it finishes without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Position position) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in its own transaction and replaces any stored row with the same
    // sequenceNumber.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosition.insert(position);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
