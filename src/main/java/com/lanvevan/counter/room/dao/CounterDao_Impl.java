/*
 * Stores and loads Counter rows in the `counter` table of a Room database, implementing
 * CounterDao. Writes take one of two paths: whole entities go through the insertion, deletion and
 * update adapters built in the constructor, and single-purpose SQL goes through shared statements
 * that are acquired, bound, executed and released. Each of the five writes runs inside its own
 * begin, setTransactionSuccessful, end transaction, so a failure rolls it back. Reads build a
 * Counter per cursor row by looking up all 34 column indices by name and copying each value
 * through a setter, checking string columns for NULL and turning the actions column back into a
 * list with ListConverters, the same converter the writers use in the other direction. The
 * Flow-returning reads bind one query up front, re-run it whenever Room reports that the counter
 * table changed, and release it only when their callable is finalized, while the blocking reads
 * release their query as soon as the cursor is closed.
 */
package com.lanvevan.counter.room.dao;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvevan.counter.room.ListConverters;
import com.lanvevan.counter.room.entity.Counter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The suppression covers the whole class, so unchecked and deprecation warnings from any of the
 * Room calls below are not reported when it is compiled.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CounterDao_Impl implements CounterDao {
  // Database that every adapter, shared statement and query here is created against. All
  // transactions begin and end on it, and the Flow reads subscribe to its change tracking for the
  // counter table.
  private final RoomDatabase __db;

  // Writes a whole Counter with INSERT OR REPLACE. It is created once in the constructor and used
  // only by insert.
  private final EntityInsertionAdapter<Counter> __insertionAdapterOfCounter;

  // Deletes by counterId alone, so only the id of the passed Counter matters. It is used only by
  // delete.
  private final EntityDeletionOrUpdateAdapter<Counter> __deletionAdapterOfCounter;

  // Rewrites all 34 columns of the row matched by counterId. It is used only by update.
  private final EntityDeletionOrUpdateAdapter<Counter> __updateAdapterOfCounter;

  // Reusable prepared statement for removing every counter of one company. Callers must acquire it
  // before binding and release it afterwards, as deleteAll does, so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable prepared statement that sets counterCurrentDateTime on a single row and leaves every
  // other column untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentDateTime;

  // Builds every adapter and shared statement once, against the given database. Each object
  // supplies its SQL through createQuery, and that text is used when the statement is acquired, so
  // the column lists below must match the table the database actually holds.
  public CounterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter. createQuery gives the SQL, and bind fills its 34 placeholders from one
    // Counter in exactly the order of the column list in the INSERT.
    this.__insertionAdapterOfCounter = new EntityInsertionAdapter<Counter>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of the id whenever the id is 0. For example, id 0
        // becomes NULL while id 12 stays 12; how NULL is then treated depends on how counterId is
        // declared in the table. OR REPLACE means a row that clashes with an existing key
        // overwrites it instead of raising a conflict.
        return "INSERT OR REPLACE INTO `counter` (`counterId`,`counterCompanyId`,`counterCategoryId`,`counterCategory`,`counterImage`,`counterName`,`counterInitialCount`,`counterCycleLength`,`counterIncreaseBy`,`counterDecreaseBy`,`counterMinValue`,`counterMaxValue`,`counterResetValue`,`counterTargetValue`,`counterAutoInsertValue`,`counterIsAutoInsert`,`counterActions`,`counterResetCount`,`counterDateDay`,`counterDateMonth`,`counterDateyear`,`counterDateTimestamp`,`counterDate`,`counterSelectedDateDay`,`counterSelectedDateMonth`,`counterSelectedDateYear`,`counterSelectedDateTimestamp`,`counterSelectedDate`,`counterColorOne`,`counterColorTwo`,`counterColorType`,`counterFavorite`,`counterInTrash`,`counterCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers start at 1 and must stay in step with the column list above:
      // placeholder 1 is counterId, 17 is counterActions and 34 is counterCurrentDateTime. Adding
      // or reordering a column means changing both the SQL and this binder.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Counter value) {
        // The raw id is bound even when it is 0. The nullif in the SQL, not this line, is what
        // turns 0 into NULL.
        stmt.bindLong(1, value.getCounterId());
        stmt.bindLong(2, value.getCompanyId());
        stmt.bindLong(3, value.getCategoryId());
        // Each nullable String is checked first because bindString rejects null. A null getter
        // value is stored as SQL NULL instead, and the readers map that NULL back to null.
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        // The image and name columns follow the same null rule. An empty string is stored as an
        // empty string, not as NULL, because only a null reference takes the bindNull branch.
        if (value.getCounterImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCounterImage());
        }
        if (value.getCounterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCounterName());
        }
        // Placeholders 7 to 15 take double values through bindDouble, and the readers use
        // getDouble. Fractional steps such as an increase of 0.5 therefore survive the round trip.
        stmt.bindDouble(7, value.getInitialCount());
        stmt.bindDouble(8, value.getCycleLength());
        stmt.bindDouble(9, value.getIncreaseBy());
        stmt.bindDouble(10, value.getDecreaseBy());
        stmt.bindDouble(11, value.getMinValue());
        stmt.bindDouble(12, value.getMaxValue());
        stmt.bindDouble(13, value.getResetValue());
        stmt.bindDouble(14, value.getTargetValue());
        stmt.bindDouble(15, value.getAutoInsertValue());
        // This int, like those at placeholders 18 to 21 and 31 to 33, is widened to long by
        // bindLong without loss. It is read back with getInt.
        stmt.bindLong(16, value.getIsAutoInsert());
        // The action list is stored as one string made by ListConverters.fromActionList. Every
        // reader turns it back with fromStringToActionList, so the two conversions must stay
        // inverse to each other. A null result is written as NULL.
        final String _tmp = ListConverters.fromActionList(value.getActions());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        stmt.bindLong(18, value.getResetCount());
        stmt.bindLong(19, value.getDateDay());
        stmt.bindLong(20, value.getDateMonth());
        stmt.bindLong(21, value.getDateYear());
        // The timestamps at placeholders 22 and 27 are long values and are read back with getLong.
        // The day, month and year parts are ints and go through getInt.
        stmt.bindLong(22, value.getDateTimestamp());
        // The date text is stored next to its day, month, year and timestamp parts. Nothing here
        // checks that these parts agree; each is written exactly as the Counter holds it.
        if (value.getDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDate());
        }
        // The selected-date fields repeat the pattern of placeholders 19 to 23 at placeholders 24
        // to 28: three ints, one long and one nullable string.
        stmt.bindLong(24, value.getSelectedDateDay());
        stmt.bindLong(25, value.getSelectedDateMonth());
        stmt.bindLong(26, value.getSelectedDateYear());
        stmt.bindLong(27, value.getSelectedDateTimestamp());
        if (value.getSelectedDate() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSelectedDate());
        }
        // Both colour strings are nullable and are bound to NULL when absent, so a Counter read
        // back keeps null for a missing colour.
        if (value.getColorOne() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getColorOne());
        }
        if (value.getColorTwo() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getColorTwo());
        }
        // The values from getColorType, getFavorite and getInTrash are stored as plain integers.
        // The database keeps whatever int the Counter holds, and no range is checked.
        stmt.bindLong(31, value.getColorType());
        stmt.bindLong(32, value.getFavorite());
        stmt.bindLong(33, value.getInTrash());
        // Placeholder 34 is the last in the INSERT. A null current date time is stored as NULL.
        if (value.getCurrentDateTime() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCurrentDateTime());
        }
      }
    };
    // Deletion adapter. Its SQL has a single placeholder, so bind only fills the id and ignores
    // every other field of the passed Counter.
    this.__deletionAdapterOfCounter = new EntityDeletionOrUpdateAdapter<Counter>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A counterId with no matching row deletes nothing and raises no error.
        return "DELETE FROM `counter` WHERE `counterId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Counter value) {
        // The id comes from getCounterId, so a Counter that was never given its stored id, for
        // example one still holding 0, deletes nothing.
        stmt.bindLong(1, value.getCounterId());
      }
    };
    // Update adapter. It finds the row by counterId and overwrites all 34 columns, counterId
    // included.
    this.__updateAdapterOfCounter = new EntityDeletionOrUpdateAdapter<Counter>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. Because
        // update runs it inside a transaction that then never reaches setTransactionSuccessful,
        // the change is rolled back. A Counter whose id matches no row updates nothing.
        return "UPDATE OR ABORT `counter` SET `counterId` = ?,`counterCompanyId` = ?,`counterCategoryId` = ?,`counterCategory` = ?,`counterImage` = ?,`counterName` = ?,`counterInitialCount` = ?,`counterCycleLength` = ?,`counterIncreaseBy` = ?,`counterDecreaseBy` = ?,`counterMinValue` = ?,`counterMaxValue` = ?,`counterResetValue` = ?,`counterTargetValue` = ?,`counterAutoInsertValue` = ?,`counterIsAutoInsert` = ?,`counterActions` = ?,`counterResetCount` = ?,`counterDateDay` = ?,`counterDateMonth` = ?,`counterDateyear` = ?,`counterDateTimestamp` = ?,`counterDate` = ?,`counterSelectedDateDay` = ?,`counterSelectedDateMonth` = ?,`counterSelectedDateYear` = ?,`counterSelectedDateTimestamp` = ?,`counterSelectedDate` = ?,`counterColorOne` = ?,`counterColorTwo` = ?,`counterColorType` = ?,`counterFavorite` = ?,`counterInTrash` = ?,`counterCurrentDateTime` = ? WHERE `counterId` = ?";
      }

      // Placeholders 1 to 34 mirror the insert binder one for one, and placeholder 35 is the WHERE
      // id. When columns change, keep both binders in the same order as their SQL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Counter value) {
        // Unlike the insert, this id is not wrapped in nullif, so 0 is bound as 0 and matches only
        // a stored row whose id really is 0.
        stmt.bindLong(1, value.getCounterId());
        stmt.bindLong(2, value.getCompanyId());
        stmt.bindLong(3, value.getCategoryId());
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getCounterImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCounterImage());
        }
        if (value.getCounterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCounterName());
        }
        stmt.bindDouble(7, value.getInitialCount());
        stmt.bindDouble(8, value.getCycleLength());
        stmt.bindDouble(9, value.getIncreaseBy());
        stmt.bindDouble(10, value.getDecreaseBy());
        stmt.bindDouble(11, value.getMinValue());
        stmt.bindDouble(12, value.getMaxValue());
        stmt.bindDouble(13, value.getResetValue());
        stmt.bindDouble(14, value.getTargetValue());
        stmt.bindDouble(15, value.getAutoInsertValue());
        stmt.bindLong(16, value.getIsAutoInsert());
        // Same conversion as the insert path, so an updated actions list is stored in the string
        // form the readers expect.
        final String _tmp = ListConverters.fromActionList(value.getActions());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        stmt.bindLong(18, value.getResetCount());
        stmt.bindLong(19, value.getDateDay());
        stmt.bindLong(20, value.getDateMonth());
        stmt.bindLong(21, value.getDateYear());
        stmt.bindLong(22, value.getDateTimestamp());
        if (value.getDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDate());
        }
        stmt.bindLong(24, value.getSelectedDateDay());
        stmt.bindLong(25, value.getSelectedDateMonth());
        stmt.bindLong(26, value.getSelectedDateYear());
        stmt.bindLong(27, value.getSelectedDateTimestamp());
        if (value.getSelectedDate() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSelectedDate());
        }
        if (value.getColorOne() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getColorOne());
        }
        if (value.getColorTwo() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getColorTwo());
        }
        // The same three int columns as in the insert, at the same placeholders 31 to 33.
        stmt.bindLong(31, value.getColorType());
        stmt.bindLong(32, value.getFavorite());
        stmt.bindLong(33, value.getInTrash());
        if (value.getCurrentDateTime() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCurrentDateTime());
        }
        // Placeholder 35 binds the same id as placeholder 1, so the SET of counterId never moves
        // the matched row to a new key. For a Counter with id 5, the statement sets counterId to 5
        // WHERE counterId = 5.
        stmt.bindLong(35, value.getCounterId());
      }
    };
    // Shared statement behind deleteAll. Its one placeholder takes the company id.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every row whose counterCompanyId matches is removed. No other column is tested, so rows
        // with any category, favourite value or in-trash value all go.
        final String _query = "DELETE FROM counter WHERE counterCompanyId = ?";
        return _query;
      }
    };
    // Shared statement behind updateCurrentDateTime. Placeholder 1 is the new value and
    // placeholder 2 is the counter id.
    this.__preparedStmtOfUpdateCurrentDateTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only this one column is set, so a caller can refresh it without loading and rewriting
        // the whole Counter through update.
        final String _query = "UPDATE counter SET counterCurrentDateTime = ? WHERE counterId = ?";
        return _query;
      }
    };
  }

  // Inserts one Counter, or replaces the row with the same key, and blocks the calling thread
  // until the write has committed or failed.
  @Override
  public void insert(final Counter counter) {
    // Guards against making this blocking call while a suspending Room transaction is active for
    // the thread. The same check opens every blocking method in this class.
    __db.assertNotSuspendingTransaction();
    // With the single insert inside a transaction, a failure in bind or in the SQL leaves the
    // table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCounter.insert(counter);
      // Reached only if insert returned normally. Without this mark, endTransaction rolls the work
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike. It commits when the transaction was marked
      // successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Deletes the stored row that has this Counter's id. The other fields do not need to match what
  // is stored.
  @Override
  public void delete(final Counter counter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. Its affected-row count is ignored, so deleting a
      // missing id is silent.
      __deletionAdapterOfCounter.handle(counter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has this Counter's id with every field of the Counter.
  @Override
  public void update(final Counter counter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is dropped. Updating an id that is not stored therefore neither
      // inserts a row nor reports anything; insert is the call that creates rows.
      __updateAdapterOfCounter.handle(counter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every counter of companyId. For companyId 7 it runs DELETE FROM counter WHERE
  // counterCompanyId = 7, and having no matching rows is not an error.
  @Override
  public void deleteAll(final int companyId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared prepared statement. It must be returned with release whatever
    // happens, and the outer finally makes sure of that.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // Bound before the transaction starts, so only the execute step is inside it. The int company
    // id is widened to long.
    _stmt.bindLong(_argIndex, companyId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, and this method discards it.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement goes back even if beginning or
      // ending the transaction throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Sets only counterCurrentDateTime on the row with counterId. A null string clears the column to
  // NULL.
  @Override
  public void updateCurrentDateTime(final int counterId, final String currentDateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentDateTime.acquire();
    int _argIndex = 1;
    // bindString rejects null, so a null value is bound as SQL NULL instead.
    if (currentDateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentDateTime);
    }
    // The id is the second placeholder because it comes after the SET value in the SQL text.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, counterId);
    try {
      __db.beginTransaction();
      try {
        // If no row has this id, nothing changes and no error is raised; the count of changed rows
        // is not returned.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement here lets the next caller reuse the already prepared SQL rather
      // than compiling it again.
      __preparedStmtOfUpdateCurrentDateTime.release(_stmt);
    }
  }

  // Runs a query supplied by the caller as a suspending call and returns the first column of its
  // first row as a String, or null. Any SQL and arguments inside the query are entirely up to the
  // caller.
  @Override
  public Object updateSelectedDate(final SupportSQLiteQuery query,
      final Continuation<? super String> continuation) {
    // The signal is passed to CoroutinesRoom.execute, which ties it to cancellation of the calling
    // coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the callable is not wrapped in a transaction. Room runs the callable away from
    // the caller's thread and resumes the continuation with its result or its exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @NonNull
      public String call() throws Exception {
        // The query is run as given. The false argument asks for no copy of the cursor, and no
        // cancellation signal is passed to the query itself.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final String _result;
          // Only the first row is read. An empty result gives null, and so does a NULL in the
          // first column. For example, a query yielding the rows ('a') and ('b') returns 'a'.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed whether reading succeeds or throws.
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Loads every counter of one company into a new list and blocks the caller until done. No match
  // gives an empty list, never null.
  @Override
  public List<Counter> getList(final int companyId) {
    // SELECT * returns every column, which is why each index below is looked up by name instead of
    // assumed from its position.
    final String _sql = "SELECT * FROM counter WHERE counterCompanyId = ?";
    // acquire takes a pooled query object sized for one argument. The release in the finally
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    // Checked after binding but before querying, so no cursor is opened when the call is not
    // allowed here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups happen once per call rather than once per row. getColumnIndexOrThrow throws
      // when a named column is missing from the result, so these names must match the table.
      final int _cursorIndexOfCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCompanyId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategoryId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategory");
      final int _cursorIndexOfCounterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "counterImage");
      final int _cursorIndexOfCounterName = CursorUtil.getColumnIndexOrThrow(_cursor, "counterName");
      final int _cursorIndexOfInitialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInitialCount");
      final int _cursorIndexOfCycleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCycleLength");
      final int _cursorIndexOfIncreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIncreaseBy");
      final int _cursorIndexOfDecreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDecreaseBy");
      final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMinValue");
      final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMaxValue");
      final int _cursorIndexOfResetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetValue");
      final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterTargetValue");
      final int _cursorIndexOfAutoInsertValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterAutoInsertValue");
      final int _cursorIndexOfIsAutoInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIsAutoInsert");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "counterActions");
      final int _cursorIndexOfResetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetCount");
      final int _cursorIndexOfDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateDay");
      final int _cursorIndexOfDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateMonth");
      // The column is spelled counterDateyear here, as in the INSERT and UPDATE column lists, and
      // its value goes to setDateYear.
      final int _cursorIndexOfDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateyear");
      final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateTimestamp");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDate");
      final int _cursorIndexOfSelectedDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateDay");
      final int _cursorIndexOfSelectedDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateMonth");
      final int _cursorIndexOfSelectedDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateYear");
      final int _cursorIndexOfSelectedDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateTimestamp");
      final int _cursorIndexOfSelectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDate");
      final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorOne");
      final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorTwo");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorType");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "counterFavorite");
      final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInTrash");
      final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCurrentDateTime");
      // getCount sizes the list to the number of rows, so the list does not grow while it is being
      // filled.
      final List<Counter> _result = new ArrayList<Counter>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row in order and ends
      // at once on an empty result.
      while (_cursor.moveToNext()) {
        final Counter _item;
        _item = new Counter();
        final int _tmpCounterId;
        // Primitive columns are read straight through getInt, getDouble or getLong without an
        // isNull check; only the String columns below are checked for NULL.
        _tmpCounterId = _cursor.getInt(_cursorIndexOfCounterId);
        _item.setCounterId(_tmpCounterId);
        final int _tmpCompanyId;
        // The company id is copied back from the row even though the query filtered on it, so
        // every Counter in this list carries the requested companyId.
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        // String columns go through isNull first, so a stored NULL reaches the setter as null
        // rather than as some string.
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpCounterImage;
        if (_cursor.isNull(_cursorIndexOfCounterImage)) {
          _tmpCounterImage = null;
        } else {
          _tmpCounterImage = _cursor.getString(_cursorIndexOfCounterImage);
        }
        _item.setCounterImage(_tmpCounterImage);
        final String _tmpCounterName;
        if (_cursor.isNull(_cursorIndexOfCounterName)) {
          _tmpCounterName = null;
        } else {
          _tmpCounterName = _cursor.getString(_cursorIndexOfCounterName);
        }
        _item.setCounterName(_tmpCounterName);
        final double _tmpInitialCount;
        // REAL columns come back as doubles, matching the bindDouble calls in the writers.
        _tmpInitialCount = _cursor.getDouble(_cursorIndexOfInitialCount);
        _item.setInitialCount(_tmpInitialCount);
        final double _tmpCycleLength;
        _tmpCycleLength = _cursor.getDouble(_cursorIndexOfCycleLength);
        _item.setCycleLength(_tmpCycleLength);
        final double _tmpIncreaseBy;
        _tmpIncreaseBy = _cursor.getDouble(_cursorIndexOfIncreaseBy);
        _item.setIncreaseBy(_tmpIncreaseBy);
        final double _tmpDecreaseBy;
        _tmpDecreaseBy = _cursor.getDouble(_cursorIndexOfDecreaseBy);
        _item.setDecreaseBy(_tmpDecreaseBy);
        final double _tmpMinValue;
        _tmpMinValue = _cursor.getDouble(_cursorIndexOfMinValue);
        _item.setMinValue(_tmpMinValue);
        final double _tmpMaxValue;
        _tmpMaxValue = _cursor.getDouble(_cursorIndexOfMaxValue);
        _item.setMaxValue(_tmpMaxValue);
        final double _tmpResetValue;
        _tmpResetValue = _cursor.getDouble(_cursorIndexOfResetValue);
        _item.setResetValue(_tmpResetValue);
        final double _tmpTargetValue;
        _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
        _item.setTargetValue(_tmpTargetValue);
        final double _tmpAutoInsertValue;
        _tmpAutoInsertValue = _cursor.getDouble(_cursorIndexOfAutoInsertValue);
        _item.setAutoInsertValue(_tmpAutoInsertValue);
        final int _tmpIsAutoInsert;
        _tmpIsAutoInsert = _cursor.getInt(_cursorIndexOfIsAutoInsert);
        _item.setIsAutoInsert(_tmpIsAutoInsert);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActions);
        }
        // The stored string, or null, is turned back into an action list. What null becomes is
        // decided by ListConverters.fromStringToActionList.
        _item.setActions(ListConverters.fromStringToActionList(_tmp));
        final int _tmpResetCount;
        _tmpResetCount = _cursor.getInt(_cursorIndexOfResetCount);
        _item.setResetCount(_tmpResetCount);
        final int _tmpDateDay;
        _tmpDateDay = _cursor.getInt(_cursorIndexOfDateDay);
        _item.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = _cursor.getInt(_cursorIndexOfDateMonth);
        _item.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = _cursor.getInt(_cursorIndexOfDateYear);
        _item.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        // Timestamps are read with getLong, so values beyond the int range keep their full width.
        _tmpDateTimestamp = _cursor.getLong(_cursorIndexOfDateTimestamp);
        _item.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        // The selected-date parts are read with the same types they were written with: three ints,
        // then a long timestamp, then the nullable text.
        final int _tmpSelectedDateDay;
        _tmpSelectedDateDay = _cursor.getInt(_cursorIndexOfSelectedDateDay);
        _item.setSelectedDateDay(_tmpSelectedDateDay);
        final int _tmpSelectedDateMonth;
        _tmpSelectedDateMonth = _cursor.getInt(_cursorIndexOfSelectedDateMonth);
        _item.setSelectedDateMonth(_tmpSelectedDateMonth);
        final int _tmpSelectedDateYear;
        _tmpSelectedDateYear = _cursor.getInt(_cursorIndexOfSelectedDateYear);
        _item.setSelectedDateYear(_tmpSelectedDateYear);
        final long _tmpSelectedDateTimestamp;
        _tmpSelectedDateTimestamp = _cursor.getLong(_cursorIndexOfSelectedDateTimestamp);
        _item.setSelectedDateTimestamp(_tmpSelectedDateTimestamp);
        final String _tmpSelectedDate;
        if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
          _tmpSelectedDate = null;
        } else {
          _tmpSelectedDate = _cursor.getString(_cursorIndexOfSelectedDate);
        }
        _item.setSelectedDate(_tmpSelectedDate);
        final String _tmpColorOne;
        if (_cursor.isNull(_cursorIndexOfColorOne)) {
          _tmpColorOne = null;
        } else {
          _tmpColorOne = _cursor.getString(_cursorIndexOfColorOne);
        }
        _item.setColorOne(_tmpColorOne);
        final String _tmpColorTwo;
        if (_cursor.isNull(_cursorIndexOfColorTwo)) {
          _tmpColorTwo = null;
        } else {
          _tmpColorTwo = _cursor.getString(_cursorIndexOfColorTwo);
        }
        _item.setColorTwo(_tmpColorTwo);
        final int _tmpColorType;
        // Colour type, favourite and in-trash come back as the same ints the writers stored; they
        // are not turned into booleans or enums here.
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        _item.setColorType(_tmpColorType);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final int _tmpInTrash;
        _tmpInTrash = _cursor.getInt(_cursorIndexOfInTrash);
        _item.setInTrash(_tmpInTrash);
        final String _tmpCurrentDateTime;
        if (_cursor.isNull(_cursorIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _cursor.getString(_cursorIndexOfCurrentDateTime);
        }
        _item.setCurrentDateTime(_tmpCurrentDateTime);
        // Each row becomes a new Counter, so no instance is shared between entries of the list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on success or on error, so the
      // statement goes back only after the cursor using it is done.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the single counter with this id, or null when none exists, and blocks the calling thread
  // until done.
  @Override
  public Counter getCounter(final int counterId) {
    final String _sql = "SELECT * FROM counter WHERE counterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For id 42 the query runs as SELECT * FROM counter WHERE counterId = 42.
    _statement.bindLong(_argIndex, counterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 34 name lookups as in getList, repeated here because this method has its own
      // cursor.
      final int _cursorIndexOfCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCompanyId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategoryId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategory");
      final int _cursorIndexOfCounterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "counterImage");
      final int _cursorIndexOfCounterName = CursorUtil.getColumnIndexOrThrow(_cursor, "counterName");
      final int _cursorIndexOfInitialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInitialCount");
      final int _cursorIndexOfCycleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCycleLength");
      final int _cursorIndexOfIncreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIncreaseBy");
      final int _cursorIndexOfDecreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDecreaseBy");
      final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMinValue");
      final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMaxValue");
      final int _cursorIndexOfResetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetValue");
      final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterTargetValue");
      final int _cursorIndexOfAutoInsertValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterAutoInsertValue");
      final int _cursorIndexOfIsAutoInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIsAutoInsert");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "counterActions");
      final int _cursorIndexOfResetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetCount");
      final int _cursorIndexOfDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateDay");
      final int _cursorIndexOfDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateMonth");
      final int _cursorIndexOfDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateyear");
      final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateTimestamp");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDate");
      final int _cursorIndexOfSelectedDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateDay");
      final int _cursorIndexOfSelectedDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateMonth");
      final int _cursorIndexOfSelectedDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateYear");
      final int _cursorIndexOfSelectedDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateTimestamp");
      final int _cursorIndexOfSelectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDate");
      final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorOne");
      final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorTwo");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorType");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "counterFavorite");
      final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInTrash");
      final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCurrentDateTime");
      final Counter _result;
      // Only the first row is read. The lookup is by counterId, so at most one row is used and any
      // further rows are ignored. An empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new Counter();
        final int _tmpCounterId;
        _tmpCounterId = _cursor.getInt(_cursorIndexOfCounterId);
        // The id read back is the stored one. For a Counter inserted with id 0, this is whatever
        // the database put in place of the NULL.
        _result.setCounterId(_tmpCounterId);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpCounterImage;
        if (_cursor.isNull(_cursorIndexOfCounterImage)) {
          _tmpCounterImage = null;
        } else {
          _tmpCounterImage = _cursor.getString(_cursorIndexOfCounterImage);
        }
        _result.setCounterImage(_tmpCounterImage);
        final String _tmpCounterName;
        if (_cursor.isNull(_cursorIndexOfCounterName)) {
          _tmpCounterName = null;
        } else {
          _tmpCounterName = _cursor.getString(_cursorIndexOfCounterName);
        }
        _result.setCounterName(_tmpCounterName);
        final double _tmpInitialCount;
        _tmpInitialCount = _cursor.getDouble(_cursorIndexOfInitialCount);
        _result.setInitialCount(_tmpInitialCount);
        final double _tmpCycleLength;
        _tmpCycleLength = _cursor.getDouble(_cursorIndexOfCycleLength);
        _result.setCycleLength(_tmpCycleLength);
        final double _tmpIncreaseBy;
        _tmpIncreaseBy = _cursor.getDouble(_cursorIndexOfIncreaseBy);
        _result.setIncreaseBy(_tmpIncreaseBy);
        final double _tmpDecreaseBy;
        _tmpDecreaseBy = _cursor.getDouble(_cursorIndexOfDecreaseBy);
        _result.setDecreaseBy(_tmpDecreaseBy);
        final double _tmpMinValue;
        _tmpMinValue = _cursor.getDouble(_cursorIndexOfMinValue);
        _result.setMinValue(_tmpMinValue);
        final double _tmpMaxValue;
        _tmpMaxValue = _cursor.getDouble(_cursorIndexOfMaxValue);
        _result.setMaxValue(_tmpMaxValue);
        final double _tmpResetValue;
        _tmpResetValue = _cursor.getDouble(_cursorIndexOfResetValue);
        _result.setResetValue(_tmpResetValue);
        final double _tmpTargetValue;
        _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
        _result.setTargetValue(_tmpTargetValue);
        final double _tmpAutoInsertValue;
        _tmpAutoInsertValue = _cursor.getDouble(_cursorIndexOfAutoInsertValue);
        _result.setAutoInsertValue(_tmpAutoInsertValue);
        final int _tmpIsAutoInsert;
        _tmpIsAutoInsert = _cursor.getInt(_cursorIndexOfIsAutoInsert);
        _result.setIsAutoInsert(_tmpIsAutoInsert);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActions);
        }
        // Same string-to-list conversion as the list reads, so a single Counter carries the same
        // action list as its entry in getList.
        _result.setActions(ListConverters.fromStringToActionList(_tmp));
        final int _tmpResetCount;
        _tmpResetCount = _cursor.getInt(_cursorIndexOfResetCount);
        _result.setResetCount(_tmpResetCount);
        final int _tmpDateDay;
        _tmpDateDay = _cursor.getInt(_cursorIndexOfDateDay);
        _result.setDateDay(_tmpDateDay);
        final int _tmpDateMonth;
        _tmpDateMonth = _cursor.getInt(_cursorIndexOfDateMonth);
        _result.setDateMonth(_tmpDateMonth);
        final int _tmpDateYear;
        _tmpDateYear = _cursor.getInt(_cursorIndexOfDateYear);
        _result.setDateYear(_tmpDateYear);
        final long _tmpDateTimestamp;
        _tmpDateTimestamp = _cursor.getLong(_cursorIndexOfDateTimestamp);
        _result.setDateTimestamp(_tmpDateTimestamp);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final int _tmpSelectedDateDay;
        _tmpSelectedDateDay = _cursor.getInt(_cursorIndexOfSelectedDateDay);
        _result.setSelectedDateDay(_tmpSelectedDateDay);
        final int _tmpSelectedDateMonth;
        _tmpSelectedDateMonth = _cursor.getInt(_cursorIndexOfSelectedDateMonth);
        _result.setSelectedDateMonth(_tmpSelectedDateMonth);
        final int _tmpSelectedDateYear;
        _tmpSelectedDateYear = _cursor.getInt(_cursorIndexOfSelectedDateYear);
        _result.setSelectedDateYear(_tmpSelectedDateYear);
        final long _tmpSelectedDateTimestamp;
        _tmpSelectedDateTimestamp = _cursor.getLong(_cursorIndexOfSelectedDateTimestamp);
        _result.setSelectedDateTimestamp(_tmpSelectedDateTimestamp);
        final String _tmpSelectedDate;
        if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
          _tmpSelectedDate = null;
        } else {
          _tmpSelectedDate = _cursor.getString(_cursorIndexOfSelectedDate);
        }
        _result.setSelectedDate(_tmpSelectedDate);
        final String _tmpColorOne;
        if (_cursor.isNull(_cursorIndexOfColorOne)) {
          _tmpColorOne = null;
        } else {
          _tmpColorOne = _cursor.getString(_cursorIndexOfColorOne);
        }
        _result.setColorOne(_tmpColorOne);
        final String _tmpColorTwo;
        if (_cursor.isNull(_cursorIndexOfColorTwo)) {
          _tmpColorTwo = null;
        } else {
          _tmpColorTwo = _cursor.getString(_cursorIndexOfColorTwo);
        }
        _result.setColorTwo(_tmpColorTwo);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        _result.setColorType(_tmpColorType);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final int _tmpInTrash;
        _tmpInTrash = _cursor.getInt(_cursorIndexOfInTrash);
        _result.setInTrash(_tmpInTrash);
        final String _tmpCurrentDateTime;
        if (_cursor.isNull(_cursorIndexOfCurrentDateTime)) {
          _tmpCurrentDateTime = null;
        } else {
          _tmpCurrentDateTime = _cursor.getString(_cursorIndexOfCurrentDateTime);
        }
        _result.setCurrentDateTime(_tmpCurrentDateTime);
      } else {
        // A missing id is reported as null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled statement goes back to the pool, in that
      // order on every path out of the try.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that emits the counter with this id, or null when it is absent, and emits again
  // each time the counter table changes.
  @Override
  public Flow<Counter> getCounterFlow(final int counterId) {
    final String _sql = "SELECT * FROM counter WHERE counterId = ?";
    // The query is acquired and bound once here, outside the callable, because the same bound
    // statement is run again on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, counterId);
    // The table array names what Room watches: any insert, update or delete on counter, for this
    // id or any other, makes call run again. false means the query is not run inside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"counter"}, new Callable<Counter>() {
      @NonNull
      @Override
      public Counter call() throws Exception {
        final Counter _result;
        // Each emission opens a new cursor over the same bound statement, so it sees the table as
        // it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up again on every emission, since each run has a new cursor.
          final int _cursorIndexOfCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCompanyId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategoryId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategory");
          final int _cursorIndexOfCounterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "counterImage");
          final int _cursorIndexOfCounterName = CursorUtil.getColumnIndexOrThrow(_cursor, "counterName");
          final int _cursorIndexOfInitialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInitialCount");
          final int _cursorIndexOfCycleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCycleLength");
          final int _cursorIndexOfIncreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIncreaseBy");
          final int _cursorIndexOfDecreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDecreaseBy");
          final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMinValue");
          final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMaxValue");
          final int _cursorIndexOfResetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetValue");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterTargetValue");
          final int _cursorIndexOfAutoInsertValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterAutoInsertValue");
          final int _cursorIndexOfIsAutoInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIsAutoInsert");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "counterActions");
          final int _cursorIndexOfResetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetCount");
          final int _cursorIndexOfDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateDay");
          final int _cursorIndexOfDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateMonth");
          final int _cursorIndexOfDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateyear");
          final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateTimestamp");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDate");
          final int _cursorIndexOfSelectedDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateDay");
          final int _cursorIndexOfSelectedDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateMonth");
          final int _cursorIndexOfSelectedDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateYear");
          final int _cursorIndexOfSelectedDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateTimestamp");
          final int _cursorIndexOfSelectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDate");
          final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorOne");
          final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorTwo");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorType");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "counterFavorite");
          final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInTrash");
          final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCurrentDateTime");
          // An empty cursor, for example after the counter has been deleted, makes this emission
          // null instead of ending the Flow.
          if(_cursor.moveToFirst()) {
            _result = new Counter();
            final int _tmpCounterId;
            _tmpCounterId = _cursor.getInt(_cursorIndexOfCounterId);
            _result.setCounterId(_tmpCounterId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _result.setCompanyId(_tmpCompanyId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _result.setCategoryId(_tmpCategoryId);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _result.setCategory(_tmpCategory);
            final String _tmpCounterImage;
            if (_cursor.isNull(_cursorIndexOfCounterImage)) {
              _tmpCounterImage = null;
            } else {
              _tmpCounterImage = _cursor.getString(_cursorIndexOfCounterImage);
            }
            _result.setCounterImage(_tmpCounterImage);
            final String _tmpCounterName;
            if (_cursor.isNull(_cursorIndexOfCounterName)) {
              _tmpCounterName = null;
            } else {
              _tmpCounterName = _cursor.getString(_cursorIndexOfCounterName);
            }
            _result.setCounterName(_tmpCounterName);
            final double _tmpInitialCount;
            _tmpInitialCount = _cursor.getDouble(_cursorIndexOfInitialCount);
            _result.setInitialCount(_tmpInitialCount);
            final double _tmpCycleLength;
            _tmpCycleLength = _cursor.getDouble(_cursorIndexOfCycleLength);
            _result.setCycleLength(_tmpCycleLength);
            final double _tmpIncreaseBy;
            _tmpIncreaseBy = _cursor.getDouble(_cursorIndexOfIncreaseBy);
            _result.setIncreaseBy(_tmpIncreaseBy);
            final double _tmpDecreaseBy;
            _tmpDecreaseBy = _cursor.getDouble(_cursorIndexOfDecreaseBy);
            _result.setDecreaseBy(_tmpDecreaseBy);
            final double _tmpMinValue;
            _tmpMinValue = _cursor.getDouble(_cursorIndexOfMinValue);
            _result.setMinValue(_tmpMinValue);
            final double _tmpMaxValue;
            _tmpMaxValue = _cursor.getDouble(_cursorIndexOfMaxValue);
            _result.setMaxValue(_tmpMaxValue);
            final double _tmpResetValue;
            _tmpResetValue = _cursor.getDouble(_cursorIndexOfResetValue);
            _result.setResetValue(_tmpResetValue);
            final double _tmpTargetValue;
            _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            _result.setTargetValue(_tmpTargetValue);
            final double _tmpAutoInsertValue;
            _tmpAutoInsertValue = _cursor.getDouble(_cursorIndexOfAutoInsertValue);
            _result.setAutoInsertValue(_tmpAutoInsertValue);
            final int _tmpIsAutoInsert;
            _tmpIsAutoInsert = _cursor.getInt(_cursorIndexOfIsAutoInsert);
            _result.setIsAutoInsert(_tmpIsAutoInsert);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActions);
            }
            // The actions are rebuilt from the stored string on each emission, so a collector gets
            // a new list every time.
            _result.setActions(ListConverters.fromStringToActionList(_tmp));
            final int _tmpResetCount;
            _tmpResetCount = _cursor.getInt(_cursorIndexOfResetCount);
            _result.setResetCount(_tmpResetCount);
            final int _tmpDateDay;
            _tmpDateDay = _cursor.getInt(_cursorIndexOfDateDay);
            _result.setDateDay(_tmpDateDay);
            final int _tmpDateMonth;
            _tmpDateMonth = _cursor.getInt(_cursorIndexOfDateMonth);
            _result.setDateMonth(_tmpDateMonth);
            final int _tmpDateYear;
            _tmpDateYear = _cursor.getInt(_cursorIndexOfDateYear);
            _result.setDateYear(_tmpDateYear);
            final long _tmpDateTimestamp;
            _tmpDateTimestamp = _cursor.getLong(_cursorIndexOfDateTimestamp);
            _result.setDateTimestamp(_tmpDateTimestamp);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _result.setDate(_tmpDate);
            final int _tmpSelectedDateDay;
            _tmpSelectedDateDay = _cursor.getInt(_cursorIndexOfSelectedDateDay);
            _result.setSelectedDateDay(_tmpSelectedDateDay);
            final int _tmpSelectedDateMonth;
            _tmpSelectedDateMonth = _cursor.getInt(_cursorIndexOfSelectedDateMonth);
            _result.setSelectedDateMonth(_tmpSelectedDateMonth);
            final int _tmpSelectedDateYear;
            _tmpSelectedDateYear = _cursor.getInt(_cursorIndexOfSelectedDateYear);
            _result.setSelectedDateYear(_tmpSelectedDateYear);
            final long _tmpSelectedDateTimestamp;
            _tmpSelectedDateTimestamp = _cursor.getLong(_cursorIndexOfSelectedDateTimestamp);
            _result.setSelectedDateTimestamp(_tmpSelectedDateTimestamp);
            final String _tmpSelectedDate;
            if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
              _tmpSelectedDate = null;
            } else {
              _tmpSelectedDate = _cursor.getString(_cursorIndexOfSelectedDate);
            }
            _result.setSelectedDate(_tmpSelectedDate);
            final String _tmpColorOne;
            if (_cursor.isNull(_cursorIndexOfColorOne)) {
              _tmpColorOne = null;
            } else {
              _tmpColorOne = _cursor.getString(_cursorIndexOfColorOne);
            }
            _result.setColorOne(_tmpColorOne);
            final String _tmpColorTwo;
            if (_cursor.isNull(_cursorIndexOfColorTwo)) {
              _tmpColorTwo = null;
            } else {
              _tmpColorTwo = _cursor.getString(_cursorIndexOfColorTwo);
            }
            _result.setColorTwo(_tmpColorTwo);
            final int _tmpColorType;
            _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
            _result.setColorType(_tmpColorType);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _result.setFavorite(_tmpFavorite);
            final int _tmpInTrash;
            _tmpInTrash = _cursor.getInt(_cursorIndexOfInTrash);
            _result.setInTrash(_tmpInTrash);
            final String _tmpCurrentDateTime;
            if (_cursor.isNull(_cursorIndexOfCurrentDateTime)) {
              _tmpCurrentDateTime = null;
            } else {
              _tmpCurrentDateTime = _cursor.getString(_cursorIndexOfCurrentDateTime);
            }
            _result.setCurrentDateTime(_tmpCurrentDateTime);
          } else {
            // Null here is what a collector receives while no row with this id exists. Inserting
            // one later triggers a new, non-null emission.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission. The statement must stay alive for later runs.
          _cursor.close();
        }
      }

      // finalize releases the pooled statement once the callable is garbage-collected, which
      // happens only after nothing refers to the Flow any longer. Releasing it in call would break
      // later emissions.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every stored counter of every company as one list, and emits again whenever the counter
  // table changes.
  @Override
  public Flow<List<Counter>> getCounterListFlow() {
    final String _sql = "SELECT * FROM counter";
    // The SQL has no placeholders, so the query is acquired with zero arguments and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"counter"}, new Callable<List<Counter>>() {
      @NonNull
      @Override
      public List<Counter> call() throws Exception {
        // The statement has no arguments, so each run reads the whole table as it stands at that
        // moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCompanyId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategoryId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategory");
          final int _cursorIndexOfCounterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "counterImage");
          final int _cursorIndexOfCounterName = CursorUtil.getColumnIndexOrThrow(_cursor, "counterName");
          final int _cursorIndexOfInitialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInitialCount");
          final int _cursorIndexOfCycleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCycleLength");
          final int _cursorIndexOfIncreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIncreaseBy");
          final int _cursorIndexOfDecreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDecreaseBy");
          final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMinValue");
          final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMaxValue");
          final int _cursorIndexOfResetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetValue");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterTargetValue");
          final int _cursorIndexOfAutoInsertValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterAutoInsertValue");
          final int _cursorIndexOfIsAutoInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIsAutoInsert");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "counterActions");
          final int _cursorIndexOfResetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetCount");
          final int _cursorIndexOfDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateDay");
          final int _cursorIndexOfDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateMonth");
          final int _cursorIndexOfDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateyear");
          final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateTimestamp");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDate");
          final int _cursorIndexOfSelectedDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateDay");
          final int _cursorIndexOfSelectedDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateMonth");
          final int _cursorIndexOfSelectedDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateYear");
          final int _cursorIndexOfSelectedDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateTimestamp");
          final int _cursorIndexOfSelectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDate");
          final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorOne");
          final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorTwo");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorType");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "counterFavorite");
          final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInTrash");
          final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCurrentDateTime");
          // Each emission builds a new list, so a list already handed to a collector is not
          // changed by later emissions.
          final List<Counter> _result = new ArrayList<Counter>(_cursor.getCount());
          // With an empty table the loop never runs and the emission is an empty list.
          while (_cursor.moveToNext()) {
            final Counter _item;
            _item = new Counter();
            final int _tmpCounterId;
            _tmpCounterId = _cursor.getInt(_cursorIndexOfCounterId);
            _item.setCounterId(_tmpCounterId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpCounterImage;
            if (_cursor.isNull(_cursorIndexOfCounterImage)) {
              _tmpCounterImage = null;
            } else {
              _tmpCounterImage = _cursor.getString(_cursorIndexOfCounterImage);
            }
            _item.setCounterImage(_tmpCounterImage);
            final String _tmpCounterName;
            if (_cursor.isNull(_cursorIndexOfCounterName)) {
              _tmpCounterName = null;
            } else {
              _tmpCounterName = _cursor.getString(_cursorIndexOfCounterName);
            }
            _item.setCounterName(_tmpCounterName);
            final double _tmpInitialCount;
            _tmpInitialCount = _cursor.getDouble(_cursorIndexOfInitialCount);
            _item.setInitialCount(_tmpInitialCount);
            final double _tmpCycleLength;
            _tmpCycleLength = _cursor.getDouble(_cursorIndexOfCycleLength);
            _item.setCycleLength(_tmpCycleLength);
            final double _tmpIncreaseBy;
            _tmpIncreaseBy = _cursor.getDouble(_cursorIndexOfIncreaseBy);
            _item.setIncreaseBy(_tmpIncreaseBy);
            final double _tmpDecreaseBy;
            _tmpDecreaseBy = _cursor.getDouble(_cursorIndexOfDecreaseBy);
            _item.setDecreaseBy(_tmpDecreaseBy);
            final double _tmpMinValue;
            _tmpMinValue = _cursor.getDouble(_cursorIndexOfMinValue);
            _item.setMinValue(_tmpMinValue);
            final double _tmpMaxValue;
            _tmpMaxValue = _cursor.getDouble(_cursorIndexOfMaxValue);
            _item.setMaxValue(_tmpMaxValue);
            final double _tmpResetValue;
            _tmpResetValue = _cursor.getDouble(_cursorIndexOfResetValue);
            _item.setResetValue(_tmpResetValue);
            final double _tmpTargetValue;
            _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            _item.setTargetValue(_tmpTargetValue);
            final double _tmpAutoInsertValue;
            _tmpAutoInsertValue = _cursor.getDouble(_cursorIndexOfAutoInsertValue);
            _item.setAutoInsertValue(_tmpAutoInsertValue);
            final int _tmpIsAutoInsert;
            _tmpIsAutoInsert = _cursor.getInt(_cursorIndexOfIsAutoInsert);
            _item.setIsAutoInsert(_tmpIsAutoInsert);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActions);
            }
            // Same conversion of the stored actions string as in the other reads.
            _item.setActions(ListConverters.fromStringToActionList(_tmp));
            final int _tmpResetCount;
            _tmpResetCount = _cursor.getInt(_cursorIndexOfResetCount);
            _item.setResetCount(_tmpResetCount);
            final int _tmpDateDay;
            _tmpDateDay = _cursor.getInt(_cursorIndexOfDateDay);
            _item.setDateDay(_tmpDateDay);
            final int _tmpDateMonth;
            _tmpDateMonth = _cursor.getInt(_cursorIndexOfDateMonth);
            _item.setDateMonth(_tmpDateMonth);
            final int _tmpDateYear;
            _tmpDateYear = _cursor.getInt(_cursorIndexOfDateYear);
            _item.setDateYear(_tmpDateYear);
            final long _tmpDateTimestamp;
            _tmpDateTimestamp = _cursor.getLong(_cursorIndexOfDateTimestamp);
            _item.setDateTimestamp(_tmpDateTimestamp);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final int _tmpSelectedDateDay;
            _tmpSelectedDateDay = _cursor.getInt(_cursorIndexOfSelectedDateDay);
            _item.setSelectedDateDay(_tmpSelectedDateDay);
            final int _tmpSelectedDateMonth;
            _tmpSelectedDateMonth = _cursor.getInt(_cursorIndexOfSelectedDateMonth);
            _item.setSelectedDateMonth(_tmpSelectedDateMonth);
            final int _tmpSelectedDateYear;
            _tmpSelectedDateYear = _cursor.getInt(_cursorIndexOfSelectedDateYear);
            _item.setSelectedDateYear(_tmpSelectedDateYear);
            final long _tmpSelectedDateTimestamp;
            _tmpSelectedDateTimestamp = _cursor.getLong(_cursorIndexOfSelectedDateTimestamp);
            _item.setSelectedDateTimestamp(_tmpSelectedDateTimestamp);
            final String _tmpSelectedDate;
            if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
              _tmpSelectedDate = null;
            } else {
              _tmpSelectedDate = _cursor.getString(_cursorIndexOfSelectedDate);
            }
            _item.setSelectedDate(_tmpSelectedDate);
            final String _tmpColorOne;
            if (_cursor.isNull(_cursorIndexOfColorOne)) {
              _tmpColorOne = null;
            } else {
              _tmpColorOne = _cursor.getString(_cursorIndexOfColorOne);
            }
            _item.setColorOne(_tmpColorOne);
            final String _tmpColorTwo;
            if (_cursor.isNull(_cursorIndexOfColorTwo)) {
              _tmpColorTwo = null;
            } else {
              _tmpColorTwo = _cursor.getString(_cursorIndexOfColorTwo);
            }
            _item.setColorTwo(_tmpColorTwo);
            final int _tmpColorType;
            _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
            _item.setColorType(_tmpColorType);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpInTrash;
            _tmpInTrash = _cursor.getInt(_cursorIndexOfInTrash);
            _item.setInTrash(_tmpInTrash);
            final String _tmpCurrentDateTime;
            if (_cursor.isNull(_cursorIndexOfCurrentDateTime)) {
              _tmpCurrentDateTime = null;
            } else {
              _tmpCurrentDateTime = _cursor.getString(_cursorIndexOfCurrentDateTime);
            }
            _item.setCurrentDateTime(_tmpCurrentDateTime);
            _result.add(_item);
          }
          // The list holds rows in the order the cursor returns them; the SQL has no ORDER BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the argument-free pooled statement once this callable is no longer referenced.
        _statement.release();
      }
    });
  }

  // Emits the counters of one company and emits again whenever the counter table changes, even
  // when the change only touches another company's rows.
  @Override
  public Flow<List<Counter>> getCounterListFlow(final int companyId) {
    final String _sql = "SELECT * FROM counter WHERE counterCompanyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // companyId is bound once. To watch a different company, a caller needs a new Flow from
    // another call.
    _statement.bindLong(_argIndex, companyId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"counter"}, new Callable<List<Counter>>() {
      @NonNull
      @Override
      public List<Counter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCompanyId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategoryId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategory");
          final int _cursorIndexOfCounterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "counterImage");
          final int _cursorIndexOfCounterName = CursorUtil.getColumnIndexOrThrow(_cursor, "counterName");
          final int _cursorIndexOfInitialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInitialCount");
          final int _cursorIndexOfCycleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCycleLength");
          final int _cursorIndexOfIncreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIncreaseBy");
          final int _cursorIndexOfDecreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDecreaseBy");
          final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMinValue");
          final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMaxValue");
          final int _cursorIndexOfResetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetValue");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterTargetValue");
          final int _cursorIndexOfAutoInsertValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterAutoInsertValue");
          final int _cursorIndexOfIsAutoInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIsAutoInsert");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "counterActions");
          final int _cursorIndexOfResetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetCount");
          final int _cursorIndexOfDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateDay");
          final int _cursorIndexOfDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateMonth");
          final int _cursorIndexOfDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateyear");
          final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateTimestamp");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDate");
          final int _cursorIndexOfSelectedDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateDay");
          final int _cursorIndexOfSelectedDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateMonth");
          final int _cursorIndexOfSelectedDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateYear");
          final int _cursorIndexOfSelectedDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateTimestamp");
          final int _cursorIndexOfSelectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDate");
          final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorOne");
          final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorTwo");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorType");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "counterFavorite");
          final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInTrash");
          final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCurrentDateTime");
          // Sized from the row count of this emission's cursor, which changes as rows are added or
          // removed.
          final List<Counter> _result = new ArrayList<Counter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Counter _item;
            _item = new Counter();
            final int _tmpCounterId;
            _tmpCounterId = _cursor.getInt(_cursorIndexOfCounterId);
            _item.setCounterId(_tmpCounterId);
            final int _tmpCompanyId;
            // Every emitted Counter carries the bound companyId, since the WHERE clause admits no
            // other value.
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpCounterImage;
            if (_cursor.isNull(_cursorIndexOfCounterImage)) {
              _tmpCounterImage = null;
            } else {
              _tmpCounterImage = _cursor.getString(_cursorIndexOfCounterImage);
            }
            _item.setCounterImage(_tmpCounterImage);
            final String _tmpCounterName;
            if (_cursor.isNull(_cursorIndexOfCounterName)) {
              _tmpCounterName = null;
            } else {
              _tmpCounterName = _cursor.getString(_cursorIndexOfCounterName);
            }
            _item.setCounterName(_tmpCounterName);
            final double _tmpInitialCount;
            _tmpInitialCount = _cursor.getDouble(_cursorIndexOfInitialCount);
            _item.setInitialCount(_tmpInitialCount);
            final double _tmpCycleLength;
            _tmpCycleLength = _cursor.getDouble(_cursorIndexOfCycleLength);
            _item.setCycleLength(_tmpCycleLength);
            final double _tmpIncreaseBy;
            _tmpIncreaseBy = _cursor.getDouble(_cursorIndexOfIncreaseBy);
            _item.setIncreaseBy(_tmpIncreaseBy);
            final double _tmpDecreaseBy;
            _tmpDecreaseBy = _cursor.getDouble(_cursorIndexOfDecreaseBy);
            _item.setDecreaseBy(_tmpDecreaseBy);
            final double _tmpMinValue;
            _tmpMinValue = _cursor.getDouble(_cursorIndexOfMinValue);
            _item.setMinValue(_tmpMinValue);
            final double _tmpMaxValue;
            _tmpMaxValue = _cursor.getDouble(_cursorIndexOfMaxValue);
            _item.setMaxValue(_tmpMaxValue);
            final double _tmpResetValue;
            _tmpResetValue = _cursor.getDouble(_cursorIndexOfResetValue);
            _item.setResetValue(_tmpResetValue);
            final double _tmpTargetValue;
            _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            _item.setTargetValue(_tmpTargetValue);
            final double _tmpAutoInsertValue;
            _tmpAutoInsertValue = _cursor.getDouble(_cursorIndexOfAutoInsertValue);
            _item.setAutoInsertValue(_tmpAutoInsertValue);
            final int _tmpIsAutoInsert;
            _tmpIsAutoInsert = _cursor.getInt(_cursorIndexOfIsAutoInsert);
            _item.setIsAutoInsert(_tmpIsAutoInsert);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActions);
            }
            // The actions string of each row is converted separately, so one row's stored value
            // never affects another's list.
            _item.setActions(ListConverters.fromStringToActionList(_tmp));
            final int _tmpResetCount;
            _tmpResetCount = _cursor.getInt(_cursorIndexOfResetCount);
            _item.setResetCount(_tmpResetCount);
            final int _tmpDateDay;
            _tmpDateDay = _cursor.getInt(_cursorIndexOfDateDay);
            _item.setDateDay(_tmpDateDay);
            final int _tmpDateMonth;
            _tmpDateMonth = _cursor.getInt(_cursorIndexOfDateMonth);
            _item.setDateMonth(_tmpDateMonth);
            final int _tmpDateYear;
            _tmpDateYear = _cursor.getInt(_cursorIndexOfDateYear);
            _item.setDateYear(_tmpDateYear);
            final long _tmpDateTimestamp;
            _tmpDateTimestamp = _cursor.getLong(_cursorIndexOfDateTimestamp);
            _item.setDateTimestamp(_tmpDateTimestamp);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final int _tmpSelectedDateDay;
            _tmpSelectedDateDay = _cursor.getInt(_cursorIndexOfSelectedDateDay);
            _item.setSelectedDateDay(_tmpSelectedDateDay);
            final int _tmpSelectedDateMonth;
            _tmpSelectedDateMonth = _cursor.getInt(_cursorIndexOfSelectedDateMonth);
            _item.setSelectedDateMonth(_tmpSelectedDateMonth);
            final int _tmpSelectedDateYear;
            _tmpSelectedDateYear = _cursor.getInt(_cursorIndexOfSelectedDateYear);
            _item.setSelectedDateYear(_tmpSelectedDateYear);
            final long _tmpSelectedDateTimestamp;
            _tmpSelectedDateTimestamp = _cursor.getLong(_cursorIndexOfSelectedDateTimestamp);
            _item.setSelectedDateTimestamp(_tmpSelectedDateTimestamp);
            final String _tmpSelectedDate;
            if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
              _tmpSelectedDate = null;
            } else {
              _tmpSelectedDate = _cursor.getString(_cursorIndexOfSelectedDate);
            }
            _item.setSelectedDate(_tmpSelectedDate);
            final String _tmpColorOne;
            if (_cursor.isNull(_cursorIndexOfColorOne)) {
              _tmpColorOne = null;
            } else {
              _tmpColorOne = _cursor.getString(_cursorIndexOfColorOne);
            }
            _item.setColorOne(_tmpColorOne);
            final String _tmpColorTwo;
            if (_cursor.isNull(_cursorIndexOfColorTwo)) {
              _tmpColorTwo = null;
            } else {
              _tmpColorTwo = _cursor.getString(_cursorIndexOfColorTwo);
            }
            _item.setColorTwo(_tmpColorTwo);
            final int _tmpColorType;
            _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
            _item.setColorType(_tmpColorType);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpInTrash;
            _tmpInTrash = _cursor.getInt(_cursorIndexOfInTrash);
            _item.setInTrash(_tmpInTrash);
            final String _tmpCurrentDateTime;
            if (_cursor.isNull(_cursorIndexOfCurrentDateTime)) {
              _tmpCurrentDateTime = null;
            } else {
              _tmpCurrentDateTime = _cursor.getString(_cursorIndexOfCurrentDateTime);
            }
            _item.setCurrentDateTime(_tmpCurrentDateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing here rather than in call keeps the bound company id available for every
        // emission.
        _statement.release();
      }
    });
  }

  // Emits the counters that match both the company and the category. A counter in the right
  // company but another category is left out.
  @Override
  public Flow<List<Counter>> getCounterListFlow(final int companyId, final int categoryId) {
    final String _sql = "SELECT * FROM counter WHERE counterCompanyId = ? AND counterCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The company id goes to placeholder 1 and the category id to placeholder 2, in the order they
    // appear in the WHERE clause. For (3, 8) the filter is counterCompanyId = 3 AND
    // counterCategoryId = 8.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    // Like the other Flow reads, this one watches the whole counter table, so moving a counter
    // into or out of this category triggers a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"counter"}, new Callable<List<Counter>>() {
      @NonNull
      @Override
      public List<Counter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCompanyId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategoryId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCategory");
          final int _cursorIndexOfCounterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "counterImage");
          final int _cursorIndexOfCounterName = CursorUtil.getColumnIndexOrThrow(_cursor, "counterName");
          final int _cursorIndexOfInitialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInitialCount");
          final int _cursorIndexOfCycleLength = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCycleLength");
          final int _cursorIndexOfIncreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIncreaseBy");
          final int _cursorIndexOfDecreaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDecreaseBy");
          final int _cursorIndexOfMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMinValue");
          final int _cursorIndexOfMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterMaxValue");
          final int _cursorIndexOfResetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetValue");
          final int _cursorIndexOfTargetValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterTargetValue");
          final int _cursorIndexOfAutoInsertValue = CursorUtil.getColumnIndexOrThrow(_cursor, "counterAutoInsertValue");
          final int _cursorIndexOfIsAutoInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "counterIsAutoInsert");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "counterActions");
          final int _cursorIndexOfResetCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterResetCount");
          final int _cursorIndexOfDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateDay");
          final int _cursorIndexOfDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateMonth");
          final int _cursorIndexOfDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateyear");
          final int _cursorIndexOfDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDateTimestamp");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterDate");
          final int _cursorIndexOfSelectedDateDay = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateDay");
          final int _cursorIndexOfSelectedDateMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateMonth");
          final int _cursorIndexOfSelectedDateYear = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateYear");
          final int _cursorIndexOfSelectedDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDateTimestamp");
          final int _cursorIndexOfSelectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "counterSelectedDate");
          final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorOne");
          final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorTwo");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "counterColorType");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "counterFavorite");
          final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "counterInTrash");
          final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCurrentDateTime");
          // An empty list is emitted when no counter has this company and category pair.
          final List<Counter> _result = new ArrayList<Counter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Counter _item;
            _item = new Counter();
            final int _tmpCounterId;
            _tmpCounterId = _cursor.getInt(_cursorIndexOfCounterId);
            _item.setCounterId(_tmpCounterId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            // The category id read back always equals the bound categoryId, because of the filter.
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpCounterImage;
            if (_cursor.isNull(_cursorIndexOfCounterImage)) {
              _tmpCounterImage = null;
            } else {
              _tmpCounterImage = _cursor.getString(_cursorIndexOfCounterImage);
            }
            _item.setCounterImage(_tmpCounterImage);
            final String _tmpCounterName;
            if (_cursor.isNull(_cursorIndexOfCounterName)) {
              _tmpCounterName = null;
            } else {
              _tmpCounterName = _cursor.getString(_cursorIndexOfCounterName);
            }
            _item.setCounterName(_tmpCounterName);
            final double _tmpInitialCount;
            _tmpInitialCount = _cursor.getDouble(_cursorIndexOfInitialCount);
            _item.setInitialCount(_tmpInitialCount);
            final double _tmpCycleLength;
            _tmpCycleLength = _cursor.getDouble(_cursorIndexOfCycleLength);
            _item.setCycleLength(_tmpCycleLength);
            final double _tmpIncreaseBy;
            _tmpIncreaseBy = _cursor.getDouble(_cursorIndexOfIncreaseBy);
            _item.setIncreaseBy(_tmpIncreaseBy);
            final double _tmpDecreaseBy;
            _tmpDecreaseBy = _cursor.getDouble(_cursorIndexOfDecreaseBy);
            _item.setDecreaseBy(_tmpDecreaseBy);
            final double _tmpMinValue;
            _tmpMinValue = _cursor.getDouble(_cursorIndexOfMinValue);
            _item.setMinValue(_tmpMinValue);
            final double _tmpMaxValue;
            _tmpMaxValue = _cursor.getDouble(_cursorIndexOfMaxValue);
            _item.setMaxValue(_tmpMaxValue);
            final double _tmpResetValue;
            _tmpResetValue = _cursor.getDouble(_cursorIndexOfResetValue);
            _item.setResetValue(_tmpResetValue);
            final double _tmpTargetValue;
            _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
            _item.setTargetValue(_tmpTargetValue);
            final double _tmpAutoInsertValue;
            _tmpAutoInsertValue = _cursor.getDouble(_cursorIndexOfAutoInsertValue);
            _item.setAutoInsertValue(_tmpAutoInsertValue);
            final int _tmpIsAutoInsert;
            _tmpIsAutoInsert = _cursor.getInt(_cursorIndexOfIsAutoInsert);
            _item.setIsAutoInsert(_tmpIsAutoInsert);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActions);
            }
            // Same conversion of the stored actions string as in the other reads; the category
            // filter does not affect it.
            _item.setActions(ListConverters.fromStringToActionList(_tmp));
            final int _tmpResetCount;
            _tmpResetCount = _cursor.getInt(_cursorIndexOfResetCount);
            _item.setResetCount(_tmpResetCount);
            final int _tmpDateDay;
            _tmpDateDay = _cursor.getInt(_cursorIndexOfDateDay);
            _item.setDateDay(_tmpDateDay);
            final int _tmpDateMonth;
            _tmpDateMonth = _cursor.getInt(_cursorIndexOfDateMonth);
            _item.setDateMonth(_tmpDateMonth);
            final int _tmpDateYear;
            _tmpDateYear = _cursor.getInt(_cursorIndexOfDateYear);
            _item.setDateYear(_tmpDateYear);
            final long _tmpDateTimestamp;
            _tmpDateTimestamp = _cursor.getLong(_cursorIndexOfDateTimestamp);
            _item.setDateTimestamp(_tmpDateTimestamp);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final int _tmpSelectedDateDay;
            _tmpSelectedDateDay = _cursor.getInt(_cursorIndexOfSelectedDateDay);
            _item.setSelectedDateDay(_tmpSelectedDateDay);
            final int _tmpSelectedDateMonth;
            _tmpSelectedDateMonth = _cursor.getInt(_cursorIndexOfSelectedDateMonth);
            _item.setSelectedDateMonth(_tmpSelectedDateMonth);
            final int _tmpSelectedDateYear;
            _tmpSelectedDateYear = _cursor.getInt(_cursorIndexOfSelectedDateYear);
            _item.setSelectedDateYear(_tmpSelectedDateYear);
            final long _tmpSelectedDateTimestamp;
            _tmpSelectedDateTimestamp = _cursor.getLong(_cursorIndexOfSelectedDateTimestamp);
            _item.setSelectedDateTimestamp(_tmpSelectedDateTimestamp);
            final String _tmpSelectedDate;
            if (_cursor.isNull(_cursorIndexOfSelectedDate)) {
              _tmpSelectedDate = null;
            } else {
              _tmpSelectedDate = _cursor.getString(_cursorIndexOfSelectedDate);
            }
            _item.setSelectedDate(_tmpSelectedDate);
            final String _tmpColorOne;
            if (_cursor.isNull(_cursorIndexOfColorOne)) {
              _tmpColorOne = null;
            } else {
              _tmpColorOne = _cursor.getString(_cursorIndexOfColorOne);
            }
            _item.setColorOne(_tmpColorOne);
            final String _tmpColorTwo;
            if (_cursor.isNull(_cursorIndexOfColorTwo)) {
              _tmpColorTwo = null;
            } else {
              _tmpColorTwo = _cursor.getString(_cursorIndexOfColorTwo);
            }
            _item.setColorTwo(_tmpColorTwo);
            final int _tmpColorType;
            _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
            _item.setColorType(_tmpColorType);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpInTrash;
            _tmpInTrash = _cursor.getInt(_cursorIndexOfInTrash);
            _item.setInTrash(_tmpInTrash);
            final String _tmpCurrentDateTime;
            if (_cursor.isNull(_cursorIndexOfCurrentDateTime)) {
              _tmpCurrentDateTime = null;
            } else {
              _tmpCurrentDateTime = _cursor.getString(_cursorIndexOfCurrentDateTime);
            }
            _item.setCurrentDateTime(_tmpCurrentDateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the statement holding both bound ids once nothing refers to this callable any
        // longer.
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no converter instances from the database. ListConverters is called
  // through its static methods instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
