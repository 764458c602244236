/*
 * Stores and reads FormTable rows in a RoomDatabase through plain SQLite statements, as the
 * implementation of FormDao. Writes use one INSERT OR REPLACE adapter or one of two reusable
 * DELETE statements, all built once in the constructor, and each write runs in its own transaction
 * that commits only if setTransactionSuccessful is reached. Reads take a pooled RoomSQLiteQuery,
 * open a cursor, copy the 26 columns of each row into a new FormTable by column name, and close
 * the cursor and release the query in a finally block. Every FormDao method calls
 * assertNotSuspendingTransaction before it touches the database, so all of them are blocking
 * calls.
 */
package com.pellatec.georocks.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pellatec.georocks.database.entity.FormTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Final FormDao implementation bound to one RoomDatabase. Its three statement holders live as long
 * as the DAO and are shared by all callers, so a query string changed here applies to every later
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDao_Impl implements FormDao {
  // Database that every method runs its queries and transactions against; it is also passed to
  // each statement holder so they compile against the same connection.
  private final RoomDatabase db;

  // Binds a FormTable into the INSERT OR REPLACE statement; used by both insert and insertAll, so
  // a change to its column list or bind order affects both.
  private final EntityInsertionAdapter<FormTable> __insertionAdapterOfFormTable;

  // Reusable compiled single-row delete; deleteById takes it with acquire and must hand it back
  // with release after each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable compiled delete of the whole table, taken and returned by deleteAllRecords the same
  // way as the single-row delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  // Builds the SQL holders but runs nothing; each statement's SQL is read through createQuery when
  // the statement is first used.
  public FormDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    // The anonymous adapter supplies both the SQL text and the per-entity binding, and the two
    // must agree on placeholder order.
    this.__insertionAdapterOfFormTable = new EntityInsertionAdapter<FormTable>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders follow the column list in order, so bind index N belongs to the Nth column:
        // 1 is id, 13 is `from`, 26 is `photo`. nullif turns a bound id of 0 into SQL NULL, so an
        // entity whose int id was never set (0) is written with a NULL id rather than 0, while id
        // 7 is written as 7. OR REPLACE means a row that clashes on a unique key, such as an
        // existing id 7, is deleted and replaced by the new row. The backticks let `from` and
        // `to`, which are SQL keywords, be used as column names.
        return "INSERT OR REPLACE INTO `FormTable` (`id`,`empCode`,`projectId`,`rigId`,`bhNo`,`lat`,`longitude`,`latitudeLocationType`,`longitudeLocationType`,`alt`,`date`,`time`,`from`,`to`,`run`,`weightRecovered`,`lithoCode`,`color`,`fine`,`medium`,`coarse`,`description`,`sampleStatus`,`sampleId`,`sampleWeight`,`photo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity; it fills all 26 placeholders so that no value is left over from
      // the last row bound on the reused statement.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final FormTable value) {
        // id is an int, so it can never be null and is bound directly; 0 becomes NULL through the
        // nullif in the SQL.
        stmt.bindLong(1, value.getId());
        // Each String field is checked for null and sent as SQL NULL, so a missing value comes
        // back as null from getAllRecords and getRecord instead of being passed to bindString.
        if (value.getEmpCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmpCode());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectId());
        }
        if (value.getRigId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRigId());
        }
        if (value.getBhNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBhNo());
        }
        if (value.getLat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLat());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLongitude());
        }
        if (value.getLatitudeLocationType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLatitudeLocationType());
        }
        if (value.getLongitudeLocationType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitudeLocationType());
        }
        if (value.getAlt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlt());
        }
        // Date and time are stored as text exactly as the entity holds them, with no parsing or
        // reformatting, so their format is whatever the caller supplies.
        if (value.getDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTime());
        }
        // `from` and `to` are bound at 13 and 14, which must match the quoted keyword columns in
        // the column list above.
        if (value.getFrom() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTo());
        }
        if (value.getRun() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRun());
        }
        if (value.getWeightRecovered() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWeightRecovered());
        }
        if (value.getLithoCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLithoCode());
        }
        if (value.getColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getColor());
        }
        if (value.getFine() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFine());
        }
        if (value.getMedium() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMedium());
        }
        if (value.getCoarse() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCoarse());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDescription());
        }
        if (value.getSampleStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSampleStatus());
        }
        if (value.getSampleId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSampleId());
        }
        if (value.getSampleWeight() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSampleWeight());
        }
        // Last placeholder; adding a column means adding it to the column list, adding a ?, and
        // binding it here at the next index.
        if (value.getPhoto() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhoto());
        }
      }
    };
    // Single-row delete keyed on id. The table name is lowercase here while the insert uses
    // FormTable; SQLite matches table names without regard to case, so both refer to the same
    // table.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM formtable WHERE id=?";
        return _query;
      }
    };
    // Has no WHERE clause, so running it removes every row of the table.
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM formtable";
        return _query;
      }
    };
  }

  // Wraps the single insert in a transaction. If the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction in the finally block rolls back, so a partly bound row is never
  // committed.
  @Override
  public void insert(final FormTable table) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfFormTable.insert(table);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every row is written or, if any insert
  // throws, none are. An empty list writes nothing and commits an empty transaction. Because of OR
  // REPLACE, two entries with the same non-zero id leave only the later one stored.
  @Override
  public void insertAll(final List<FormTable> tableList) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfFormTable.insert(tableList);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Deletes the row whose id equals the argument. An id that matches no row affects zero rows
  // without an error, and the affected-row count from executeUpdateDelete is discarded, so callers
  // cannot tell the two cases apart.
  @Override
  public void deleteById(final int id) {
    this.db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it has to go back through release, which
    // the finally block does even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens, so the value travels with the statement and
    // does not depend on transaction state.
    _stmt.bindLong(_argIndex, id);
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction is still finishing.
      this.__preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Empties the table in one transaction; on an already empty table it affects zero rows and still
  // commits.
  @Override
  public void deleteAllRecords() {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllRecords.acquire();
    this.db.beginTransaction();
    try {
      // The deleted-row count is not returned, so callers must call getCount afterwards if they
      // need to know the table's size.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteAllRecords.release(_stmt);
    }
  }

  // Returns all rows as a new list. An empty table gives an empty list, never null. The query has
  // no ORDER BY, so callers must not depend on the order of the rows.
  @Override
  public List<FormTable> getAllRecords() {
    final String _sql = "SELECT * FROM formtable";
    // Takes a pooled query object sized for zero bind arguments; the release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a name is missing, so a column renamed in the table
      // without a matching change here fails at the first read, not silently.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "empCode");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfRigId = CursorUtil.getColumnIndexOrThrow(_cursor, "rigId");
      final int _cursorIndexOfBhNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bhNo");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitudeLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeLocationType");
      final int _cursorIndexOfLongitudeLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeLocationType");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfWeightRecovered = CursorUtil.getColumnIndexOrThrow(_cursor, "weightRecovered");
      final int _cursorIndexOfLithoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lithoCode");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFine = CursorUtil.getColumnIndexOrThrow(_cursor, "fine");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
      final int _cursorIndexOfCoarse = CursorUtil.getColumnIndexOrThrow(_cursor, "coarse");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSampleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleStatus");
      final int _cursorIndexOfSampleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleId");
      final int _cursorIndexOfSampleWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleWeight");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      // Pre-sizes the list to the cursor's row count so adding items does not trigger resizing.
      final List<FormTable> _result = new ArrayList<FormTable>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row; with zero rows the body never runs.
      while (_cursor.moveToNext()) {
        final FormTable _item;
        // A fresh FormTable per row, so list entries never share state; fields are filled through
        // setters, not a constructor.
        _item = new FormTable();
        final int _tmpId;
        // id is read with getInt, with no null check, unlike the String columns below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmpCode;
        // The isNull check keeps a stored NULL as Java null, which mirrors the null handling in
        // bind.
        if (_cursor.isNull(_cursorIndexOfEmpCode)) {
          _tmpEmpCode = null;
        } else {
          _tmpEmpCode = _cursor.getString(_cursorIndexOfEmpCode);
        }
        _item.setEmpCode(_tmpEmpCode);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpRigId;
        if (_cursor.isNull(_cursorIndexOfRigId)) {
          _tmpRigId = null;
        } else {
          _tmpRigId = _cursor.getString(_cursorIndexOfRigId);
        }
        _item.setRigId(_tmpRigId);
        final String _tmpBhNo;
        if (_cursor.isNull(_cursorIndexOfBhNo)) {
          _tmpBhNo = null;
        } else {
          _tmpBhNo = _cursor.getString(_cursorIndexOfBhNo);
        }
        _item.setBhNo(_tmpBhNo);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final String _tmpLatitudeLocationType;
        if (_cursor.isNull(_cursorIndexOfLatitudeLocationType)) {
          _tmpLatitudeLocationType = null;
        } else {
          _tmpLatitudeLocationType = _cursor.getString(_cursorIndexOfLatitudeLocationType);
        }
        _item.setLatitudeLocationType(_tmpLatitudeLocationType);
        final String _tmpLongitudeLocationType;
        if (_cursor.isNull(_cursorIndexOfLongitudeLocationType)) {
          _tmpLongitudeLocationType = null;
        } else {
          _tmpLongitudeLocationType = _cursor.getString(_cursorIndexOfLongitudeLocationType);
        }
        _item.setLongitudeLocationType(_tmpLongitudeLocationType);
        final String _tmpAlt;
        if (_cursor.isNull(_cursorIndexOfAlt)) {
          _tmpAlt = null;
        } else {
          _tmpAlt = _cursor.getString(_cursorIndexOfAlt);
        }
        _item.setAlt(_tmpAlt);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          // `from` and `to` are read by their plain names here, because column lookup by name
          // needs no SQL quoting.
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        _item.setFrom(_tmpFrom);
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        _item.setTo(_tmpTo);
        final String _tmpRun;
        if (_cursor.isNull(_cursorIndexOfRun)) {
          _tmpRun = null;
        } else {
          _tmpRun = _cursor.getString(_cursorIndexOfRun);
        }
        _item.setRun(_tmpRun);
        final String _tmpWeightRecovered;
        if (_cursor.isNull(_cursorIndexOfWeightRecovered)) {
          _tmpWeightRecovered = null;
        } else {
          _tmpWeightRecovered = _cursor.getString(_cursorIndexOfWeightRecovered);
        }
        _item.setWeightRecovered(_tmpWeightRecovered);
        final String _tmpLithoCode;
        if (_cursor.isNull(_cursorIndexOfLithoCode)) {
          _tmpLithoCode = null;
        } else {
          _tmpLithoCode = _cursor.getString(_cursorIndexOfLithoCode);
        }
        _item.setLithoCode(_tmpLithoCode);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        final String _tmpFine;
        if (_cursor.isNull(_cursorIndexOfFine)) {
          _tmpFine = null;
        } else {
          _tmpFine = _cursor.getString(_cursorIndexOfFine);
        }
        _item.setFine(_tmpFine);
        final String _tmpMedium;
        if (_cursor.isNull(_cursorIndexOfMedium)) {
          _tmpMedium = null;
        } else {
          _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
        }
        _item.setMedium(_tmpMedium);
        final String _tmpCoarse;
        if (_cursor.isNull(_cursorIndexOfCoarse)) {
          _tmpCoarse = null;
        } else {
          _tmpCoarse = _cursor.getString(_cursorIndexOfCoarse);
        }
        _item.setCoarse(_tmpCoarse);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpSampleStatus;
        if (_cursor.isNull(_cursorIndexOfSampleStatus)) {
          _tmpSampleStatus = null;
        } else {
          _tmpSampleStatus = _cursor.getString(_cursorIndexOfSampleStatus);
        }
        _item.setSampleStatus(_tmpSampleStatus);
        final String _tmpSampleId;
        if (_cursor.isNull(_cursorIndexOfSampleId)) {
          _tmpSampleId = null;
        } else {
          _tmpSampleId = _cursor.getString(_cursorIndexOfSampleId);
        }
        _item.setSampleId(_tmpSampleId);
        final String _tmpSampleWeight;
        if (_cursor.isNull(_cursorIndexOfSampleWeight)) {
          _tmpSampleWeight = null;
        } else {
          _tmpSampleWeight = _cursor.getString(_cursorIndexOfSampleWeight);
        }
        _item.setSampleWeight(_tmpSampleWeight);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _item.setPhoto(_tmpPhoto);
        // Added only after all 26 setters run, so every item in the list is fully populated.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, and does both even if a lookup or read
      // throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id. It returns null when no row has that id, so callers must check for
  // null before use.
  @Override
  public FormTable getRecord(final int id) {
    final String _sql = "SELECT * FROM formtable WHERE id=?";
    // Pooled query sized for one bind argument, which is the id bound just below at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "empCode");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfRigId = CursorUtil.getColumnIndexOrThrow(_cursor, "rigId");
      final int _cursorIndexOfBhNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bhNo");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitudeLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "latitudeLocationType");
      final int _cursorIndexOfLongitudeLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "longitudeLocationType");
      final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfRun = CursorUtil.getColumnIndexOrThrow(_cursor, "run");
      final int _cursorIndexOfWeightRecovered = CursorUtil.getColumnIndexOrThrow(_cursor, "weightRecovered");
      final int _cursorIndexOfLithoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lithoCode");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFine = CursorUtil.getColumnIndexOrThrow(_cursor, "fine");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "medium");
      final int _cursorIndexOfCoarse = CursorUtil.getColumnIndexOrThrow(_cursor, "coarse");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSampleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleStatus");
      final int _cursorIndexOfSampleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleId");
      final int _cursorIndexOfSampleWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleWeight");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final FormTable _result;
      // Only the first row is read; with id as the key, at most one row can match anyway. If
      // moveToFirst fails because the cursor is empty, the else branch returns null.
      if (_cursor.moveToFirst()) {
        _result = new FormTable();
        final int _tmpId;
        // Same mapping as in getAllRecords, but written into _result; the two must be kept in step
        // when columns change.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpEmpCode;
        if (_cursor.isNull(_cursorIndexOfEmpCode)) {
          _tmpEmpCode = null;
        } else {
          _tmpEmpCode = _cursor.getString(_cursorIndexOfEmpCode);
        }
        _result.setEmpCode(_tmpEmpCode);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpRigId;
        if (_cursor.isNull(_cursorIndexOfRigId)) {
          _tmpRigId = null;
        } else {
          _tmpRigId = _cursor.getString(_cursorIndexOfRigId);
        }
        _result.setRigId(_tmpRigId);
        final String _tmpBhNo;
        if (_cursor.isNull(_cursorIndexOfBhNo)) {
          _tmpBhNo = null;
        } else {
          _tmpBhNo = _cursor.getString(_cursorIndexOfBhNo);
        }
        _result.setBhNo(_tmpBhNo);
        final String _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
        }
        _result.setLat(_tmpLat);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        final String _tmpLatitudeLocationType;
        if (_cursor.isNull(_cursorIndexOfLatitudeLocationType)) {
          _tmpLatitudeLocationType = null;
        } else {
          _tmpLatitudeLocationType = _cursor.getString(_cursorIndexOfLatitudeLocationType);
        }
        _result.setLatitudeLocationType(_tmpLatitudeLocationType);
        final String _tmpLongitudeLocationType;
        if (_cursor.isNull(_cursorIndexOfLongitudeLocationType)) {
          _tmpLongitudeLocationType = null;
        } else {
          _tmpLongitudeLocationType = _cursor.getString(_cursorIndexOfLongitudeLocationType);
        }
        _result.setLongitudeLocationType(_tmpLongitudeLocationType);
        final String _tmpAlt;
        if (_cursor.isNull(_cursorIndexOfAlt)) {
          _tmpAlt = null;
        } else {
          _tmpAlt = _cursor.getString(_cursorIndexOfAlt);
        }
        _result.setAlt(_tmpAlt);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        _result.setFrom(_tmpFrom);
        final String _tmpTo;
        if (_cursor.isNull(_cursorIndexOfTo)) {
          _tmpTo = null;
        } else {
          _tmpTo = _cursor.getString(_cursorIndexOfTo);
        }
        _result.setTo(_tmpTo);
        final String _tmpRun;
        if (_cursor.isNull(_cursorIndexOfRun)) {
          _tmpRun = null;
        } else {
          _tmpRun = _cursor.getString(_cursorIndexOfRun);
        }
        _result.setRun(_tmpRun);
        final String _tmpWeightRecovered;
        if (_cursor.isNull(_cursorIndexOfWeightRecovered)) {
          _tmpWeightRecovered = null;
        } else {
          _tmpWeightRecovered = _cursor.getString(_cursorIndexOfWeightRecovered);
        }
        _result.setWeightRecovered(_tmpWeightRecovered);
        final String _tmpLithoCode;
        if (_cursor.isNull(_cursorIndexOfLithoCode)) {
          _tmpLithoCode = null;
        } else {
          _tmpLithoCode = _cursor.getString(_cursorIndexOfLithoCode);
        }
        _result.setLithoCode(_tmpLithoCode);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        final String _tmpFine;
        if (_cursor.isNull(_cursorIndexOfFine)) {
          _tmpFine = null;
        } else {
          _tmpFine = _cursor.getString(_cursorIndexOfFine);
        }
        _result.setFine(_tmpFine);
        final String _tmpMedium;
        if (_cursor.isNull(_cursorIndexOfMedium)) {
          _tmpMedium = null;
        } else {
          _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
        }
        _result.setMedium(_tmpMedium);
        final String _tmpCoarse;
        if (_cursor.isNull(_cursorIndexOfCoarse)) {
          _tmpCoarse = null;
        } else {
          _tmpCoarse = _cursor.getString(_cursorIndexOfCoarse);
        }
        _result.setCoarse(_tmpCoarse);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpSampleStatus;
        if (_cursor.isNull(_cursorIndexOfSampleStatus)) {
          _tmpSampleStatus = null;
        } else {
          _tmpSampleStatus = _cursor.getString(_cursorIndexOfSampleStatus);
        }
        _result.setSampleStatus(_tmpSampleStatus);
        final String _tmpSampleId;
        if (_cursor.isNull(_cursorIndexOfSampleId)) {
          _tmpSampleId = null;
        } else {
          _tmpSampleId = _cursor.getString(_cursorIndexOfSampleId);
        }
        _result.setSampleId(_tmpSampleId);
        final String _tmpSampleWeight;
        if (_cursor.isNull(_cursorIndexOfSampleWeight)) {
          _tmpSampleWeight = null;
        } else {
          _tmpSampleWeight = _cursor.getString(_cursorIndexOfSampleWeight);
        }
        _result.setSampleWeight(_tmpSampleWeight);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _result.setPhoto(_tmpPhoto);
      } else {
        // No matching row: null is returned rather than an empty FormTable, so a missing record
        // can be told apart from one whose columns are all NULL.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in the table, for example 0 right after deleteAllRecords.
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM formtable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) with no GROUP BY always yields exactly one row, so this branch is the normal path
      // and the else branch only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        // The count sits in column 0 of that row, the only column the query selects.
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

  // Returns an empty list because every mapped field is an int or a String, which SQLite stores
  // directly without any type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
