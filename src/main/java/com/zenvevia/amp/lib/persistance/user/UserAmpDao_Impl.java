/*
 * Reads and writes four user tables by hand. The constructor prepares one insert adapter per table
 * and one reusable delete statement per delete method. Each read builds a new query, walks the
 * cursor into new entity objects, and closes both in finally. Each write runs in its own
 * transaction, ended in finally, so a failure rolls it back. The topic tables hold only _id and
 * ItemId; the favorite queries separate rows by whether Url is null.
 */
package com.zenvevia.amp.lib.persistance.user;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the user database, against the tables that UserAmpDatabase_Impl creates. Favorites
 * live in the Favorites table: an item favorite has an ItemId, a URL favorite or bookmark a Url
 * (and a Name). A zero _id is left for SQLite to assign.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserAmpDao_Impl implements UserAmpDao {
  // The database every statement runs against; it owns the transactions.
  private final RoomDatabase __db;

  // Each insertion adapter compiles its INSERT once and binds a new entity on every call.
  private final EntityInsertionAdapter<TopicsSubscribed> __insertionAdapterOfTopicsSubscribed;

  private final EntityInsertionAdapter<TopicsFilteredRSS> __insertionAdapterOfTopicsFilteredRSS;

  private final EntityInsertionAdapter<TopicsFilteredEvents> __insertionAdapterOfTopicsFilteredEvents;

  private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

  // Shared delete statements are acquired for each call and released in finally, so the compiled
  // statement can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTopicsSubscribedItemId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFilteredRSSByItemId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFilteredEventByItemId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteByItemId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteByUrl;

  public UserAmpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicsSubscribed = new EntityInsertionAdapter<TopicsSubscribed>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an entity whose _id is already stored overwrites the old row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `TopicsSubscribed` (`_id`,`ItemId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicsSubscribed value) {
        // The topic entity's id is bound as a plain number. A null ItemId is stored as SQL NULL,
        // not as 0.
        stmt.bindLong(1, value.get_id());
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItemId());
        }
      }
    };
    this.__insertionAdapterOfTopicsFilteredRSS = new EntityInsertionAdapter<TopicsFilteredRSS>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TopicsFilteredRSS` (`_id`,`ItemId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicsFilteredRSS value) {
        stmt.bindLong(1, value.get_id());
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItemId());
        }
      }
    };
    this.__insertionAdapterOfTopicsFilteredEvents = new EntityInsertionAdapter<TopicsFilteredEvents>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TopicsFilteredEvents` (`_id`,`ItemId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicsFilteredEvents value) {
        stmt.bindLong(1, value.get_id());
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItemId());
        }
      }
    };
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Favorites` (`_id`,`ItemId`,`Url`,`Name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        // A favorite's _id may be null as well as zero; both reach the table as NULL, so SQLite
        // picks the id in either case.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItemId());
        }
        // A NULL Url is what isItemFavorite(int) and getBookmarks use to tell item favorites from
        // bookmarks, so null must stay null here rather than become text.
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteTopicsSubscribedItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this ItemId, not just the first one found.
        final String _query = "DELETE FROM TopicsSubscribed WHERE ItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFilteredRSSByItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TopicsFilteredRSS WHERE ItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFilteredEventByItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TopicsFilteredEvents WHERE ItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavoriteByItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on ItemId alone, whatever the row's Url.
        final String _query = "DELETE FROM Favorites WHERE ItemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavoriteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // "Url = ?" is never true for a NULL Url, so item favorites are never removed by this
        // statement.
        final String _query = "DELETE FROM Favorites WHERE Url = ?";
        return _query;
      }
    };
  }

  @Override
  public List<TopicsSubscribed> getTopicsSubscribed() {
    final String _sql = "SELECT * FROM TopicsSubscribed";
    // The second argument is the number of bind parameters, none here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run this blocking call while a suspending Room transaction is open.
    __db.assertNotSuspendingTransaction();
    // The cursor is read as returned, without being copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping holds whatever order SELECT * returns them in; a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<TopicsSubscribed> _result = new ArrayList<TopicsSubscribed>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TopicsSubscribed _item;
        final int _tmp_id;
        // The topic entity takes a non-null int id, so no null check is made for _id.
        _tmp_id = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemid)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemid);
        }
        _item = new TopicsSubscribed(_tmp_id,_tmpItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the cursor and the query even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertTopicsSubscribed(final TopicsSubscribed topicsSubscribed) {
    __db.assertNotSuspendingTransaction();
    // Each insert is its own transaction. setTransactionSuccessful is reached only when insert did
    // not throw; otherwise endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopicsSubscribed.insert(topicsSubscribed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTopicsSubscribedItemId(final int itemId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens, and it is released in finally even if
    // the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTopicsSubscribedItemId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemId);
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored, so deleting an ItemId that is not stored is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTopicsSubscribedItemId.release(_stmt);
    }
  }

  @Override
  public List<TopicsFilteredRSS> getFilteredRSS() {
    // Same mapping as getTopicsSubscribed, applied to the filtered-RSS table.
    final String _sql = "SELECT * FROM TopicsFilteredRSS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final List<TopicsFilteredRSS> _result = new ArrayList<TopicsFilteredRSS>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TopicsFilteredRSS _item;
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemid)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemid);
        }
        _item = new TopicsFilteredRSS(_tmp_id,_tmpItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertFilteredRSS(final TopicsFilteredRSS filteredRSS) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row with an existing _id is replaced; a zero _id adds a new row.
      __insertionAdapterOfTopicsFilteredRSS.insert(filteredRSS);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFilteredRSSByItemId(final int itemId) {
    __db.assertNotSuspendingTransaction();
    // Same pattern as deleteTopicsSubscribedItemId: bind, delete in a transaction, release in
    // finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilteredRSSByItemId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFilteredRSSByItemId.release(_stmt);
    }
  }

  @Override
  public List<TopicsFilteredEvents> getFilteredEvents() {
    // Same mapping as the other topic reads, applied to the filtered-events table.
    final String _sql = "SELECT * FROM TopicsFilteredEvents";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final List<TopicsFilteredEvents> _result = new ArrayList<TopicsFilteredEvents>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TopicsFilteredEvents _item;
        final int _tmp_id;
        _tmp_id = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemid)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemid);
        }
        _item = new TopicsFilteredEvents(_tmp_id,_tmpItemId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertFilteredEvent(final TopicsFilteredEvents filteredEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Insert-or-replace in its own transaction, like the other topic inserts.
      __insertionAdapterOfTopicsFilteredEvents.insert(filteredEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFilteredEventByItemId(final int itemId) {
    __db.assertNotSuspendingTransaction();
    // Removes every filtered-event row with this ItemId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilteredEventByItemId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFilteredEventByItemId.release(_stmt);
    }
  }

  @Override
  public List<Favorite> getAllFavorites() {
    final String _sql = "SELECT * FROM Favorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Favorite _item;
        final Integer _tmp_id;
        // Favorite ids are Integer, so a NULL _id comes back as null, not 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemid)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemid);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The constructor takes the columns in table order: _id, ItemId, Url, Name.
        _item = new Favorite(_tmp_id,_tmpItemId,_tmpUrl,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertFavorite(final Favorite favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A null or zero _id always adds a row; an existing _id replaces that row, Url and Name
      // included.
      __insertionAdapterOfFavorite.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Favorite> getFavoriteByUrl(final String url) {
    // Returns every row saved for this Url; duplicates come back as separate entries.
    final String _sql = "SELECT * FROM Favorites WHERE Url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null makes the condition Url = NULL, which matches no row, so the list is empty.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Favorite _item;
        final Integer _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemid)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemid);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new Favorite(_tmp_id,_tmpItemId,_tmpUrl,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> isItemFavorite(final String url) {
    // Returns the ItemId of each row with this Url. For a bookmark with no ItemId the entry is
    // null, so callers should rely on the list's size, not its values.
    final String _sql = "SELECT ItemId FROM Favorites WHERE Url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only one selected, ItemId.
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

  @Override
  public List<Integer> isItemFavorite(final int itemId) {
    // Url IS NULL limits the match to item favorites, so a bookmark that also carries this ItemId
    // is not counted. An empty list means the item is not a favorite.
    final String _sql = "SELECT ItemId FROM Favorites WHERE ItemId = ? AND Url IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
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

  @Override
  public void deleteFavoriteByItemId(final int itemId) {
    // This delete has no Url IS NULL condition, so a bookmark row carrying the same ItemId is
    // removed as well.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteByItemId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, itemId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavoriteByItemId.release(_stmt);
    }
  }

  @Override
  public void deleteFavoriteByUrl(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteByUrl.acquire();
    int _argIndex = 1;
    // A null url binds NULL, which matches no row, so nothing is deleted.
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavoriteByUrl.release(_stmt);
    }
  }

  @Override
  public List<Favorite> getBookmarks() {
    // Everything saved by URL; item favorites, whose Url is NULL, are left out.
    final String _sql = "SELECT * FROM Favorites WHERE Url IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfItemid = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "Url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Favorite _item;
        final Integer _tmp_id;
        // Same null-aware mapping as getAllFavorites; the Url read below is never null here
        // because of the WHERE clause.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        final Integer _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemid)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemid);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new Favorite(_tmp_id,_tmpItemId,_tmpUrl,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which type converters this DAO needs; it needs none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
