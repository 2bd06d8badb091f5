/*
 * Stores and loads Surface objects in the Surface table through Room. insertAll writes a whole
 * list inside a single transaction, using one reusable insertion adapter. getAll returns every
 * surface whose appKey equals the argument, rebuilding each one from sixteen columns in the same
 * order as the INSERT column list. The origin coordinates and the geoConversion flag are
 * primitives and are always stored; every other field may be NULL and comes back as null.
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
import net.pelvevik.android.core.modules.Surface;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurfaceDao_Impl implements SurfaceDao {
  // The adapter and both DAO methods use this database for their queries and transactions.
  private final RoomDatabase __db;

  // Created once, so each insertAll reuses the same INSERT text.
  private final EntityInsertionAdapter<Surface> __insertionAdapterOfSurface;

  public SurfaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurface = new EntityInsertionAdapter<Surface>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clash on a primary or unique key into replacing the stored row
        // instead of failing. The sixteen placeholders are filled by index in bind, so the column
        // order and the bind indexes must stay in step.
        return "INSERT OR REPLACE INTO `Surface` (`surfaceId`,`name`,`originLat`,`originLng`,`appKey`,`floor`,`geoConversion`,`xCorrectionScale`,`yCorrectionScale`,`type`,`versions`,`zoom`,`maxX`,`minY`,`xScalingFactor`,`yScalingFactor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Surface value) {
        // String and boxed fields are checked for null first, because binding a null string or
        // unboxing a null number would throw.
        if (value.getSurfaceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSurfaceId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // originLat and originLng are primitive doubles, so they are always bound and are never
        // NULL.
        stmt.bindDouble(3, value.getOriginLat());
        stmt.bindDouble(4, value.getOriginLng());
        if (value.getAppKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppKey());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFloor());
        }
        // This primitive flag is stored as 1 or 0 and has no NULL state, unlike the Boolean flags
        // in Settings.
        final int _tmp_7 = value.isGeoConversion() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        if (value.getXCorrectionScale() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getXCorrectionScale());
        }
        if (value.getYCorrectionScale() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getYCorrectionScale());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getVersions() == null) {
          stmt.bindNull(11);
        } else {
          // versions and zoom are Integers; they widen to long for bindLong and are read back
          // through getInt.
          stmt.bindLong(11, value.getVersions());
        }
        if (value.getZoom() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getZoom());
        }
        if (value.getMaxX() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getMaxX());
        }
        if (value.getMinY() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getMinY());
        }
        if (value.getXScalingFactor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getXScalingFactor());
        }
        if (value.getYScalingFactor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getYScalingFactor());
        }
      }
    };
  }

  @Override
  public List<Surface> getAll(final String appKey) {
    // There is no LIMIT, so every matching surface is returned. With a null appKey, the condition
    // appKey = NULL is never true and the list is empty.
    final String _sql = "SELECT * FROM `Surface` WHERE `appKey` = ?";
    // A pooled query with one argument slot, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // Throws when this blocking call runs in a context tied to a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Reads the cursor directly without copying it (false), with no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so a missing column throws
      // here rather than partway through the rows.
      final int _cursorIndexOfSurfaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "surfaceId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOriginLat = CursorUtil.getColumnIndexOrThrow(_cursor, "originLat");
      final int _cursorIndexOfOriginLng = CursorUtil.getColumnIndexOrThrow(_cursor, "originLng");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfGeoConversion = CursorUtil.getColumnIndexOrThrow(_cursor, "geoConversion");
      final int _cursorIndexOfXCorrectionScale = CursorUtil.getColumnIndexOrThrow(_cursor, "xCorrectionScale");
      final int _cursorIndexOfYCorrectionScale = CursorUtil.getColumnIndexOrThrow(_cursor, "yCorrectionScale");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVersions = CursorUtil.getColumnIndexOrThrow(_cursor, "versions");
      final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
      final int _cursorIndexOfMaxX = CursorUtil.getColumnIndexOrThrow(_cursor, "maxX");
      final int _cursorIndexOfMinY = CursorUtil.getColumnIndexOrThrow(_cursor, "minY");
      final int _cursorIndexOfXScalingFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "xScalingFactor");
      final int _cursorIndexOfYScalingFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "yScalingFactor");
      // The list is presized to the row count, and with no matching rows the method returns an
      // empty list, never null.
      final List<Surface> _result = new ArrayList<Surface>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Surface _item;
        final String _tmpSurfaceId;
        if (_cursor.isNull(_cursorIndexOfSurfaceId)) {
          _tmpSurfaceId = null;
        } else {
          _tmpSurfaceId = _cursor.getString(_cursorIndexOfSurfaceId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // Read without an isNull check because these columns map to primitive doubles.
        final double _tmpOriginLat = _cursor.getDouble(_cursorIndexOfOriginLat);
        final double _tmpOriginLng = _cursor.getDouble(_cursorIndexOfOriginLng);
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        final Integer _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
        }
        // Any non-zero stored value reads as true.
        final boolean _tmpGeoConversion = _cursor.getInt(_cursorIndexOfGeoConversion) != 0;
        final Double _tmpXCorrectionScale;
        if (_cursor.isNull(_cursorIndexOfXCorrectionScale)) {
          _tmpXCorrectionScale = null;
        } else {
          _tmpXCorrectionScale = _cursor.getDouble(_cursorIndexOfXCorrectionScale);
        }
        final Double _tmpYCorrectionScale;
        if (_cursor.isNull(_cursorIndexOfYCorrectionScale)) {
          _tmpYCorrectionScale = null;
        } else {
          _tmpYCorrectionScale = _cursor.getDouble(_cursorIndexOfYCorrectionScale);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final Integer _tmpVersions;
        if (_cursor.isNull(_cursorIndexOfVersions)) {
          _tmpVersions = null;
        } else {
          _tmpVersions = _cursor.getInt(_cursorIndexOfVersions);
        }
        final Integer _tmpZoom;
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _tmpZoom = null;
        } else {
          _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
        }
        final Double _tmpMaxX;
        if (_cursor.isNull(_cursorIndexOfMaxX)) {
          _tmpMaxX = null;
        } else {
          _tmpMaxX = _cursor.getDouble(_cursorIndexOfMaxX);
        }
        final Double _tmpMinY;
        if (_cursor.isNull(_cursorIndexOfMinY)) {
          _tmpMinY = null;
        } else {
          _tmpMinY = _cursor.getDouble(_cursorIndexOfMinY);
        }
        final Double _tmpXScalingFactor;
        if (_cursor.isNull(_cursorIndexOfXScalingFactor)) {
          _tmpXScalingFactor = null;
        } else {
          _tmpXScalingFactor = _cursor.getDouble(_cursorIndexOfXScalingFactor);
        }
        final Double _tmpYScalingFactor;
        if (_cursor.isNull(_cursorIndexOfYScalingFactor)) {
          _tmpYScalingFactor = null;
        } else {
          _tmpYScalingFactor = _cursor.getDouble(_cursorIndexOfYScalingFactor);
        }
        // The positional arguments mirror the INSERT column order. Adding a column means changing
        // the INSERT, bind, the lookups above and this call together.
        _item = new Surface(_tmpSurfaceId, _tmpName, _tmpOriginLat, _tmpOriginLng, _tmpAppKey, _tmpFloor, _tmpGeoConversion, _tmpXCorrectionScale, _tmpYCorrectionScale, _tmpType, _tmpVersions, _tmpZoom, _tmpMaxX, _tmpMinY, _tmpXScalingFactor, _tmpYScalingFactor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if building a Surface throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<Surface> surfaces) {
    // One transaction covers the whole list, and the adapter runs the INSERT once per element. If
    // any row throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // nothing from the list is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurface.insert(surfaces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Room needs no type-converter classes here, because every Surface field maps to a plain column
  // type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
