/*
 * Opens the SQLite file through Room's open helper: it creates both tables on first open, checks
 * on open that the file's layout matches the one this class expects, and starts change tracking
 * for `cards` and `card_design`. DAOs are built lazily, one per database instance, and run against
 * this database, so writes made through them reach the invalidation tracker and its observers.
 * clearAllTables empties both tables in one transaction and then compacts the file. Table names
 * and column lists must stay identical across createAllTables, onValidateSchema and the tracker,
 * because validation compares the file against the column maps built here.
 */
package com.pelsaren.kartochka.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norrirel.data.db.model.boards.CardDesignDao;
import com.norrirel.data.db.model.boards.CardDesignDao_Impl;
import com.pelsaren.kartochka.data.db.cards.CardDao;
import com.pelsaren.kartochka.data.db.cards.CardDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of DataBaseRoom (version 2), found by Room by name. It creates the tables the
 * committed DAO implementations query: `cards` (as CardDao_Impl names it) and `card_design`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBaseRoom_Impl extends DataBaseRoom {
  // Built on the first cardDao() call; volatile so a thread that skips the lock still sees a fully
  // constructed instance.
  private volatile CardDao _cardDao;

  // Same lazy, volatile holder as _cardDao, filled by cardDesignDao().
  private volatile CardDesignDao _cardDesignDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Version 2 is the schema version the open helper compares with the one stored in the file;
    // the identity hash passed twice below, as current and legacy value, is compared with the row
    // that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Only `id` is NOT NULL; every other column, `cardDesignId` included, accepts null, and IF
        // NOT EXISTS leaves an existing table untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`id` INTEGER NOT NULL, `logo` TEXT, `type` TEXT, `inn` TEXT, `title` TEXT, `shortTitle` TEXT, `legalAddress` TEXT, `actualAddress` TEXT, `mailAddress` TEXT, `okpo` TEXT, `ogrn` TEXT, `kpp` TEXT, `okato` TEXT, `ogrnip` TEXT, `oktmo` TEXT, `bankTitle` TEXT, `bankCorrespondentAccount` TEXT, `bankInn` TEXT, `bankBic` TEXT, `bankCheckingAccount` TEXT, `management` TEXT, `email` TEXT, `phone` TEXT, `website` TEXT, `color` TEXT, `cardDesignId` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `card_design` (`id` INTEGER NOT NULL, `cover` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash in the fixed row 42; INSERT OR REPLACE keeps that a
        // single row however often this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46b850fc0daa460fb4aad11e14ecd491')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Drops only the two entity tables; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `cards`");
        db.execSQL("DROP TABLE IF EXISTS `card_design`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Keeps the open connection for the base class before the tracker is set up on it, so
        // tracking begins only once the file is open.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Expected columns of `cards`, one entry for each of the 26 in the CREATE statement; each
        // Column gives name, SQL type, NOT NULL flag, primary-key position (1 for id, 0 for the
        // rest) and default (none).
        final HashMap<String, TableInfo.Column> _columnsCards = new HashMap<>(26);
        _columnsCards.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("shortTitle", new TableInfo.Column("shortTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("legalAddress", new TableInfo.Column("legalAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("actualAddress", new TableInfo.Column("actualAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("mailAddress", new TableInfo.Column("mailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("okpo", new TableInfo.Column("okpo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("ogrn", new TableInfo.Column("ogrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("kpp", new TableInfo.Column("kpp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("okato", new TableInfo.Column("okato", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("ogrnip", new TableInfo.Column("ogrnip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("oktmo", new TableInfo.Column("oktmo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("bankTitle", new TableInfo.Column("bankTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("bankCorrespondentAccount", new TableInfo.Column("bankCorrespondentAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("bankInn", new TableInfo.Column("bankInn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("bankBic", new TableInfo.Column("bankBic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("bankCheckingAccount", new TableInfo.Column("bankCheckingAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("management", new TableInfo.Column("management", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("cardDesignId", new TableInfo.Column("cardDesignId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean the table is expected with no foreign keys and no indices.
        final TableInfo _infoCards = new TableInfo("cards", _columnsCards, new HashSet<>(0), new HashSet<>(0));
        // Reads the actual columns, keys and indices of `cards` from the open file.
        final TableInfo _existingCards = TableInfo.read(db, "cards");
        // Example: a file whose `cards` lacks `cardDesignId`, or declares `title` NOT NULL,
        // differs from the map above, so validation stops here and reports both layouts.
        if (!_infoCards.equals(_existingCards)) {
          return new RoomOpenHelper.ValidationResult(false, "cards(com.pelsaren.kartochka.data.db.cards.CardBase).\n Expected:\n" + _infoCards + "\n Found:\n" + _existingCards);
        }
        // Same check for `card_design` with its two columns; it is reached only when `cards`
        // matched.
        final HashMap<String, TableInfo.Column> _columnsCardDesign = new HashMap<>(2);
        _columnsCardDesign.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardDesign.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCardDesign = new TableInfo("card_design", _columnsCardDesign, new HashSet<>(0), new HashSet<>(0));
        final TableInfo _existingCardDesign = TableInfo.read(db, "card_design");
        if (!_infoCardDesign.equals(_existingCardDesign)) {
          return new RoomOpenHelper.ValidationResult(false, "card_design(com.norrirel.data.db.model.boards.CardDesignBase).\n Expected:\n" + _infoCardDesign + "\n Found:\n" + _existingCardDesign);
        }
        // Both tables match, so validation passes with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "46b850fc0daa460fb4aad11e14ecd491", "46b850fc0daa460fb4aad11e14ecd491");
    // Hands Room's file name and the callback above to the helper factory; the callback runs when
    // the returned helper first opens the file for reading or writing.
    final SupportSQLiteOpenHelper.Configuration _helperConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_helperConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // No shadow tables or views; the tracker watches only `cards` and `card_design`.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cards", "card_design");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction begun through the base class, so they commit together
      // and the change reaches the tracker.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cards`");
      _db.execSQL("DELETE FROM `card_design`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file
      // before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller already held an outer transaction, ending this one leaves that one open;
      // SQLite cannot VACUUM inside a transaction, so the step is skipped then.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares, so the base
    // class can check them against the converters supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(CardDao.class, CardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardDesignDao.class, CardDesignDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CardDao cardDao() {
    // Double-checked locking: the unlocked read serves later calls cheaply, and the second null
    // test under the lock stops two threads from each building an implementation.
    if (_cardDao != null) {
      return _cardDao;
    } else {
      // Locks on the database object itself, the same monitor that cardDesignDao() uses.
      synchronized (this) {
        if (_cardDao == null) {
          _cardDao = new CardDao_Impl(this);
        }
        return _cardDao;
      }
    }
  }

  @Override
  public CardDesignDao cardDesignDao() {
    // Same pattern as cardDao(), so each database holds at most one CardDesignDao_Impl.
    if (_cardDesignDao != null) {
      return _cardDesignDao;
    } else {
      synchronized (this) {
        if (_cardDesignDao == null) {
          _cardDesignDao = new CardDesignDao_Impl(this);
        }
        return _cardDesignDao;
      }
    }
  }
}
