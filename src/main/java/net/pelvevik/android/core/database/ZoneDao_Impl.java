/*
 * Room data access for GeoZone rows. insertAll writes a list in one transaction through an INSERT
 * OR REPLACE adapter, and getAll reads every row with a given appKey back into GeoZone objects.
 * Both methods run on the RoomDatabase passed to the constructor, which also builds the insertion
 * adapter. The adapter binds the six columns by position, while the query maps them back by column
 * name. A row that clashes with an existing one on a unique or primary key replaces that row
 * instead of failing.
 */
package net.pelvevik.android.core.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
import net.pelvevik.android.core.modules.GeoZone;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZoneDao_Impl implements ZoneDao {
  // Database that both methods run on; the insertion adapter is bound to this same instance.
  private final RoomDatabase __db;

  // Binds one GeoZone to the six placeholders of createQuery, in the column order id, appKey, lat,
  // lng, radius1, radius2.
  private final EntityInsertionAdapter<GeoZone> __insertionAdapterOfGeoZone;

  public ZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeoZone = new EntityInsertionAdapter<GeoZone>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a conflicting row and writes the new one, so inserting the same zones
        // again leaves one copy of each.
        return "INSERT OR REPLACE INTO `GeoZone` (`id`,`appKey`,`lat`,`lng`,`radius1`,`radius2`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeoZone value) {
        // Placeholders are 1-based. A null id or appKey goes through bindNull rather than
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAppKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppKey());
        }
        // The numeric fields have no null branch and are bound directly; the radius values go
        // through bindLong.
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLng());
        stmt.bindLong(5, value.getRadius1());
        stmt.bindLong(6, value.getRadius2());
      }
    };
  }

  @Override
  public List<GeoZone> getAll(final String appKey) {
    final String _sql = "SELECT * FROM `GeoZone` WHERE `appKey` = ?";
    // Takes a query with one argument slot from Room's pool; the finally block releases it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null appKey is bound as NULL. Since = never matches NULL in SQL, the result is then an
    // empty list.
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // Throws if this thread is inside a suspending Room transaction, which this blocking query
    // must not run in.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the column order of SELECT * does not
      // matter. A missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfRadius1 = CursorUtil.getColumnIndexOrThrow(_cursor, "radius1");
      final int _cursorIndexOfRadius2 = CursorUtil.getColumnIndexOrThrow(_cursor, "radius2");
      // getCount presizes the list. No matching rows give an empty list, never null.
      final List<GeoZone> _result = new ArrayList<GeoZone>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeoZone _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        // Unlike id and appKey, the lat, lng and radius columns are read without a null check.
        final double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final int _tmpRadius1 = _cursor.getInt(_cursorIndexOfRadius1);
        final int _tmpRadius2 = _cursor.getInt(_cursorIndexOfRadius2);
        _item = new GeoZone(_tmpId, _tmpAppKey, _tmpLat, _tmpLng, _tmpRadius1, _tmpRadius2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<GeoZone> zones) {
    __db.assertNotSuspendingTransaction();
    // All zones go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction discards every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeoZone.insert(zones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because every column maps to a string, double or int field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
