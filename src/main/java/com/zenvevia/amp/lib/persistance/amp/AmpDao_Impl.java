/*
 * Reads the app's content tables (Item, ItemSubItem, ItemExtraProperties, ItemKeywords, Keywords
 * and AppDomainSettings) and copies each result row into a plain object. Most methods follow the
 * same path. They acquire a pooled RoomSQLiteQuery sized to the number of ? slots, bind arguments
 * by 1-based position, run a blocking query, copy each cursor row into a new object with SQL NULL
 * mapped to Java null, and close the cursor and release the statement in a finally block. Methods
 * that take a list or array build their SQL at call time, with one placeholder per element. The
 * only shared state is __db, and getAllAppDomainSettings is the one method that runs through
 * CoroutinesRoom instead of on the caller's thread.
 */
package com.zenvevia.amp.lib.persistance.amp;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each AmpDao method builds a fresh statement and cursor, so no call depends on an earlier one.
 * The class holds nothing besides the database handle, and concurrent callers share only that
 * handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmpDao_Impl implements AmpDao {
  // Every query in the class runs against this database. It is set once in the constructor, so all
  // methods see the same tables and the same transaction state.
  private final RoomDatabase __db;

  // Stores the handle without touching the database. Every read is issued later, by the individual
  // methods.
  public AmpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns every ItemExtraProperties row as a fully populated object. The query has no ORDER BY,
  // so the order is whatever SQLite yields. An empty table gives an empty list, not null.
  @Override
  public List<ItemExtraProperties> getAllItemExtraProperties() {
    final String _sql = "SELECT * FROM ItemExtraProperties";
    // acquire reuses a pooled statement object when one is free. The 0 is the number of ? slots,
    // so nothing needs binding before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room guard that throws when this blocking query is issued from within a suspending
    // (coroutine) transaction context. It runs before any cursor is opened, so a rejected call
    // leaves nothing to close.
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of first copying it into memory. null means no
    // cancellation signal is attached, so the read runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A renamed or missing column
      // throws here, before any row is copied, instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "PropertyName");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
      // The list is pre-sized to the cursor's row count, so it never has to grow while rows are
      // copied.
      final List<ItemExtraProperties> _result = new ArrayList<ItemExtraProperties>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemExtraProperties _item;
        final Integer _tmpId;
        // isNull is checked before getInt so that a NULL _id becomes a null Integer. Going
        // straight to getInt would give a primitive number and lose the difference between NULL
        // and a stored value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(_cursorIndexOfPropertyName)) {
          _tmpPropertyName = null;
        } else {
          // Strings follow the same pattern: NULL maps to null, never to an empty string.
          _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
        }
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        // The five values are passed in the order they were read. Reordering them would silently
        // swap same-typed fields such as the id and ItemId, because both are Integer.
        _item = new ItemExtraProperties(_tmpId,_tmpItemId,_tmpPropertyName,_tmpRevision,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // For one property name, returns every item that has it and the stored value. Each result is a
  // partial ItemExtraProperties holding only ItemId and Value; id, PropertyName and Revision are
  // left null.
  @Override
  public List<ItemExtraProperties> getItemExtraProperties(final String propertyName) {
    final String _sql = "SELECT ItemId,Value FROM ItemExtraProperties WHERE PropertyName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL. PropertyName = NULL is never true in SQLite, so a null
    // argument yields an empty list rather than the rows whose name is NULL.
    if (propertyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyName);
    }
    __db.assertNotSuspendingTransaction();
    // The name is already bound at slot 1 when the query starts. The cursor stays open until the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No name lookup is needed because positions 0 and 1 follow the SELECT list (ItemId, Value).
      // Changing that list means changing these indices as well.
      final List<ItemExtraProperties> _result = new ArrayList<ItemExtraProperties>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemExtraProperties _item;
        final Integer _tmpItemId;
        // A NULL ItemId is kept as null, so it is not confused with an item whose id is 0.
        if (_cursor.isNull(0)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(0);
        }
        final String _tmpValue;
        if (_cursor.isNull(1)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(1);
        }
        // Unselected fields are filled with null. Callers therefore cannot tell a field this query
        // skipped from a stored NULL.
        _item = new ItemExtraProperties(null,_tmpItemId,null,null,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the name and value of every extra property of one item. For an item with properties A=1
  // and B=2 it returns two objects, each with only PropertyName and Value set. An item with no
  // properties gives an empty list.
  @Override
  public List<ItemExtraProperties> getItemExtraProperties(final int itemId) {
    final String _sql = "SELECT PropertyName,Value FROM ItemExtraProperties WHERE ItemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding. bindLong is how every integer argument in this class
    // is bound.
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemExtraProperties> _result = new ArrayList<ItemExtraProperties>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemExtraProperties _item;
        final String _tmpPropertyName;
        // Here column 0 is PropertyName and column 1 is Value. This differs from the ItemId/Value
        // layout of the String overload, although both build the same type.
        if (_cursor.isNull(0)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(0);
        }
        final String _tmpValue;
        if (_cursor.isNull(1)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(1);
        }
        _item = new ItemExtraProperties(null,null,_tmpPropertyName,null,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one named property of one item. The result is a list because the LIKE match can hit
  // more than one row, and the objects carry only PropertyName and Value.
  @Override
  public List<ItemExtraProperties> getItemExtraProperty(final int itemId, final String propertyName) {
    // The code adds no wildcards, so a plain name matches only itself, ignoring ASCII case under
    // SQLite's default LIKE. A caller passing % or _ gets pattern matching instead.
    final String _sql = "\n"
            + "        SELECT PropertyName,Value FROM ItemExtraProperties WHERE PropertyName LIKE ? \n"
            + "        AND ItemId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Slots follow the placeholders in the SQL, not the parameter order. The name goes to slot 1
    // for PropertyName LIKE ?, and itemId goes to slot 2 for ItemId = ?, even though itemId is the
    // first parameter.
    int _argIndex = 1;
    if (propertyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows are copied in the order the cursor yields them. Without an ORDER BY, several LIKE
      // matches come back in no guaranteed order.
      final List<ItemExtraProperties> _result = new ArrayList<ItemExtraProperties>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemExtraProperties _item;
        final String _tmpPropertyName;
        if (_cursor.isNull(0)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(0);
        }
        final String _tmpValue;
        if (_cursor.isNull(1)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(1);
        }
        _item = new ItemExtraProperties(null,null,_tmpPropertyName,null,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read of the whole AppDomainSettings table. The Continuation parameter and Object
  // return are how a Kotlin suspend function appears from Java, so the returned value is either
  // the list itself or a suspension marker that execute resolves later.
  @Override
  public Object getAllAppDomainSettings(Continuation<? super List<AppDomainSetting>> continuation) {
    // The statement is acquired on the caller's thread, before the coroutine work is scheduled. It
    // is released later, on whichever thread runs the Callable.
    final String _sql = "SELECT * FROM AppDomainSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute, which cancels it if the awaiting coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened around the read. Unlike the blocking methods, this one
    // has no assertNotSuspendingTransaction check beforehand.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AppDomainSetting>>() {
      @Override
      public List<AppDomainSetting> call() throws Exception {
        // The cursor is opened inside call(), so all reading happens on the thread that execute
        // runs the Callable on.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Names are resolved once per call. A column missing from AppDomainSettings throws from
          // inside the Callable, and the failure reaches the awaiting coroutine.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
          final List<AppDomainSetting> _result = new ArrayList<AppDomainSetting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppDomainSetting _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpRevision;
            if (_cursor.isNull(_cursorIndexOfRevision)) {
              _tmpRevision = null;
            } else {
              _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // Values are passed in read order: _id, Name, Revision, Value. getAppDomainSetting
            // builds AppDomainSetting the same way, so both must change together if the
            // constructor changes.
            _item = new AppDomainSetting(_tmpId,_tmpName,_tmpRevision,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Release happens in the Callable's finally block. The statement therefore stays
          // acquired until the background read completes or fails.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns full AppDomainSetting objects whose name matches the argument under LIKE. Without
  // wildcards in the argument this is a whole-name match that ignores ASCII case, and several rows
  // can still match.
  @Override
  public List<AppDomainSetting> getAppDomainSetting(final String propertyName) {
    // The SQL writes name in lower case while the cursor reads Name. SQLite treats column names
    // case-insensitively, so both refer to the same column.
    final String _sql = "SELECT * FROM AppDomainSettings WHERE name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. name LIKE NULL is never true, so no settings are returned.
    if (propertyName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyName);
    }
    // This overload blocks the caller, unlike the suspending getAllAppDomainSettings, so it goes
    // through the same guard as the other synchronous reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
      final List<AppDomainSetting> _result = new ArrayList<AppDomainSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppDomainSetting _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new AppDomainSetting(_tmpId,_tmpName,_tmpRevision,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the ParentId of the first ItemSubItem row for this child, or 0 when the child has no
  // row. There is no ORDER BY, so if the child sits under several parents, which one comes first
  // is not fixed.
  @Override
  public int getParentIdForItem(final int childId) {
    final String _sql = "SELECT ParentId FROM ItemSubItem WHERE ChildId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst is false on an empty result, which is mapped to 0. Callers cannot tell a
      // missing child from one stored with ParentId 0, the same value getRootChildId uses to find
      // the root.
      if(_cursor.moveToFirst()) {
        // There is no isNull check here because the method returns a primitive int. The value is
        // read directly through getInt.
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

  // Collects the ItemSubItem _id of every placement of one item. An item linked under three
  // parents yields three ids, and an unlinked item yields an empty list.
  @Override
  public List<Integer> getItemSubItemIdsForItem(final int id) {
    final String _sql = "SELECT _id FROM ItemSubItem WHERE ChildId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Each id is boxed, and a NULL _id is kept as a null element rather than skipped. The list
        // length therefore always equals the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The inverse of getItemSubItemIdsForItem: maps one ItemSubItem _id back to the item it places.
  // It returns 0 when no row has that _id, so 0 doubles as "not found".
  @Override
  public int getItemIdForItemSubItem(final int id) {
    final String _sql = "SELECT ChildId FROM ItemSubItem WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read, and any further rows are ignored.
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

  // Returns the Path string of every placement of the child, one per ItemSubItem row, in no
  // guaranteed order. NULL paths are kept as null entries, so the list size equals the number of
  // placements.
  @Override
  public List<String> getPathForChild(final int childId) {
    final String _sql = "SELECT Path From ItemSubItem WHERE ChildId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every Item row as a full Item, in unspecified order because the query has no ORDER BY.
  // The whole table is copied into memory in one call.
  @Override
  public List<Item> getItems() {
    final String _sql = "SELECT * from Item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The eight lookups cover every value the Item constructor receives. The names must stay in
      // step with the Item table, or getColumnIndexOrThrow fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final int _cursorIndexOfImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageFileName");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageId");
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Item _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(_cursorIndexOfImageFileName)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        }
        // Argument order is _id, ImageUrl, Content, ItemType, Name, Revision, ImageFileName,
        // ImageId, matching the lookups above. getParentMapForChild(String[]) and getItemWithIEP
        // build Item in the same order.
        _item = new Item(_tmpId,_tmpImageUrl,_tmpContent,_tmpItemType,_tmpName,_tmpRevision,_tmpImageFileName,_tmpImageId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one ItemSubItem per placement of the child, with only its Path filled in. The other
  // five constructor slots receive null, so the results carry no ids.
  @Override
  public List<ItemSubItem> getParentMapForChild(final int childId) {
    final String _sql = "SELECT Path From ItemSubItem WHERE ChildId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemSubItem> _result = new ArrayList<ItemSubItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItem _item;
        final String _tmpPath;
        if (_cursor.isNull(0)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(0);
        }
        // Path is the sixth constructor argument. The five nulls before it stand for columns this
        // query does not select.
        _item = new ItemSubItem(null,null,null,null,null,_tmpPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Among the given ids, returns the first Item whose ItemType is 'map', or null when none is. The
  // array length sets the number of placeholders, so ids must not be null or ids.length throws
  // before any SQL is built.
  @Override
  public Item getParentMapForChild(final String[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Item WHERE ItemType='map' AND _id IN (");
    final int _inputSize = ids.length;
    // appendPlaceholders writes one ? per element, separated by commas. For example, three ids
    // produce IN (?,?,?) and a bind count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The leading 0 counts the fixed placeholders before the list; here there are none.
    // getMenuItems(int, List) uses 1 because its parentId slot precedes the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound as strings, in array order starting at slot 1. A null element binds NULL,
    // which no _id equals.
    for (String _item_1 : ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final int _cursorIndexOfImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageFileName");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageId");
      final Item _result;
      // Only the first row is mapped, even if several of the ids are maps. With no ORDER BY,
      // SQLite decides which one is returned.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(_cursorIndexOfImageFileName)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        }
        _result = new Item(_tmpId,_tmpImageUrl,_tmpContent,_tmpItemType,_tmpName,_tmpRevision,_tmpImageFileName,_tmpImageId);
      } else {
        // A null result means no id in the array named a map, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Treats the ItemSubItem row whose ParentId is 0 as the tree root and returns its ChildId. It
  // returns 0 when no such row exists, and if several exist only the first is used.
  @Override
  public int getRootChildId() {
    final String _sql = "SELECT ChildId FROM ItemSubItem WHERE ParentId = 0";
    // There are no arguments to bind: the 0 that marks the root is written into the SQL text
    // itself.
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

  // Returns the ItemKeywords links of one item. The inner JOIN to Keywords means a link whose
  // KeywordID has no Keywords row is left out.
  @Override
  public List<ItemKeyword> getKeywordsForItem(final int itemId) {
    // SELECT * over the join brings in columns from both tables. ItemKeywords contributes _id,
    // ItemID, KeywordID and Revision, and Keywords contributes at least its _id.
    final String _sql = "\n"
            + "        SELECT * FROM ItemKeywords JOIN Keywords ON ItemKeywords.KeywordID = Keywords._id WHERE \n"
            + "        ItemKeywords.ItemID = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemID");
      final int _cursorIndexOfKeywordID = CursorUtil.getColumnIndexOrThrow(_cursor, "KeywordID");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfRevision_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final List<ItemKeyword> _result = new ArrayList<ItemKeyword>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemKeyword _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpItemID;
        if (_cursor.isNull(_cursorIndexOfItemID)) {
          _tmpItemID = null;
        } else {
          _tmpItemID = _cursor.getInt(_cursorIndexOfItemID);
        }
        final Integer _tmpKeywordID;
        if (_cursor.isNull(_cursorIndexOfKeywordID)) {
          _tmpKeywordID = null;
        } else {
          _tmpKeywordID = _cursor.getInt(_cursorIndexOfKeywordID);
        }
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        // The joined Keywords columns are read but not kept
        if (!_cursor.isNull(_cursorIndexOfId_1)) {
          _cursor.getInt(_cursorIndexOfId_1);
        }
        if (!_cursor.isNull(_cursorIndexOfRevision_1)) {
          _cursor.getInt(_cursorIndexOfRevision_1);
        }
        // Only the four link values reach ItemKeyword. Anything else the join returned is
        // discarded once the row is copied.
        _item = new ItemKeyword(_tmpId,_tmpItemID,_tmpKeywordID,_tmpRevision);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads one item together with its extra properties. The LEFT OUTER JOIN gives one row per
  // property, or a single row with null PropertyName and Value when the item has none. An unknown
  // id gives an empty list.
  @Override
  public List<ItemSubItemExtraProperty> getItemForId(final int itemId) {
    // Item columns come first, then PropertyName and Value. Because every lookup below is by name,
    // reordering Item's columns does not affect this method.
    final String _sql = "\n"
            + "        SELECT Item.*, PropertyName, Value from Item LEFT OUTER JOIN ItemExtraProperties ON Item._id \n"
            + "        = ItemExtraProperties.ItemId WHERE Item._id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // itemId is bound to the WHERE on Item._id, which limits the whole join to one item before its
    // properties are expanded.
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final int _cursorIndexOfImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageFileName");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageId");
      final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "PropertyName");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(_cursorIndexOfImageFileName)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(_cursorIndexOfPropertyName)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        // Unlike the menu queries, this one fills Revision (the seventh argument). ParentId and
        // TreeId stay null because ItemSubItem is not part of this join.
        _item = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,_tmpRevision,_tmpImageFileName,_tmpImageId,null,null,null,null,null,_tmpPropertyName,_tmpValue,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the items that carry an extra property with exactly this key and value. The WHERE
  // tests columns of ItemExtraProperties, so rows where the outer join found no property drop out,
  // and an item appears once per matching property row.
  @Override
  public List<Item> getItemWithIEP(final String iepKey, final String iepValue) {
    final String _sql = "\n"
            + "        SELECT Item.* FROM Item LEFT OUTER JOIN ItemExtraProperties ON Item._id = \n"
            + "        ItemExtraProperties.ItemId WHERE ItemExtraProperties.PropertyName = ? AND \n"
            + "        ItemExtraProperties.Value = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Key and value go to slots 1 and 2. A null for either binds NULL, and because = NULL is never
    // true, no items are returned.
    if (iepKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iepKey);
    }
    _argIndex = 2;
    if (iepValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iepValue);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookups are by name and cover only Item's columns, since SELECT Item.* returns nothing
      // from ItemExtraProperties.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemType");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "Revision");
      final int _cursorIndexOfImageFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageFileName");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageId");
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Item _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpItemType;
        if (_cursor.isNull(_cursorIndexOfItemType)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpRevision;
        if (_cursor.isNull(_cursorIndexOfRevision)) {
          _tmpRevision = null;
        } else {
          _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(_cursorIndexOfImageFileName)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(_cursorIndexOfImageFileName);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
        }
        _item = new Item(_tmpId,_tmpImageUrl,_tmpContent,_tmpItemType,_tmpName,_tmpRevision,_tmpImageFileName,_tmpImageId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the children of rootId in ItemSubItem.Rank order, leaving out items typed 'header' or
  // 'imageheader'. There is one row per child per extra property, so callers must group rows by
  // item id.
  @Override
  public List<ItemSubItemExtraProperty> runItemsQueryNoHeaders(final int rootId) {
    // The column list ends with ParentId and then TreeId, the reverse of the menu queries further
    // down. TreeId is the alias that gives ItemSubItem._id a name distinct from Item._id.
    final String _sql = "\n"
            + "        SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName,\n"
            + "        Item.ImageId, Item.ImageUrl, ItemExtraProperties.PropertyName, ItemExtraProperties.Value, \n"
            + "        ItemSubItem.ParentId, ItemSubItem._id as TreeId FROM Item JOIN ItemSubItem on Item._id = \n"
            + "        ItemSubItem.ChildId LEFT OUTER JOIN ItemExtraProperties ON Item._id = \n"
            + "        ItemExtraProperties.ItemId WHERE ItemSubItem.ParentId = ? AND Item.ItemType != \n"
            + "        'header' AND Item.ItemType != 'imageheader' ORDER BY ItemSubItem.Rank\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rootId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads go by position, 0 to 10, following the SELECT list. Any change to that list must be
      // mirrored in every index below.
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        // Position 9 is ParentId and position 10 is TreeId, in this query only. The other
        // ItemSubItemExtraProperty queries select them the other way round, so copying a read
        // block between methods needs care.
        final Integer _tmpParentId;
        if (_cursor.isNull(9)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(9);
        }
        final Integer _tmpTreeId;
        if (_cursor.isNull(10)) {
          _tmpTreeId = null;
        } else {
          _tmpTreeId = _cursor.getInt(10);
        }
        // Constructor order differs from column order. It runs id, ImageUrl, then Content,
        // ItemType and Name; ParentId is eleventh, PropertyName and Value are fifteenth and
        // sixteenth, and TreeId is seventeenth. The remaining slots get null because nothing here
        // selects them.
        _item = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,_tmpParentId,null,null,null,_tmpPropertyName,_tmpValue,_tmpTreeId,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The strings in ids are matched against Item._id. The method returns every placement and
  // property row of those items except TUTORIAL types, sorted by Item.Name.
  @Override
  public List<ItemSubItemExtraProperty> getItemsForKeywords(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName,Item.ImageId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        Item.ImageUrl,  ItemExtraProperties.PropertyName, ItemExtraProperties.Value, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ItemSubItem._id as TreeId, ItemSubItem.ParentId FROM Item JOIN ItemSubItem on ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        Item._id = ItemSubItem.ChildId LEFT OUTER JOIN ItemExtraProperties ON ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        Item._id = ItemExtraProperties.ItemId WHERE Item._id IN (");
    // An empty list leaves the IN list empty. SQLite accepts IN () and treats it as false, so the
    // method then returns an empty list.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ");
    _stringBuilder.append("\n");
    // UPPER makes the TUTORIAL exclusion ignore case, so 'tutorial' and 'Tutorial' are both
    // removed.
    _stringBuilder.append("        UPPER(Item.ItemType) != 'TUTORIAL' ORDER BY Item.Name");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind in list order from slot 1, because the IN list holds the only placeholders. A
    // list longer than SQLite's host-parameter limit fails when the statement is prepared.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A single item with three properties, placed under two parents, yields six rows, all
      // sharing the same id and name but differing in TreeId, ParentId or property.
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item_1;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        final Integer _tmpTreeId;
        if (_cursor.isNull(9)) {
          _tmpTreeId = null;
        } else {
          _tmpTreeId = _cursor.getInt(9);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(10)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(10);
        }
        _item_1 = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,_tmpParentId,null,null,null,_tmpPropertyName,_tmpValue,_tmpTreeId,null);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the children of parentId in Rank order, covering every type except TUTORIAL, with
  // headers included. There is one row per child per property. Unlike runItemsQueryNoHeaders,
  // TreeId is column 9 and ParentId is column 10.
  @Override
  public List<ItemSubItemExtraProperty> getMenuItems(final int parentId) {
    final String _sql = "\n"
            + "        SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName,Item.ImageId, \n"
            + "        Item.ImageUrl,  ItemExtraProperties.PropertyName, ItemExtraProperties.Value, ItemSubItem._id \n"
            + "        as TreeId, ItemSubItem.ParentId FROM Item JOIN ItemSubItem on Item._id = ItemSubItem.ChildId \n"
            + "        LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId WHERE \n"
            + "        ItemSubItem.ParentId = ? AND UPPER(Item.ItemType) != 'TUTORIAL' ORDER BY \n"
            + "        ItemSubItem.Rank\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // parentId selects ItemSubItem rows. An item placed under this parent twice therefore appears
    // with two different TreeId values.
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        final Integer _tmpTreeId;
        if (_cursor.isNull(9)) {
          _tmpTreeId = null;
        } else {
          _tmpTreeId = _cursor.getInt(9);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(10)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(10);
        }
        _item = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,_tmpParentId,null,null,null,_tmpPropertyName,_tmpValue,_tmpTreeId,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the same children as the one-argument overload, narrowed to items linked to at least
  // one keyword in the list. For example, an item with two matching keywords and three properties
  // appears six times.
  @Override
  public List<ItemSubItemExtraProperty> getMenuItems(final int parentId, final List<String> keywords) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName,Item.ImageId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        Item.ImageUrl,  ItemExtraProperties.PropertyName, ItemExtraProperties.Value, ItemSubItem._id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        as TreeId, ItemSubItem.ParentId FROM Item JOIN ItemSubItem on Item._id = ItemSubItem.ChildId ");
    _stringBuilder.append("\n");
    // The two LEFT JOINs bring in keywords. An item with no keyword has Keyword NULL, which IN
    // never matches, so such items drop out.
    _stringBuilder.append("        LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId LEFT JOIN ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ItemKeywords ON Item._id = ItemKeywords.ItemID LEFT JOIN Keywords ON ItemKeywords.KeywordID ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        = Keywords._id WHERE ItemSubItem.ParentId = ");
    // The single ? for ParentId is written before the list, so it takes slot 1 and the keywords
    // fill slots 2 onward.
    _stringBuilder.append("?");
    _stringBuilder.append(" AND  Keyword IN (");
    final int _inputSize = keywords.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        UPPER(Item.ItemType) != 'TUTORIAL' ORDER BY ItemSubItem.Rank");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // One fixed placeholder plus one per keyword. For example, parentId 7 with keywords ["a","b"]
    // gives ParentId = ? AND Keyword IN (?,?) and a count of 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    // Restarting at 2 keeps the keyword slots after parentId's slot. This must match the
    // placeholder order in the SQL built above.
    _argIndex = 2;
    for (String _item : keywords) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item_1;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        final Integer _tmpTreeId;
        if (_cursor.isNull(9)) {
          _tmpTreeId = null;
        } else {
          _tmpTreeId = _cursor.getInt(9);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(10)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(10);
        }
        _item_1 = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,_tmpParentId,null,null,null,_tmpPropertyName,_tmpValue,_tmpTreeId,null);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the children of parentId in Rank order, excluding TUTORIAL types, with one row per
  // child per extra property. Its SQL and mapping are the same as getMenuItems(int),
  // getAccordionMenuItemByParentId and getChallengeMenuItem, so the four give rows with equal
  // values for the same argument.
  @Override
  public List<ItemSubItemExtraProperty> getRootItems(final int parentId) {
    final String _sql = "\n"
            + "        SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName,Item.ImageId, \n"
            + "        Item.ImageUrl,  ItemExtraProperties.PropertyName, ItemExtraProperties.Value, ItemSubItem._id \n"
            + "        as TreeId, ItemSubItem.ParentId FROM Item JOIN ItemSubItem on Item._id = ItemSubItem.ChildId \n"
            + "        LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId WHERE \n"
            + "        ItemSubItem.ParentId = ? AND UPPER(Item.ItemType) != 'TUTORIAL' ORDER BY \n"
            + "        ItemSubItem.Rank\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only slot is parentId. A parent with no children yields an empty list, not null.
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        final Integer _tmpTreeId;
        if (_cursor.isNull(9)) {
          _tmpTreeId = null;
        } else {
          _tmpTreeId = _cursor.getInt(9);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(10)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(10);
        }
        _item = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,_tmpParentId,null,null,null,_tmpPropertyName,_tmpValue,_tmpTreeId,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps only children typed exactly 'header' or 'media', in Rank order, so headers and media
  // come back interleaved as ranked. Each is repeated once per extra property.
  @Override
  public List<ItemSubItemExtraProperty> getMediaItemsWithHeader(final int parentId) {
    final String _sql = "\n"
            + "        SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName,Item.ImageId, \n"
            + "        Item.ImageUrl,  ItemExtraProperties.PropertyName, ItemExtraProperties.Value, ItemSubItem._id \n"
            + "        as TreeId, ItemSubItem.ParentId FROM Item JOIN ItemSubItem on Item._id = ItemSubItem.ChildId \n"
            + "        LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId WHERE \n"
            + "        (Item.ItemType='header' OR Item.ItemType='media') AND ItemSubItem.ParentId = ? AND \n"
            + "        UPPER(Item.ItemType) != 'TUTORIAL' ORDER BY ItemSubItem.Rank\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The two type tests are in the SQL, so the argument only chooses which parent's children are
    // filtered.
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        final Integer _tmpTreeId;
        if (_cursor.isNull(9)) {
          _tmpTreeId = null;
        } else {
          _tmpTreeId = _cursor.getInt(9);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(10)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(10);
        }
        _item = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,_tmpParentId,null,null,null,_tmpPropertyName,_tmpValue,_tmpTreeId,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and mapping as getRootItems: children of parentId ordered by Rank, with one row per
  // extra property and TUTORIAL types left out.
  @Override
  public List<ItemSubItemExtraProperty> getAccordionMenuItemByParentId(final int parentId) {
    final String _sql = "\n"
            + "        SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName,Item.ImageId, \n"
            + "        Item.ImageUrl,  ItemExtraProperties.PropertyName, ItemExtraProperties.Value, ItemSubItem._id \n"
            + "        as TreeId, ItemSubItem.ParentId FROM Item JOIN ItemSubItem on Item._id = ItemSubItem.ChildId \n"
            + "        LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId WHERE \n"
            + "        ItemSubItem.ParentId = ? AND UPPER(Item.ItemType) != 'TUTORIAL' ORDER BY \n"
            + "        ItemSubItem.Rank\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        final Integer _tmpTreeId;
        if (_cursor.isNull(9)) {
          _tmpTreeId = null;
        } else {
          _tmpTreeId = _cursor.getInt(9);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(10)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(10);
        }
        _item = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,_tmpParentId,null,null,null,_tmpPropertyName,_tmpValue,_tmpTreeId,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the children of several parents at once, excluding 'header', 'imageheader' and
  // TUTORIAL types. Ordering is by Rank only, so children of different parents interleave when
  // their ranks overlap.
  @Override
  public List<ItemSubItemExtraProperty> getAccordionMenuItem(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName,Item.ImageId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        Item.ImageUrl,  ItemExtraProperties.PropertyName, ItemExtraProperties.Value, ItemSubItem._id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        as TreeId, ItemSubItem.ParentId FROM Item JOIN ItemSubItem on Item._id = ItemSubItem.ChildId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId WHERE ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ItemSubItem.ParentId in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND Item.ItemType != 'header' AND Item.ItemType != ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        'imageheader' AND UPPER(Item.ItemType) != 'TUTORIAL' ORDER BY ItemSubItem.Rank");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Integer elements are unboxed for bindLong. A null element takes the bindNull branch instead
    // of throwing, and NULL matches no ParentId.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item_1;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        final Integer _tmpTreeId;
        if (_cursor.isNull(9)) {
          _tmpTreeId = null;
        } else {
          _tmpTreeId = _cursor.getInt(9);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(10)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(10);
        }
        _item_1 = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,_tmpParentId,null,null,null,_tmpPropertyName,_tmpValue,_tmpTreeId,null);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Another copy of the getRootItems query: children of parentId by Rank, TUTORIAL excluded, one
  // row per extra property.
  @Override
  public List<ItemSubItemExtraProperty> getChallengeMenuItem(final int parentId) {
    final String _sql = "\n"
            + "        SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName,Item.ImageId, \n"
            + "        Item.ImageUrl,  ItemExtraProperties.PropertyName, ItemExtraProperties.Value, ItemSubItem._id \n"
            + "        as TreeId, ItemSubItem.ParentId FROM Item JOIN ItemSubItem on Item._id = ItemSubItem.ChildId \n"
            + "        LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId WHERE \n"
            + "        ItemSubItem.ParentId = ? AND UPPER(Item.ItemType) != 'TUTORIAL' ORDER BY \n"
            + "        ItemSubItem.Rank\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        final Integer _tmpTreeId;
        if (_cursor.isNull(9)) {
          _tmpTreeId = null;
        } else {
          _tmpTreeId = _cursor.getInt(9);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(10)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(10);
        }
        _item = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,_tmpParentId,null,null,null,_tmpPropertyName,_tmpValue,_tmpTreeId,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Integer counterpart of getItemsForKeywords, with the same SQL shape and Item.Name ordering,
  // but ids are bound with bindLong instead of as strings.
  @Override
  public List<ItemSubItemExtraProperty> getItemsForIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName,Item.ImageId, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        Item.ImageUrl,  ItemExtraProperties.PropertyName, ItemExtraProperties.Value, ItemSubItem._id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        as TreeId, ItemSubItem.ParentId FROM Item JOIN ItemSubItem on Item._id = ItemSubItem.ChildId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        LEFT OUTER JOIN ItemExtraProperties ON Item._id = ItemExtraProperties.ItemId WHERE Item._id ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Ordering by Item.Name alone keeps the rows of one item next to each other only when no other
    // item shares its name.
    _stringBuilder.append(") AND UPPER(Item.ItemType) != 'TUTORIAL' ORDER BY Item.Name");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item_1;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        final Integer _tmpTreeId;
        if (_cursor.isNull(9)) {
          _tmpTreeId = null;
        } else {
          _tmpTreeId = _cursor.getInt(9);
        }
        final Integer _tmpParentId;
        if (_cursor.isNull(10)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(10);
        }
        _item_1 = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,_tmpParentId,null,null,null,_tmpPropertyName,_tmpValue,_tmpTreeId,null);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Free-text search over location, page and event items. An item is returned when its name, its
  // content or one of its keywords not starting with '$' contains the query. There is one row per
  // keyword-and-property combination, sorted by name.
  @Override
  public List<ItemSubItemExtraProperty> getGlobalSearchResults(final String searchQuery) {
    // '%%' || ? || '%%' wraps the query in wildcards, and a doubled % matches the same as a single
    // one. For example, searching park matches any name, content or keyword containing park,
    // ignoring ASCII case.
    final String _sql = "\n"
            + "            SELECT Item._id, Item.Name, Item.Content, Item.ItemType, Item.ImageFileName, \n"
            + "            Item.ImageId, Item.ImageUrl, ItemExtraProperties.PropertyName, \n"
            + "            ItemExtraProperties.Value, Keywords.Keyword FROM Item LEFT OUTER JOIN ItemKeywords on \n"
            + "            ItemKeywords.ItemID = Item._id LEFT OUTER JOIN Keywords on ItemKeywords.KeywordID = \n"
            + "            Keywords._id LEFT OUTER JOIN ItemExtraProperties ON Item._id = \n"
            + "            ItemExtraProperties.ItemId WHERE (Item.Name LIKE '%%' || ? || '%%' OR \n"
            + "            Item.Content LIKE '%%' || ? || '%%' OR (Keywords.Keyword LIKE \n"
            + "            '%%' || ? || '%%' AND Keywords.Keyword NOT LIKE '$%%')) AND \n"
            + "            (Item.ItemType = 'location' OR Item.ItemType='page' OR Item.ItemType='event') ORDER BY \n"
            + "            Item.Name\n"
            + "    ";
    // Three slots hold the same text, one per LIKE. Keywords starting with $ never count as a
    // keyword hit, but such an item can still match through its name or content.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The same string is bound three times. A null query makes every LIKE compare against NULL, so
    // nothing matches and the list is empty.
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ItemSubItemExtraProperty> _result = new ArrayList<ItemSubItemExtraProperty>(_cursor.getCount());
      // Keyword is selected as column 9 but never read. For example, an item whose name matches
      // and which has two keywords and three properties comes back as six rows.
      while(_cursor.moveToNext()) {
        final ItemSubItemExtraProperty _item;
        final Integer _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpContent;
        if (_cursor.isNull(2)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(2);
        }
        final String _tmpItemType;
        if (_cursor.isNull(3)) {
          _tmpItemType = null;
        } else {
          _tmpItemType = _cursor.getString(3);
        }
        final String _tmpImageFileName;
        if (_cursor.isNull(4)) {
          _tmpImageFileName = null;
        } else {
          _tmpImageFileName = _cursor.getString(4);
        }
        final Integer _tmpImageId;
        if (_cursor.isNull(5)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getInt(5);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(6)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(6);
        }
        final String _tmpPropertyName;
        if (_cursor.isNull(7)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(7);
        }
        final String _tmpValue;
        if (_cursor.isNull(8)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(8);
        }
        // ParentId and TreeId stay null because ItemSubItem is not joined, so search results carry
        // no tree position.
        _item = new ItemSubItemExtraProperty(_tmpId,_tmpImageUrl,null,_tmpContent,_tmpItemType,_tmpName,null,_tmpImageFileName,_tmpImageId,null,null,null,null,null,_tmpPropertyName,_tmpValue,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed. Every value in this class is read with getInt or
  // getString.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
