/*
 * Maps Settings objects to and from the Settings table through Room's RoomDatabase. The
 * constructor builds one reusable insertion adapter, and its SQL and bind order fix how each field
 * becomes a column. insert runs that adapter inside a transaction, and get reads at most one row
 * back by app key, rebuilding a Settings in the same field order. Booleans are stored as 1 or 0
 * and the two string lists as JSON text through StringListConverter. SQL NULL and Java null map
 * onto each other in both directions.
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
import net.pelvevik.android.core.modules.Settings;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  // Every query and transaction in this class runs against this database, and the insertion
  // adapter below uses it too.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, so the INSERT text lives in one
  // place.
  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a primary or unique key is deleted and the new
        // one written, instead of the insert failing. The thirteen placeholders are filled by
        // position in bind, so the column list and the bind indexes must change together.
        return "INSERT OR REPLACE INTO `Settings` (`appKey`,`beaconUUIDs`,`beaconNIDs`,`bluetoothCycleOnTime`,`bluetoothCycleOffTime`,`sendRawData`,`sendPositionData`,`sendBeaconBatteryLevel`,`startingTx`,`foregroundOnly`,`geoEnabled`,`geoMediumFrequency`,`geoHighFrequency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        // Each nullable field gets bindNull when absent, because the bind methods take primitives
        // or non-null strings.
        if (value.getAppKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppKey());
        }
        // The beacon lists are stored as JSON array text. A null list gives null and so a SQL
        // NULL, while an empty list gives "[]".
        final String _tmp_2 = StringListConverter.fromList(value.getBeaconUUIDs());
        if (_tmp_2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_2);
        }
        final String _tmp_3 = StringListConverter.fromList(value.getBeaconNIDs());
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_3);
        }
        // The null check must come first, because passing a null Long to bindLong would throw when
        // it is unboxed.
        if (value.getBluetoothCycleOnTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getBluetoothCycleOnTime());
        }
        if (value.getBluetoothCycleOffTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getBluetoothCycleOffTime());
        }
        // Three states are kept: null stays NULL, true becomes 1 and false becomes 0, so get can
        // tell an unset flag from false.
        final Integer _tmp_6 = value.getSendRawData() == null ? null : (value.getSendRawData() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_6);
        }
        final Integer _tmp_7 = value.getSendPositionData() == null ? null : (value.getSendPositionData() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_7);
        }
        final Integer _tmp_8 = value.getSendBeaconBatteryLevel() == null ? null : (value.getSendBeaconBatteryLevel() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_8);
        }
        if (value.getStartingTx() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getStartingTx());
        }
        final Integer _tmp_10 = value.getForegroundOnly() == null ? null : (value.getForegroundOnly() ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_10);
        }
        final Integer _tmp_11 = value.getGeoEnabled() == null ? null : (value.getGeoEnabled() ? 1 : 0);
        if (_tmp_11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_11);
        }
        if (value.getGeoMediumFrequency() == null) {
          stmt.bindNull(12);
        } else {
          // The Integer frequencies widen to long for bindLong and are read back with getInt.
          stmt.bindLong(12, value.getGeoMediumFrequency());
        }
        if (value.getGeoHighFrequency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getGeoHighFrequency());
        }
      }
    };
  }

  @Override
  public Settings get(final String appKey) {
    // LIMIT 1 and the single moveToFirst below mean only the first matching row is used. Because
    // appKey = NULL is never true in SQL, a null appKey matches no row and the method returns
    // null.
    final String _sql = "SELECT * FROM `Settings` WHERE `appKey` = ? LIMIT 1";
    // acquire takes a pooled query object with one argument slot, and the finally block must
    // release it so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appKey);
    }
    // Room check that throws when this blocking call is made from a context tied to a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument reads the cursor directly without copying it, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the code does not depend on the column order of SELECT *. A
      // missing column throws here, before any row is read.
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
      final int _cursorIndexOfBeaconUUIDs = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconUUIDs");
      final int _cursorIndexOfBeaconNIDs = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconNIDs");
      final int _cursorIndexOfBluetoothCycleOnTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothCycleOnTime");
      final int _cursorIndexOfBluetoothCycleOffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothCycleOffTime");
      final int _cursorIndexOfSendRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "sendRawData");
      final int _cursorIndexOfSendPositionData = CursorUtil.getColumnIndexOrThrow(_cursor, "sendPositionData");
      final int _cursorIndexOfSendBeaconBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sendBeaconBatteryLevel");
      final int _cursorIndexOfStartingTx = CursorUtil.getColumnIndexOrThrow(_cursor, "startingTx");
      final int _cursorIndexOfForegroundOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "foregroundOnly");
      final int _cursorIndexOfGeoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "geoEnabled");
      final int _cursorIndexOfGeoMediumFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "geoMediumFrequency");
      final int _cursorIndexOfGeoHighFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "geoHighFrequency");
      final Settings _result;
      // With no matching row the method returns null rather than a default Settings, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        final Settings _item;
        final String _tmpAppKey;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpAppKey = null;
        } else {
          _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
        }
        // A stored NULL becomes a null list, and text that toList cannot parse as JSON also comes
        // back null.
        final List<String> _tmpBeaconUUIDs = StringListConverter.toList(_cursor.isNull(_cursorIndexOfBeaconUUIDs) ? null : _cursor.getString(_cursorIndexOfBeaconUUIDs));
        final List<String> _tmpBeaconNIDs = StringListConverter.toList(_cursor.isNull(_cursorIndexOfBeaconNIDs) ? null : _cursor.getString(_cursorIndexOfBeaconNIDs));
        final Long _tmpBluetoothCycleOnTime;
        if (_cursor.isNull(_cursorIndexOfBluetoothCycleOnTime)) {
          _tmpBluetoothCycleOnTime = null;
        } else {
          _tmpBluetoothCycleOnTime = _cursor.getLong(_cursorIndexOfBluetoothCycleOnTime);
        }
        final Long _tmpBluetoothCycleOffTime;
        if (_cursor.isNull(_cursorIndexOfBluetoothCycleOffTime)) {
          _tmpBluetoothCycleOffTime = null;
        } else {
          _tmpBluetoothCycleOffTime = _cursor.getLong(_cursorIndexOfBluetoothCycleOffTime);
        }
        final Boolean _tmpSendRawData;
        if (_cursor.isNull(_cursorIndexOfSendRawData)) {
          _tmpSendRawData = null;
        } else {
          // Any non-zero stored integer reads as true, so a stored 2 loads as true.
          _tmpSendRawData = _cursor.getInt(_cursorIndexOfSendRawData) != 0;
        }
        final Boolean _tmpSendPositionData;
        if (_cursor.isNull(_cursorIndexOfSendPositionData)) {
          _tmpSendPositionData = null;
        } else {
          _tmpSendPositionData = _cursor.getInt(_cursorIndexOfSendPositionData) != 0;
        }
        final Boolean _tmpSendBeaconBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfSendBeaconBatteryLevel)) {
          _tmpSendBeaconBatteryLevel = null;
        } else {
          _tmpSendBeaconBatteryLevel = _cursor.getInt(_cursorIndexOfSendBeaconBatteryLevel) != 0;
        }
        final Double _tmpStartingTx;
        if (_cursor.isNull(_cursorIndexOfStartingTx)) {
          _tmpStartingTx = null;
        } else {
          _tmpStartingTx = _cursor.getDouble(_cursorIndexOfStartingTx);
        }
        final Boolean _tmpForegroundOnly;
        if (_cursor.isNull(_cursorIndexOfForegroundOnly)) {
          _tmpForegroundOnly = null;
        } else {
          _tmpForegroundOnly = _cursor.getInt(_cursorIndexOfForegroundOnly) != 0;
        }
        final Boolean _tmpGeoEnabled;
        if (_cursor.isNull(_cursorIndexOfGeoEnabled)) {
          _tmpGeoEnabled = null;
        } else {
          _tmpGeoEnabled = _cursor.getInt(_cursorIndexOfGeoEnabled) != 0;
        }
        final Integer _tmpGeoMediumFrequency;
        if (_cursor.isNull(_cursorIndexOfGeoMediumFrequency)) {
          _tmpGeoMediumFrequency = null;
        } else {
          _tmpGeoMediumFrequency = _cursor.getInt(_cursorIndexOfGeoMediumFrequency);
        }
        final Integer _tmpGeoHighFrequency;
        if (_cursor.isNull(_cursorIndexOfGeoHighFrequency)) {
          _tmpGeoHighFrequency = null;
        } else {
          _tmpGeoHighFrequency = _cursor.getInt(_cursorIndexOfGeoHighFrequency);
        }
        // The arguments follow the same field order as the INSERT column list.
        _item = new Settings(_tmpAppKey, _tmpBeaconUUIDs, _tmpBeaconNIDs, _tmpBluetoothCycleOnTime, _tmpBluetoothCycleOffTime, _tmpSendRawData, _tmpSendPositionData, _tmpSendBeaconBatteryLevel, _tmpStartingTx, _tmpForegroundOnly, _tmpGeoEnabled, _tmpGeoMediumFrequency, _tmpGeoHighFrequency);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Settings settings) {
    // Even a single-row insert runs in a transaction. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettings.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lists the type-converter classes Room must be given for this DAO. It is empty because
  // StringListConverter is called directly as static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
