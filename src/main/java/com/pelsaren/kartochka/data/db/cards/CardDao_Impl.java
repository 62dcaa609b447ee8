/*
 * Maps CardBase objects to rows of the SQLite table cards through Room, and maps rows back to
 * CardBase objects. Writes take one of two routes: adapters that bind all 26 columns of a card for
 * a full insert or update, or shared single-purpose statements for the logo update and the two
 * deletes. Each write runs in its own transaction on the one RoomDatabase given to the
 * constructor. Reads rebuild CardBase objects from a cursor column by column and are wrapped in a
 * LiveData list or an RxJava Flowable, and both rerun their query when Room reports that the cards
 * table changed. The column lists in the SQL, the bind indexes and the CardBase constructor
 * argument order must stay in step, because a mismatch between two String fields would still
 * compile.
 */
package com.pelsaren.kartochka.data.db.cards;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CardDao with one prepared write helper per write operation, created once in the
 * constructor, while read queries are acquired fresh on each call of getCards or getCardItem. All
 * statements run against the database passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardDao_Impl implements CardDao {
  // Every transaction, statement and invalidation observer in this class is bound to this
  // database.
  private final RoomDatabase __db;

  // Shared by insertCard and insertCards, so both write the same 26 columns in the same order.
  private final EntityInsertionAdapter<CardBase> __insertionAdapterOfCardBase;

  // Used by updateCard. Its statement binds the id twice, once as a column value and once in the
  // WHERE clause that picks the row.
  private final EntityDeletionOrUpdateAdapter<CardBase> __updateAdapterOfCardBase;

  // Each shared statement is acquired, bound, executed and released within a single method call,
  // so the compiled SQL can be reused by the next call.
  private final SharedSQLiteStatement __updateLogoCardStatement;

  private final SharedSQLiteStatement __deleteCardStatement;

  private final SharedSQLiteStatement __deleteAllCardsStatement;

  // Only builds the helpers and gives each one its SQL text; nothing is read from or written to
  // the table here.
  public CardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCardBase = new EntityInsertionAdapter<CardBase>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row clashes with a stored row on a unique column, the
        // stored row is deleted and the new one is written, so the insert does not fail. The 26
        // placeholders follow this column list from left to right.
        return "INSERT OR REPLACE INTO `cards` (`id`,`logo`,`type`,`inn`,`title`,`shortTitle`,`legalAddress`,`actualAddress`,`mailAddress`,`okpo`,`ogrn`,`kpp`,`okato`,`ogrnip`,`oktmo`,`bankTitle`,`bankCorrespondentAccount`,`bankInn`,`bankBic`,`bankCheckingAccount`,`management`,`email`,`phone`,`website`,`color`,`cardDesignId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardBase value) {
        // id is bound with no null check, as a plain number in placeholder 1.
        stmt.bindLong(1, value.getId());
        if (value.getLogo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogo());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getInn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInn());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getShortTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShortTitle());
        }
        if (value.getLegalAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLegalAddress());
        }
        if (value.getActualAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActualAddress());
        }
        if (value.getMailAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMailAddress());
        }
        if (value.getOkpo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOkpo());
        }
        if (value.getOgrn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOgrn());
        }
        if (value.getKpp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKpp());
        }
        if (value.getOkato() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOkato());
        }
        if (value.getOgrnip() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOgrnip());
        }
        if (value.getOktmo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOktmo());
        }
        if (value.getBankTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBankTitle());
        }
        if (value.getBankCorrespondentAccount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBankCorrespondentAccount());
        }
        if (value.getBankInn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBankInn());
        }
        if (value.getBankBic() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBankBic());
        }
        if (value.getBankCheckingAccount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBankCheckingAccount());
        }
        if (value.getManagement() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getManagement());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWebsite());
        }
        if (value.getColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getColor());
        }
        // cardDesignId is the only nullable numeric field. The null check has to come before
        // bindLong, because passing a null Integer there would fail when it is unboxed.
        if (value.getCardDesignId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getCardDesignId());
        }
      }
    };
    this.__updateAdapterOfCardBase = new EntityDeletionOrUpdateAdapter<CardBase>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets the new values overwrite a different row they would clash with on a
        // unique column, instead of aborting the update. The row being updated is the one whose id
        // equals placeholder 27.
        return "UPDATE OR REPLACE `cards` SET `id` = ?,`logo` = ?,`type` = ?,`inn` = ?,`title` = ?,`shortTitle` = ?,`legalAddress` = ?,`actualAddress` = ?,`mailAddress` = ?,`okpo` = ?,`ogrn` = ?,`kpp` = ?,`okato` = ?,`ogrnip` = ?,`oktmo` = ?,`bankTitle` = ?,`bankCorrespondentAccount` = ?,`bankInn` = ?,`bankBic` = ?,`bankCheckingAccount` = ?,`management` = ?,`email` = ?,`phone` = ?,`website` = ?,`color` = ?,`cardDesignId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CardBase value) {
        // Placeholders 1 to 26 set every column, the id included, from the card. This uses the
        // same order and null handling as the insert adapter.
        stmt.bindLong(1, value.getId());
        if (value.getLogo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogo());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getInn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInn());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getShortTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShortTitle());
        }
        if (value.getLegalAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLegalAddress());
        }
        if (value.getActualAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActualAddress());
        }
        if (value.getMailAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMailAddress());
        }
        if (value.getOkpo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOkpo());
        }
        if (value.getOgrn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOgrn());
        }
        if (value.getKpp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKpp());
        }
        if (value.getOkato() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOkato());
        }
        if (value.getOgrnip() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOgrnip());
        }
        if (value.getOktmo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOktmo());
        }
        if (value.getBankTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBankTitle());
        }
        if (value.getBankCorrespondentAccount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBankCorrespondentAccount());
        }
        if (value.getBankInn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBankInn());
        }
        if (value.getBankBic() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBankBic());
        }
        if (value.getBankCheckingAccount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBankCheckingAccount());
        }
        if (value.getManagement() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getManagement());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPhone());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWebsite());
        }
        if (value.getColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getColor());
        }
        if (value.getCardDesignId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getCardDesignId());
        }
        // Placeholder 27 is the WHERE id. It carries the same value as placeholder 1, so an update
        // rewrites a card in place and never moves it to another id.
        stmt.bindLong(27, value.getId());
      }
    };
    this.__updateLogoCardStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only the logo column and leaves every other field of the card unchanged.
        final String _query = "UPDATE cards SET logo=? WHERE id =?";
        return _query;
      }
    };
    this.__deleteCardStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose id matches. An id with no row changes nothing and raises no
        // error.
        final String _query = "DELETE FROM cards WHERE id =?";
        return _query;
      }
    };
    this.__deleteAllCardsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole cards table.
        final String _query = "DELETE FROM cards";
        return _query;
      }
    };
  }

  @Override
  public void insertCard(final CardBase card) {
    // Room guard that rejects this blocking call when it is made inside a suspending transaction,
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Commit happens only when the insert returns normally. If it throws, setTransactionSuccessful
    // is skipped and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCardBase.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCards(final List<CardBase> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any card also undoes the
      // cards inserted before it. An empty list commits nothing.
      __insertionAdapterOfCardBase.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCard(final CardBase item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped here. UPDATE never
      // inserts, so a card whose id has no row leaves the table unchanged without any signal.
      __updateAdapterOfCardBase.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogoCard(final int id, final String logo) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The finally block releases it so the next call can
    // reuse it.
    final SupportSQLiteStatement _stmt = __updateLogoCardStatement.acquire();
    int _argIndex = 1;
    // A null logo is bound as SQL NULL, which clears the stored value. For example,
    // updateLogoCard(5, null) leaves card 5 with no logo.
    if (logo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logo);
    }
    // Index 2 is the id in the WHERE clause, matching the second ? of the query.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The arguments are bound before the transaction opens, and only the execution itself runs
    // inside it.
    __db.beginTransaction();
    try {
      // The count of affected rows is ignored, so an unknown id goes unreported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction in finally, so it is returned even when
      // execution throws.
      __updateLogoCardStatement.release(_stmt);
    }
  }

  @Override
  public void deleteCard(final int id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as updateLogoCard, with the id as the only
    // argument.
    final SupportSQLiteStatement _stmt = __deleteCardStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteCardStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllCards() {
    __db.assertNotSuspendingTransaction();
    // Nothing to bind. The statement runs exactly as its SQL reads.
    final SupportSQLiteStatement _stmt = __deleteAllCardsStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllCardsStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CardBase>> getCards() {
    // WHERE 1 is true for every row, so all cards are returned. With no ORDER BY the order is
    // whatever SQLite yields.
    final String _sql = "SELECT * FROM cards WHERE 1";
    // Acquired once per getCards call with zero arguments, then reused each time the LiveData
    // recomputes its value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns whenever Room's invalidation tracker reports a write to cards while the
    // LiveData is observed. The false argument means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cards"}, false, new Callable<List<CardBase>>() {
      @Override
      public List<CardBase> call() throws Exception {
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not once per row. If a column is missing
          // from the result, the lookup throws instead of the code reading a wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfLegalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "legalAddress");
          final int _cursorIndexOfActualAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAddress");
          final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
          final int _cursorIndexOfOkpo = CursorUtil.getColumnIndexOrThrow(_cursor, "okpo");
          final int _cursorIndexOfOgrn = CursorUtil.getColumnIndexOrThrow(_cursor, "ogrn");
          final int _cursorIndexOfKpp = CursorUtil.getColumnIndexOrThrow(_cursor, "kpp");
          final int _cursorIndexOfOkato = CursorUtil.getColumnIndexOrThrow(_cursor, "okato");
          final int _cursorIndexOfOgrnip = CursorUtil.getColumnIndexOrThrow(_cursor, "ogrnip");
          final int _cursorIndexOfOktmo = CursorUtil.getColumnIndexOrThrow(_cursor, "oktmo");
          final int _cursorIndexOfBankTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bankTitle");
          final int _cursorIndexOfBankCorrespondentAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCorrespondentAccount");
          final int _cursorIndexOfBankInn = CursorUtil.getColumnIndexOrThrow(_cursor, "bankInn");
          final int _cursorIndexOfBankBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bankBic");
          final int _cursorIndexOfBankCheckingAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCheckingAccount");
          final int _cursorIndexOfManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "management");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCardDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesignId");
          // Sized to the row count up front. An empty table yields an empty list, never null.
          final List<CardBase> _result = new ArrayList<CardBase>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CardBase _item;
            final int _tmpId;
            // id has no null check and is read directly as an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLogo;
            // Each text column is tested with isNull first, so an absent value reaches CardBase as
            // null.
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpShortTitle;
            if (_cursor.isNull(_cursorIndexOfShortTitle)) {
              _tmpShortTitle = null;
            } else {
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            }
            final String _tmpLegalAddress;
            if (_cursor.isNull(_cursorIndexOfLegalAddress)) {
              _tmpLegalAddress = null;
            } else {
              _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            }
            final String _tmpActualAddress;
            if (_cursor.isNull(_cursorIndexOfActualAddress)) {
              _tmpActualAddress = null;
            } else {
              _tmpActualAddress = _cursor.getString(_cursorIndexOfActualAddress);
            }
            final String _tmpMailAddress;
            if (_cursor.isNull(_cursorIndexOfMailAddress)) {
              _tmpMailAddress = null;
            } else {
              _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
            }
            final String _tmpOkpo;
            if (_cursor.isNull(_cursorIndexOfOkpo)) {
              _tmpOkpo = null;
            } else {
              _tmpOkpo = _cursor.getString(_cursorIndexOfOkpo);
            }
            final String _tmpOgrn;
            if (_cursor.isNull(_cursorIndexOfOgrn)) {
              _tmpOgrn = null;
            } else {
              _tmpOgrn = _cursor.getString(_cursorIndexOfOgrn);
            }
            final String _tmpKpp;
            if (_cursor.isNull(_cursorIndexOfKpp)) {
              _tmpKpp = null;
            } else {
              _tmpKpp = _cursor.getString(_cursorIndexOfKpp);
            }
            final String _tmpOkato;
            if (_cursor.isNull(_cursorIndexOfOkato)) {
              _tmpOkato = null;
            } else {
              _tmpOkato = _cursor.getString(_cursorIndexOfOkato);
            }
            final String _tmpOgrnip;
            if (_cursor.isNull(_cursorIndexOfOgrnip)) {
              _tmpOgrnip = null;
            } else {
              _tmpOgrnip = _cursor.getString(_cursorIndexOfOgrnip);
            }
            final String _tmpOktmo;
            if (_cursor.isNull(_cursorIndexOfOktmo)) {
              _tmpOktmo = null;
            } else {
              _tmpOktmo = _cursor.getString(_cursorIndexOfOktmo);
            }
            final String _tmpBankTitle;
            if (_cursor.isNull(_cursorIndexOfBankTitle)) {
              _tmpBankTitle = null;
            } else {
              _tmpBankTitle = _cursor.getString(_cursorIndexOfBankTitle);
            }
            final String _tmpBankCorrespondentAccount;
            if (_cursor.isNull(_cursorIndexOfBankCorrespondentAccount)) {
              _tmpBankCorrespondentAccount = null;
            } else {
              _tmpBankCorrespondentAccount = _cursor.getString(_cursorIndexOfBankCorrespondentAccount);
            }
            final String _tmpBankInn;
            if (_cursor.isNull(_cursorIndexOfBankInn)) {
              _tmpBankInn = null;
            } else {
              _tmpBankInn = _cursor.getString(_cursorIndexOfBankInn);
            }
            final String _tmpBankBic;
            if (_cursor.isNull(_cursorIndexOfBankBic)) {
              _tmpBankBic = null;
            } else {
              _tmpBankBic = _cursor.getString(_cursorIndexOfBankBic);
            }
            final String _tmpBankCheckingAccount;
            if (_cursor.isNull(_cursorIndexOfBankCheckingAccount)) {
              _tmpBankCheckingAccount = null;
            } else {
              _tmpBankCheckingAccount = _cursor.getString(_cursorIndexOfBankCheckingAccount);
            }
            final String _tmpManagement;
            if (_cursor.isNull(_cursorIndexOfManagement)) {
              _tmpManagement = null;
            } else {
              _tmpManagement = _cursor.getString(_cursorIndexOfManagement);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Integer _tmpCardDesignId;
            // The isNull check keeps an absent design id as null. Cursor getInt returns 0 for a
            // NULL cell, so without the check a card with no design would come back with design id
            // 0.
            if (_cursor.isNull(_cursorIndexOfCardDesignId)) {
              _tmpCardDesignId = null;
            } else {
              _tmpCardDesignId = _cursor.getInt(_cursorIndexOfCardDesignId);
            }
            // Argument order must match the CardBase constructor exactly. Swapping two String
            // arguments would compile and silently mix up those fields.
            _item = new CardBase(_tmpId,_tmpLogo,_tmpType,_tmpInn,_tmpTitle,_tmpShortTitle,_tmpLegalAddress,_tmpActualAddress,_tmpMailAddress,_tmpOkpo,_tmpOgrn,_tmpKpp,_tmpOkato,_tmpOgrnip,_tmpOktmo,_tmpBankTitle,_tmpBankCorrespondentAccount,_tmpBankInn,_tmpBankBic,_tmpBankCheckingAccount,_tmpManagement,_tmpEmail,_tmpPhone,_tmpWebsite,_tmpColor,_tmpCardDesignId);
            // One CardBase is added per row, in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a throw while mapping rows still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this callable is garbage-collected, because every
        // recomputation of the LiveData still needs it bound.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<CardBase> getCardItem(final int id) {
    // Reads one card by id. The query is bound once here and reused for every emission.
    final String _sql = "SELECT * FROM cards WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The callable reruns after any write to the cards table, not only writes to this card, so
    // subscribers can receive the same card again unchanged.
    return RxRoom.createFlowable(__db, false, new String[]{"cards"}, new Callable<CardBase>() {
      @Override
      public CardBase call() throws Exception {
        // Same cursor options as getCards: no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfLegalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "legalAddress");
          final int _cursorIndexOfActualAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "actualAddress");
          final int _cursorIndexOfMailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mailAddress");
          final int _cursorIndexOfOkpo = CursorUtil.getColumnIndexOrThrow(_cursor, "okpo");
          final int _cursorIndexOfOgrn = CursorUtil.getColumnIndexOrThrow(_cursor, "ogrn");
          final int _cursorIndexOfKpp = CursorUtil.getColumnIndexOrThrow(_cursor, "kpp");
          final int _cursorIndexOfOkato = CursorUtil.getColumnIndexOrThrow(_cursor, "okato");
          final int _cursorIndexOfOgrnip = CursorUtil.getColumnIndexOrThrow(_cursor, "ogrnip");
          final int _cursorIndexOfOktmo = CursorUtil.getColumnIndexOrThrow(_cursor, "oktmo");
          final int _cursorIndexOfBankTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bankTitle");
          final int _cursorIndexOfBankCorrespondentAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCorrespondentAccount");
          final int _cursorIndexOfBankInn = CursorUtil.getColumnIndexOrThrow(_cursor, "bankInn");
          final int _cursorIndexOfBankBic = CursorUtil.getColumnIndexOrThrow(_cursor, "bankBic");
          final int _cursorIndexOfBankCheckingAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCheckingAccount");
          final int _cursorIndexOfManagement = CursorUtil.getColumnIndexOrThrow(_cursor, "management");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCardDesignId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesignId");
          final CardBase _result;
          // Only the first row is mapped, and any further rows that match the id are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpInn;
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null;
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpShortTitle;
            if (_cursor.isNull(_cursorIndexOfShortTitle)) {
              _tmpShortTitle = null;
            } else {
              _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            }
            final String _tmpLegalAddress;
            if (_cursor.isNull(_cursorIndexOfLegalAddress)) {
              _tmpLegalAddress = null;
            } else {
              _tmpLegalAddress = _cursor.getString(_cursorIndexOfLegalAddress);
            }
            final String _tmpActualAddress;
            if (_cursor.isNull(_cursorIndexOfActualAddress)) {
              _tmpActualAddress = null;
            } else {
              _tmpActualAddress = _cursor.getString(_cursorIndexOfActualAddress);
            }
            final String _tmpMailAddress;
            if (_cursor.isNull(_cursorIndexOfMailAddress)) {
              _tmpMailAddress = null;
            } else {
              _tmpMailAddress = _cursor.getString(_cursorIndexOfMailAddress);
            }
            final String _tmpOkpo;
            if (_cursor.isNull(_cursorIndexOfOkpo)) {
              _tmpOkpo = null;
            } else {
              _tmpOkpo = _cursor.getString(_cursorIndexOfOkpo);
            }
            final String _tmpOgrn;
            if (_cursor.isNull(_cursorIndexOfOgrn)) {
              _tmpOgrn = null;
            } else {
              _tmpOgrn = _cursor.getString(_cursorIndexOfOgrn);
            }
            final String _tmpKpp;
            if (_cursor.isNull(_cursorIndexOfKpp)) {
              _tmpKpp = null;
            } else {
              _tmpKpp = _cursor.getString(_cursorIndexOfKpp);
            }
            final String _tmpOkato;
            if (_cursor.isNull(_cursorIndexOfOkato)) {
              _tmpOkato = null;
            } else {
              _tmpOkato = _cursor.getString(_cursorIndexOfOkato);
            }
            final String _tmpOgrnip;
            if (_cursor.isNull(_cursorIndexOfOgrnip)) {
              _tmpOgrnip = null;
            } else {
              _tmpOgrnip = _cursor.getString(_cursorIndexOfOgrnip);
            }
            final String _tmpOktmo;
            if (_cursor.isNull(_cursorIndexOfOktmo)) {
              _tmpOktmo = null;
            } else {
              _tmpOktmo = _cursor.getString(_cursorIndexOfOktmo);
            }
            final String _tmpBankTitle;
            if (_cursor.isNull(_cursorIndexOfBankTitle)) {
              _tmpBankTitle = null;
            } else {
              _tmpBankTitle = _cursor.getString(_cursorIndexOfBankTitle);
            }
            final String _tmpBankCorrespondentAccount;
            if (_cursor.isNull(_cursorIndexOfBankCorrespondentAccount)) {
              _tmpBankCorrespondentAccount = null;
            } else {
              _tmpBankCorrespondentAccount = _cursor.getString(_cursorIndexOfBankCorrespondentAccount);
            }
            final String _tmpBankInn;
            if (_cursor.isNull(_cursorIndexOfBankInn)) {
              _tmpBankInn = null;
            } else {
              _tmpBankInn = _cursor.getString(_cursorIndexOfBankInn);
            }
            final String _tmpBankBic;
            if (_cursor.isNull(_cursorIndexOfBankBic)) {
              _tmpBankBic = null;
            } else {
              _tmpBankBic = _cursor.getString(_cursorIndexOfBankBic);
            }
            final String _tmpBankCheckingAccount;
            if (_cursor.isNull(_cursorIndexOfBankCheckingAccount)) {
              _tmpBankCheckingAccount = null;
            } else {
              _tmpBankCheckingAccount = _cursor.getString(_cursorIndexOfBankCheckingAccount);
            }
            final String _tmpManagement;
            if (_cursor.isNull(_cursorIndexOfManagement)) {
              _tmpManagement = null;
            } else {
              _tmpManagement = _cursor.getString(_cursorIndexOfManagement);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final Integer _tmpCardDesignId;
            if (_cursor.isNull(_cursorIndexOfCardDesignId)) {
              _tmpCardDesignId = null;
            } else {
              _tmpCardDesignId = _cursor.getInt(_cursorIndexOfCardDesignId);
            }
            _result = new CardBase(_tmpId,_tmpLogo,_tmpType,_tmpInn,_tmpTitle,_tmpShortTitle,_tmpLegalAddress,_tmpActualAddress,_tmpMailAddress,_tmpOkpo,_tmpOgrn,_tmpKpp,_tmpOkato,_tmpOgrnip,_tmpOktmo,_tmpBankTitle,_tmpBankCorrespondentAccount,_tmpBankInn,_tmpBankBic,_tmpBankCheckingAccount,_tmpManagement,_tmpEmail,_tmpPhone,_tmpWebsite,_tmpColor,_tmpCardDesignId);
          } else {
            // When no row matches the id, the callable produces null instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a missing row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only once the callable is collected, since each rerun of the Flowable uses the
        // same bound query.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to int, Integer or String, so no type
  // converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
