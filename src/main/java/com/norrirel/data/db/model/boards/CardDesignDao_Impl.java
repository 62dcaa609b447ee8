/*
 * Reads and writes the card_design table through Room: a bulk insert that replaces rows on id
 * conflict, a delete of every row, and a full read that maps each row back to a CardDesignBase.
 * The insert adapter and the delete statement are built once in the constructor and reused on
 * every call against the same RoomDatabase. Each method calls assertNotSuspendingTransaction
 * before it touches the database.
 */
package com.norrirel.data.db.model.boards;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CardDesignDao_Impl implements CardDesignDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CardDesignBase> __insertionAdapterOfCardDesignBase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCardDesign;

  public CardDesignDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a design whose id already exists overwrites the old row instead of
    // failing; inserting id 3 twice leaves one row holding the second cover.
    this.__insertionAdapterOfCardDesignBase = new EntityInsertionAdapter<CardDesignBase>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `card_design` (`id`,`cover`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardDesignBase value) {
        stmt.bindLong(1, value.getId());
        // Android's bindString does not accept null, so a missing cover has to be bound as SQL
        // NULL.
        if (value.getCover() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCover());
        }
      }
    };
    // The shared statement is compiled once and lent out through acquire/release, so repeated
    // deletes reuse it.
    this.__preparedStmtOfDeleteAllCardDesign = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM card_design";
        return _query;
      }
    };
  }

  @Override
  public void insertCardDesigns(final List<CardDesignBase> designs) {
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the insert all-or-nothing: if any row throws,
    // endTransaction runs without setTransactionSuccessful and earlier rows roll back. An empty
    // list commits with nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardDesignBase.insert(designs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCardDesign() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCardDesign.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCardDesign.release(_stmt);
    }
  }

  @Override
  public List<CardDesignBase> getCardDesigns() {
    // WHERE 1 is always true, so every row comes back, in no guaranteed order.
    final String _sql = "SELECT * FROM card_design WHERE 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if the result lacks id or cover.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final List<CardDesignBase> _result = new ArrayList<CardDesignBase>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CardDesignBase _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCover;
        // A NULL cover comes back as null, mirroring how the insert binds it.
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item = new CardDesignBase(_tmpId,_tmpCover);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
