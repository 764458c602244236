/*
 * Builds the SQLite open helper behind AppDatabase. On first creation it makes FormTable, with an
 * autoincrement id and 25 nullable TEXT columns, and stores IDENTITY_HASH in room_master_table. On
 * every later open it checks the on-disk table against the same column list. It also sets up an
 * invalidation tracker that watches FormTable, wipes the table on request, and lazily hands out
 * one FormDao_Impl per database. Room calls createOpenHelper and createInvalidationTracker while
 * building the database, before any formDao() query runs.
 */
package com.pellatec.georocks.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pellatec.georocks.database.dao.FormDao;
import com.pellatec.georocks.database.dao.FormDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's generated part of AppDatabase, written by hand: the open helper that creates the
 * FormTable table with the columns FormDao_Impl reads and writes, and the DAO it hands out.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Passed to RoomOpenHelper as both the identity hash and the legacy hash, and written into
  // room_master_table when the tables are created. Room compares it with the stored value whenever
  // an existing file is opened.
  private static final String IDENTITY_HASH = "9b46f067f4da9720dd75156b433204ff";

  // Every column but id is nullable TEXT, in the order of FormDao_Impl's insert.
  private static final String[] TEXT_COLUMNS = {"empCode", "projectId", "rigId", "bhNo", "lat",
      "longitude", "latitudeLocationType", "longitudeLocationType", "alt", "date", "time", "from",
      "to", "run", "weightRecovered", "lithoCode", "color", "fine", "medium", "coarse",
      "description", "sampleStatus", "sampleId", "sampleWeight", "photo"};

  // Cached DAO. It is volatile so that the unlocked first check in formDao() sees a fully built
  // object.
  private volatile FormDao _formDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the version declared on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `from` and `to` are quoted because both are SQL keywords. The column names and types
        // must stay equal to id plus TEXT_COLUMNS, or onValidateSchema reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FormTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `empCode` TEXT, `projectId` TEXT, `rigId` TEXT, `bhNo` TEXT, `lat` TEXT, `longitude` TEXT, `latitudeLocationType` TEXT, `longitudeLocationType` TEXT, `alt` TEXT, `date` TEXT, `time` TEXT, `from` TEXT, `to` TEXT, `run` TEXT, `weightRecovered` TEXT, `lithoCode` TEXT, `color` TEXT, `fine` TEXT, `medium` TEXT, `coarse` TEXT, `description` TEXT, `sampleStatus` TEXT, `sampleId` TEXT, `sampleWeight` TEXT, `photo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single hash row even if this statement runs again on a file
        // that already has one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only FormTable is dropped; room_master_table is left in place. Callbacks hear about the
        // destructive migration only after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `FormTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before the callbacks run, so
        // that all of them work against this open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the table found on disk with the one FormDao_Impl expects.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity is 26: one slot for id plus the 25 TEXT_COLUMNS.
        final HashMap<String, TableInfo.Column> _columnsFormTable = new HashMap<String, TableInfo.Column>(TEXT_COLUMNS.length + 1);
        // id is INTEGER, not null, and at primary key position 1. Each text column is nullable
        // with position 0, which marks it as outside the key.
        _columnsFormTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : TEXT_COLUMNS) {
          _columnsFormTable.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoFormTable = new TableInfo("FormTable", _columnsFormTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFormTable = TableInfo.read(_db, "FormTable");
        // TableInfo equality compares columns, foreign keys and indices. An added, missing or
        // retyped column therefore makes the result invalid, and the message prints the expected
        // and found tables side by side.
        if (!_infoFormTable.equals(_existingFormTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FormTable(com.pellatec.georocks.database.entity.FormTable).\n"
                  + " Expected:\n" + _infoFormTable + "\n"
                  + " Found:\n" + _existingFormTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper uses the file name from the configuration, "georocks_db" as set in AppDatabase,
    // with the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only FormTable is observed. There are no shadow or view tables, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FormTable");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless main-thread queries were allowed for this database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FormTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, so they run even when the delete throws. VACUUM
      // is skipped while an enclosing transaction is still open, because SQLite cannot vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports the converter classes that FormDao_Impl declares it needs, keyed by the DAO
    // interface.
    _typeConvertersMap.put(FormDao.class, FormDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FormDao formDao() {
    // Double-checked creation: the fast path avoids the lock, and the second check inside the lock
    // stops two threads from each building a DAO.
    if (_formDao != null) {
      return _formDao;
    } else {
      synchronized(this) {
        if(_formDao == null) {
          _formDao = new FormDao_Impl(this);
        }
        return _formDao;
      }
    }
  }
}
