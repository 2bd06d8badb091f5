/*
 * Implements BluetoothObservationDao over the BluetoothObservation table, which is read in batches
 * keyed by sequenceNumber. getBatch returns up to 500 rows with the lowest sequence numbers, count
 * reports how many rows are stored, and deleteItems removes the rows whose sequence numbers it is
 * given. Calling getBatch and then deleteItems with the returned numbers therefore moves through
 * the table oldest first. Queries use pooled statements released in finally, and the delete runs
 * in a transaction.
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
import net.pelvevik.android.core.modules.BluetoothObservation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BluetoothObservationDao_Impl implements BluetoothObservationDao {
  private final RoomDatabase __db;

  // Binds observedId, the two timestamps, rssi and sequenceNumber to the five placeholders in
  // column order. A sequence number that is already stored replaces its row.
  private final EntityInsertionAdapter<BluetoothObservation> __insertionAdapterOfBluetoothObservation;

  public BluetoothObservationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBluetoothObservation = new EntityInsertionAdapter<BluetoothObservation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BluetoothObservation` (`observedId`,`observationTimestamp`,`processTimestamp`,`rssi`,`sequenceNumber`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BluetoothObservation value) {
        // observedId is the only nullable field; the other four are primitives and always bound.
        if (value.getObservedId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObservedId());
        }
        stmt.bindLong(2, value.getObservationTimestamp());
        stmt.bindLong(3, value.getProcessTimestamp());
        stmt.bindLong(4, value.getRssi());
        stmt.bindLong(5, value.getSequenceNumber());
      }
    };
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM `BluetoothObservation`";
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
  public List<BluetoothObservation> getBatch() {
    // Ordering by the key before the limit gives the lowest sequence numbers first. With 1,200
    // rows stored, three rounds of getBatch plus deleteItems return 500, 500 and 200 rows.
    final String _sql = "SELECT * FROM `BluetoothObservation` ORDER BY `sequenceNumber` LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfObservedId = CursorUtil.getColumnIndexOrThrow(_cursor, "observedId");
      final int _cursorIndexOfObservationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "observationTimestamp");
      final int _cursorIndexOfProcessTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "processTimestamp");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      // Capacity comes from the cursor's row count, which the LIMIT keeps at 500 or less.
      final List<BluetoothObservation> _result = new ArrayList<BluetoothObservation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BluetoothObservation _item;
        final String _tmpObservedId;
        if (_cursor.isNull(_cursorIndexOfObservedId)) {
          _tmpObservedId = null;
        } else {
          _tmpObservedId = _cursor.getString(_cursorIndexOfObservedId);
        }
        final long _tmpObservationTimestamp = _cursor.getLong(_cursorIndexOfObservationTimestamp);
        final long _tmpProcessTimestamp = _cursor.getLong(_cursorIndexOfProcessTimestamp);
        final int _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
        // sequenceNumber is read as an int, the same type deleteItems takes back.
        final int _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item = new BluetoothObservation(_tmpObservedId, _tmpObservationTimestamp, _tmpProcessTimestamp, _tmpRssi, _tmpSequenceNumber);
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
    // The IN list gets one placeholder per element, so the SQL changes with the list size and is
    // compiled on each call instead of being shared. For [4, 9, 15] it reads IN (?,?,?), with 4, 9
    // and 15 bound to positions 1, 2 and 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM `BluetoothObservation` WHERE `sequenceNumber` IN (");
    final int _inputSize = sequenceNumbers.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : sequenceNumbers) {
      // A null element binds NULL, which matches no row in an IN test.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The compiled DELETE runs in a transaction, so the listed rows are removed together or not at
    // all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
