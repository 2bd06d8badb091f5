/*
 * Reads and removes rows in the Room-backed Step table. count reports how many rows are stored,
 * getBatch returns up to 500 rows with the lowest sequence numbers first, and deleteItems removes
 * rows by sequence number in one transaction. Deleting the sequence numbers of a returned batch
 * leaves the next rows in sequence order at the front for the following getBatch call. The
 * constructor's insertion adapter binds a Step's four fields in column order.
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
import net.pelvevik.android.core.modules.Step;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StepDao_Impl implements StepDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Step> __insertionAdapterOfStep;

  public StepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStep = new EntityInsertionAdapter<Step>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a Step whose key already exists overwrite the stored row rather than
        // fail.
        return "INSERT OR REPLACE INTO `Step` (`observationTimestamp`,`processTimestamp`,`heading`,`sequenceNumber`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Step value) {
        // The timestamps and the sequence number are primitives and are always bound; only heading
        // may be NULL.
        stmt.bindLong(1, value.getObservationTimestamp());
        stmt.bindLong(2, value.getProcessTimestamp());
        if (value.getHeading() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getHeading());
        }
        stmt.bindLong(4, value.getSequenceNumber());
      }
    };
  }

  @Override
  public int count() {
    // COUNT(*) always yields one row, so the 0 fallback only covers a cursor with no first row.
    final String _sql = "SELECT COUNT(*) FROM `Step`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
  public List<Step> getBatch() {
    // Rows come back in ascending sequenceNumber order, capped at 500. With 1,200 rows, the first
    // call returns the 500 lowest numbers, and once those are deleted the next call returns the
    // following 500.
    final String _sql = "SELECT * FROM `Step` ORDER BY `sequenceNumber` LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfObservationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "observationTimestamp");
      final int _cursorIndexOfProcessTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "processTimestamp");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sequenceNumber");
      // The list is presized to the cursor's row count, which is at most 500.
      final List<Step> _result = new ArrayList<Step>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Step _item;
        final long _tmpObservationTimestamp = _cursor.getLong(_cursorIndexOfObservationTimestamp);
        final long _tmpProcessTimestamp = _cursor.getLong(_cursorIndexOfProcessTimestamp);
        final Double _tmpHeading;
        if (_cursor.isNull(_cursorIndexOfHeading)) {
          _tmpHeading = null;
        } else {
          _tmpHeading = _cursor.getDouble(_cursorIndexOfHeading);
        }
        final int _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
        _item = new Step(_tmpObservationTimestamp, _tmpProcessTimestamp, _tmpHeading, _tmpSequenceNumber);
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
    // The IN list gets one placeholder per number, so the SQL text depends on the list size. For
    // [3, 4, 7] it becomes DELETE FROM `Step` WHERE `sequenceNumber` IN (?,?,?), with 3, 4 and 7
    // bound at indexes 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM `Step` WHERE `sequenceNumber` IN (");
    final int _inputSize = sequenceNumbers.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled outside the transaction but only executed inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : sequenceNumbers) {
      // A null element binds as NULL, which IN never matches, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // All matching rows are removed by one statement, and if it throws, endTransaction rolls the
      // delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because no type-converter classes are needed for Step's columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
