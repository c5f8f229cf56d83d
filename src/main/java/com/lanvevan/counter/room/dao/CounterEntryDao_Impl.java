/*
 * Implements CounterEntryDao on a RoomDatabase. The constructor prepares the insert, delete-by-id
 * and two company-wide delete statements once. Write methods bind the entity or ids into these and
 * run them inside a transaction. Read methods bind their arguments into a pooled RoomSQLiteQuery
 * and map each cursor row onto a new CounterEntry by column name. Finally blocks close the cursor
 * and return the query or statement to its pool. Each overridden method first checks that it is
 * not running inside a suspending transaction, so these are blocking calls for a worker thread.
 */
package com.lanvevan.counter.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvevan.counter.room.entity.CounterEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CounterEntryDao_Impl implements CounterEntryDao {
  // Shared by every method and by the four helpers built in the constructor, which need it to
  // compile and run their statements.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement that insert() runs for one entity.
  private final EntityInsertionAdapter<CounterEntry> __insertionAdapterOfCounterEntry;

  // Deletes by primary key, so delete() only needs the entity's id.
  private final EntityDeletionOrUpdateAdapter<CounterEntry> __deletionAdapterOfCounterEntry;

  // Pooled statement for deleteAll(companyId). It must be acquired before binding and released
  // after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pooled statement for deleteAll(companyId, counterId), kept apart from the one-argument version
  // because its SQL differs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  // Only creates the helper objects here. Each one supplies its SQL through createQuery when it
  // first needs a compiled statement.
  public CounterEntryDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCounterEntry = new EntityInsertionAdapter<CounterEntry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. For example, an
        // entry with id 0 becomes a new row, while an entry with id 5 replaces the existing row 5.
        return "INSERT OR REPLACE INTO `counterentry` (`counterEntryId`,`counterEntryCounterId`,`counterEntryCompanyId`,`counterEntryCountValue`,`counterEntryDateDay`,`counterEntryDateMonth`,`counterEntryDateYear`,`counterEntryDateTimestamp`,`counterEntryDate`,`counterEntryCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 10 follow the column list in the INSERT above, so adding or reordering a
      // column means changing both in step.
      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CounterEntry value) {
        stmt.bindLong(1, value.getCounterEntryId());
        stmt.bindLong(2, value.getCounterId());
        stmt.bindLong(3, value.getCompanyId());
        // The count value is stored as a REAL and read back with getDouble, so fractional counts
        // survive.
        stmt.bindDouble(4, value.getCountValue());
        stmt.bindLong(5, value.getDateDay());
        stmt.bindLong(6, value.getDateMonth());
        stmt.bindLong(7, value.getDateYear());
        stmt.bindLong(8, value.getDateTimestamp());
        // Only the two string fields can be null. They are bound as SQL NULL, and the remaining
        // fields are primitives bound directly.
        if (value.getDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate());
        }
        if (value.getCurrentDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrentDateTime());
        }
      }
    };
    this.__deletionAdapterOfCounterEntry = new EntityDeletionOrUpdateAdapter<CounterEntry>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id picks the row, so the other fields of the passed entity are ignored. If no
        // row has that id, nothing is deleted and no error is raised.
        return "DELETE FROM `counterentry` WHERE `counterEntryId` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CounterEntry value) {
        // Binds only the id, the one placeholder in the DELETE.
        stmt.bindLong(1, value.getCounterEntryId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches CounterEntryDao.deleteAll(companyId). Changing one SQL text without the other
        // would make the interface and this class disagree.
        final String _query = "DELETE FROM counterentry WHERE counterEntryCompanyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM counterentry WHERE counterEntryCompanyId = ? AND counterEntryCounterId = ?";
        return _query;
      }
    };
  }

  // Empty because every column maps to a primitive or a String, so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CounterEntry counterEntry) {
    // Refuses to run inside a suspending (coroutine) transaction, which this blocking call cannot
    // take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfCounterEntry.insert(counterEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CounterEntry counterEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity whose id is not stored affects zero rows and does not throw.
      __deletionAdapterOfCounterEntry.handle(counterEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final int companyId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the try, and the outer finally releases it even
    // if execution fails, so the pooled statement is never left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, companyId);
    try {
      __db.beginTransaction();
      try {
        // The returned count of deleted rows is discarded, so callers cannot tell whether anything
        // matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final int companyId, final int counterId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind and release pattern as the one-argument deleteAll, using its own pooled
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, companyId);
    // Bind order companyId then counterId follows the placeholders in the DELETE text.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, counterId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public CounterEntry getCounterEntry(final int counterId, final long dateTimestamp) {
    final String _sql = "SELECT * FROM counterentry WHERE counterEntryCounterId = ? AND counterEntryDateTimestamp = ?";
    // Takes a query object sized for two arguments from Room's shared pool. It is handed back by
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, counterId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateTimestamp);
    __db.assertNotSuspendingTransaction();
    // Reads straight from the database cursor without copying it, and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is absent from the result, which catches a schema
      // that no longer matches these names.
      final int _cursorIndexOfCounterEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryId");
      final int _cursorIndexOfCounterEntryCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCounterId");
      final int _cursorIndexOfCounterEntryCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCompanyId");
      final int _cursorIndexOfCounterEntryCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCountValue");
      final int _cursorIndexOfCounterEntryDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateDay");
      final int _cursorIndexOfCounterEntryDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateMonth");
      final int _cursorIndexOfCounterEntryDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateYear");
      final int _cursorIndexOfCounterEntryDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateTimestamp");
      final int _cursorIndexOfCounterEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDate");
      final int _cursorIndexOfCounterEntryCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCurrentDateTime");
      final CounterEntry _result;
      // Only the first row is mapped. An empty result gives null rather than an empty entity.
      if (_cursor.moveToFirst()) {
        _result = new CounterEntry();
        _result.setCounterEntryId(_cursor.getInt(_cursorIndexOfCounterEntryId));
        _result.setCounterId(_cursor.getInt(_cursorIndexOfCounterEntryCounterId));
        _result.setCompanyId(_cursor.getInt(_cursorIndexOfCounterEntryCompanyId));
        _result.setCountValue(_cursor.getDouble(_cursorIndexOfCounterEntryCountValue));
        _result.setDateDay(_cursor.getInt(_cursorIndexOfCounterEntryDateDay));
        _result.setDateMonth(_cursor.getInt(_cursorIndexOfCounterEntryDateMonth));
        _result.setDateYear(_cursor.getInt(_cursorIndexOfCounterEntryDateYear));
        _result.setDateTimestamp(_cursor.getLong(_cursorIndexOfCounterEntryDateTimestamp));
        // Date strings may be NULL in the table, so isNull is checked before calling getString.
        if (_cursor.isNull(_cursorIndexOfCounterEntryDate)) {
          _result.setDate(null);
        } else {
          _result.setDate(_cursor.getString(_cursorIndexOfCounterEntryDate));
        }
        if (_cursor.isNull(_cursorIndexOfCounterEntryCurrentDateTime)) {
          _result.setCurrentDateTime(null);
        } else {
          _result.setCurrentDateTime(_cursor.getString(_cursorIndexOfCounterEntryCurrentDateTime));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs even when mapping throws.
      // After release, _statement belongs to the pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CounterEntry> getList(final int counterId, final int companyId) {
    // Binds counterId at position 1 and companyId at position 2, which matches this method's own
    // parameter order.
    final String _sql = "SELECT * FROM counterentry WHERE counterEntryCounterId = ? AND counterEntryCompanyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, counterId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, companyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCounterEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryId");
      final int _cursorIndexOfCounterEntryCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCounterId");
      final int _cursorIndexOfCounterEntryCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCompanyId");
      final int _cursorIndexOfCounterEntryCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCountValue");
      final int _cursorIndexOfCounterEntryDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateDay");
      final int _cursorIndexOfCounterEntryDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateMonth");
      final int _cursorIndexOfCounterEntryDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateYear");
      final int _cursorIndexOfCounterEntryDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateTimestamp");
      final int _cursorIndexOfCounterEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDate");
      final int _cursorIndexOfCounterEntryCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCurrentDateTime");
      // Capacity is preset to the row count. No matches gives an empty list, not null.
      final List<CounterEntry> _result = new ArrayList<CounterEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CounterEntry _item;
        _item = new CounterEntry();
        _item.setCounterEntryId(_cursor.getInt(_cursorIndexOfCounterEntryId));
        _item.setCounterId(_cursor.getInt(_cursorIndexOfCounterEntryCounterId));
        _item.setCompanyId(_cursor.getInt(_cursorIndexOfCounterEntryCompanyId));
        _item.setCountValue(_cursor.getDouble(_cursorIndexOfCounterEntryCountValue));
        _item.setDateDay(_cursor.getInt(_cursorIndexOfCounterEntryDateDay));
        _item.setDateMonth(_cursor.getInt(_cursorIndexOfCounterEntryDateMonth));
        _item.setDateYear(_cursor.getInt(_cursorIndexOfCounterEntryDateYear));
        _item.setDateTimestamp(_cursor.getLong(_cursorIndexOfCounterEntryDateTimestamp));
        if (_cursor.isNull(_cursorIndexOfCounterEntryDate)) {
          _item.setDate(null);
        } else {
          _item.setDate(_cursor.getString(_cursorIndexOfCounterEntryDate));
        }
        if (_cursor.isNull(_cursorIndexOfCounterEntryCurrentDateTime)) {
          _item.setCurrentDateTime(null);
        } else {
          _item.setCurrentDateTime(_cursor.getString(_cursorIndexOfCounterEntryCurrentDateTime));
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
  public List<CounterEntry> getList(final int companyId, final int counterId,
      final long startTimestamp, final long endTimestamp) {
    // The range is inclusive. For example, start 100 and end 200 return entries stamped 100, 150
    // and 200, but not 201.
    final String _sql = "SELECT * FROM counterentry WHERE counterEntryCompanyId = ? AND counterEntryCounterId = ? AND counterEntryDateTimestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, counterId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTimestamp);
    // This check runs after binding but before the query executes, so a wrong caller context fails
    // before any read happens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCounterEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryId");
      final int _cursorIndexOfCounterEntryCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCounterId");
      final int _cursorIndexOfCounterEntryCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCompanyId");
      final int _cursorIndexOfCounterEntryCountValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCountValue");
      final int _cursorIndexOfCounterEntryDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateDay");
      final int _cursorIndexOfCounterEntryDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateMonth");
      final int _cursorIndexOfCounterEntryDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateYear");
      final int _cursorIndexOfCounterEntryDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDateTimestamp");
      final int _cursorIndexOfCounterEntryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryDate");
      final int _cursorIndexOfCounterEntryCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "counterEntryCurrentDateTime");
      final List<CounterEntry> _result = new ArrayList<CounterEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CounterEntry _item;
        _item = new CounterEntry();
        _item.setCounterEntryId(_cursor.getInt(_cursorIndexOfCounterEntryId));
        _item.setCounterId(_cursor.getInt(_cursorIndexOfCounterEntryCounterId));
        _item.setCompanyId(_cursor.getInt(_cursorIndexOfCounterEntryCompanyId));
        _item.setCountValue(_cursor.getDouble(_cursorIndexOfCounterEntryCountValue));
        _item.setDateDay(_cursor.getInt(_cursorIndexOfCounterEntryDateDay));
        _item.setDateMonth(_cursor.getInt(_cursorIndexOfCounterEntryDateMonth));
        _item.setDateYear(_cursor.getInt(_cursorIndexOfCounterEntryDateYear));
        _item.setDateTimestamp(_cursor.getLong(_cursorIndexOfCounterEntryDateTimestamp));
        if (_cursor.isNull(_cursorIndexOfCounterEntryDate)) {
          _item.setDate(null);
        } else {
          _item.setDate(_cursor.getString(_cursorIndexOfCounterEntryDate));
        }
        if (_cursor.isNull(_cursorIndexOfCounterEntryCurrentDateTime)) {
          _item.setCurrentDateTime(null);
        } else {
          _item.setCurrentDateTime(_cursor.getString(_cursorIndexOfCounterEntryCurrentDateTime));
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
  public boolean isRowExist(final int counterId, final long dateTimestamp) {
    final String _sql = "SELECT EXISTS(SELECT * FROM counterentry WHERE counterEntryCounterId = ? AND counterEntryDateTimestamp = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, counterId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dateTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // SELECT EXISTS yields exactly one row holding 0 or 1. If no row appears at all, the result
      // is false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // A stored 1 maps to true and 0 maps to false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isRowExist(final int id) {
    // Checks by primary key alone, regardless of counter or company.
    final String _sql = "SELECT EXISTS(SELECT * FROM counterentry WHERE counterEntryId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
