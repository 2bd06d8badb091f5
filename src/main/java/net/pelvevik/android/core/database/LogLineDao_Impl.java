/*
 * Implements LogLineDao over the LogLine table, which is read in batches keyed by sequenceNumber.
 * getBatch returns up to 500 rows in ascending sequenceNumber order, count reports how many rows
 * are stored, and deleteItems removes rows by sequence number. Pairing a getBatch with a
 * deleteItems of its sequence numbers therefore works through the log oldest first. Reads release
 * their pooled query in finally, and the delete runs in a transaction.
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
import net.pelvevik.android.core.modules.LogLine;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogLineDao_Impl implements LogLineDao {
  private final RoomDatabase __db;

  // Binds log, timestamp and sequenceNumber in column order. A sequence number that is already
  // stored replaces its row.
  private final EntityInsertionAdapter<LogLine> __insertionAdapterOfLogLine;

  public LogLineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogLine = new EntityInsertionAdapter<LogLine>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LogLine` (`log`,`timestamp`,`sequenceNumber`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogLine value) {
        // Only the log text may be NULL; timestamp and sequenceNumber are primitives and always
        // bound.
        if (value.getLog() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLog());
        }
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getSequenceNumber());
      }
    };
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM `LogLine`";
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
  public List<LogLine> getBatch() {
    // With 730 rows stored, this returns sequence numbers in ascending order, 500 rows at most.
    // Once those are deleted, the next call returns the remaining 230.
    final String _sql = "SELECT * FROM `LogLine` ORDER BY `sequenceNumber` LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      // Capacity comes from the cursor's row count, which the LIMIT keeps at 500 or less.
      final List<LogLine> _result = new ArrayList<LogLine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogLine _item;
        final String _tmpLog;
        if (_cursor.isNull(_cursorIndexOfLog)) {
          _tmpLog = null;
        } else {
          _tmpLog = _cursor.getString(_cursorIndexOfLog);
        }
        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item = new LogLine(_tmpLog, _tmpTimestamp, _tmpSequenceNumber);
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
    // compiled on each call. For [2, 5] the clause is IN (?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM `LogLine` WHERE `sequenceNumber` IN (");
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
    // The DELETE commits only when it finishes without throwing; otherwise endTransaction rolls it
    // back.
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
