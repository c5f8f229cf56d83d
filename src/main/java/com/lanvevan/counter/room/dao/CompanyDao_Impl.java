/*
 * Stores and reads company rows in the SQLite table `company` through Room, mapping each row to
 * and from a Company object with nineteen columns. Writes run as one statement inside a database
 * transaction. Full-row inserts, updates and deletes go through adapters built once in the
 * constructor. The `currentCompany` column is changed through two reusable statements: one sets it
 * on a single row, the other sets it on every row, so calling removeCurrentCompany after
 * updateCurrentCompany overwrites the single-row value. Reads acquire a query, run it, copy cursor
 * columns into new Company objects by column name, then close the cursor and release the query;
 * one list read is returned as LiveData that re-runs when the table changes.
 */
package com.lanvevan.counter.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvevan.counter.room.entity.Company;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CompanyDao against one RoomDatabase. Every statement and adapter is bound to the
 * database passed to the constructor, so one instance must not be shared across databases.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyDao_Impl implements CompanyDao {
  // Database that runs every query and owns every transaction here; the adapters and shared
  // statements below are created against this same instance.
  private final RoomDatabase __db;

  // Writes a whole Company as one new row; the SQL and the binding order live in the anonymous
  // subclass built in the constructor.
  private final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  // Deletes by primary key only, so no field of the passed Company matters except companyId.
  private final EntityDeletionOrUpdateAdapter<Company> __deletionAdapterOfCompany;

  // Rewrites all nineteen columns of the row whose companyId matches the passed object.
  private final EntityDeletionOrUpdateAdapter<Company> __updateAdapterOfCompany;

  // Reusable statement that sets `currentCompany` on one row; it is taken with acquire and must be
  // handed back with release after each use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentCompany;

  // Reusable statement that sets `currentCompany` on every row at once, with the same acquire and
  // release rule as the field above.
  private final SharedSQLiteStatement __preparedStmtOfRemoveCurrentCompany;

  // Builds all adapters and shared statements up front, so each DAO call only binds values and
  // executes.
  public CompanyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound companyId of 0 into NULL, so an object whose id is 0 is inserted
        // without a literal 0 key and the table supplies the key; id 7 is inserted as 7. INSERT OR
        // ABORT makes a constraint conflict, such as an existing companyId, throw instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `company` (`companyId`,`companyLogo`,`companyName`,`companyOwnerName`,`companyMobileNumber`,`companyFullAddress`,`companyCategory`,`companyType`,`companyGstNumber`,`companyAccountHolderName`,`companyAccountIfscCode`,`companyAccountNumber`,`companyFavorite`,`companyColorOne`,`companyColorTwo`,`companyColorType`,`currentCompany`,`companyOwnerSignature`,`companyCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Company value) {
        // Placeholder numbers follow the column list in the SQL above: companyId is 1, companyLogo
        // 2, and so on up to companyCurrentDateTime at 19. Changing the column list without
        // shifting these indexes would put values into the wrong columns with no error for text
        // fields.
        stmt.bindLong(1, value.getCompanyId());
        // Each String field is checked first so that null is written with bindNull; bindString is
        // used only for non-null values.
        if (value.getCompanyLogo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyLogo());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOwnerName());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobileNumber());
        }
        if (value.getFullAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullAddress());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getGstNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGstNumber());
        }
        if (value.getAccountHolderName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccountHolderName());
        }
        if (value.getIfscCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIfscCode());
        }
        if (value.getAccountNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccountNumber());
        }
        // favorite is bound with bindLong and no null check, as are colorType and currentCompany
        // below.
        stmt.bindLong(13, value.getFavorite());
        if (value.getColorOne() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getColorOne());
        }
        if (value.getColorTwo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getColorTwo());
        }
        stmt.bindLong(16, value.getColorType());
        stmt.bindLong(17, value.getCurrentCompany());
        if (value.getOwnerSignature() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOwnerSignature());
        }
        if (value.getCurrentDateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCurrentDateTime());
        }
      }
    };
    // The delete binds just the key; a Company whose companyId matches no row deletes nothing and
    // raises no error.
    this.__deletionAdapterOfCompany = new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `company` WHERE `companyId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Company value) {
        stmt.bindLong(1, value.getCompanyId());
      }
    };
    this.__updateAdapterOfCompany = new EntityDeletionOrUpdateAdapter<Company>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list writes companyId too, bound from the same getter as the WHERE key, so the
        // key is rewritten with its own value. UPDATE OR ABORT throws on a constraint conflict. A
        // companyId that matches no row changes nothing.
        return "UPDATE OR ABORT `company` SET `companyId` = ?,`companyLogo` = ?,`companyName` = ?,`companyOwnerName` = ?,`companyMobileNumber` = ?,`companyFullAddress` = ?,`companyCategory` = ?,`companyType` = ?,`companyGstNumber` = ?,`companyAccountHolderName` = ?,`companyAccountIfscCode` = ?,`companyAccountNumber` = ?,`companyFavorite` = ?,`companyColorOne` = ?,`companyColorTwo` = ?,`companyColorType` = ?,`currentCompany` = ?,`companyOwnerSignature` = ?,`companyCurrentDateTime` = ? WHERE `companyId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Company value) {
        // Positions 1 to 19 repeat the insert binding exactly. Only position 20, the WHERE key, is
        // added at the end.
        stmt.bindLong(1, value.getCompanyId());
        if (value.getCompanyLogo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyLogo());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompanyName());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOwnerName());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobileNumber());
        }
        if (value.getFullAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullAddress());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getGstNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGstNumber());
        }
        if (value.getAccountHolderName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccountHolderName());
        }
        if (value.getIfscCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIfscCode());
        }
        if (value.getAccountNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccountNumber());
        }
        stmt.bindLong(13, value.getFavorite());
        if (value.getColorOne() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getColorOne());
        }
        if (value.getColorTwo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getColorTwo());
        }
        stmt.bindLong(16, value.getColorType());
        stmt.bindLong(17, value.getCurrentCompany());
        if (value.getOwnerSignature() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOwnerSignature());
        }
        if (value.getCurrentDateTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCurrentDateTime());
        }
        // Position 20 is the WHERE companyId placeholder. It must match the row's existing key, or
        // the update finds no row.
        stmt.bindLong(20, value.getCompanyId());
      }
    };
    this.__preparedStmtOfUpdateCurrentCompany = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the new currentCompany value and the second is the companyId
        // that selects the row. updateCurrentCompany binds its arguments in that order, not in its
        // parameter order.
        final String _query = "UPDATE company SET currentCompany = ? WHERE companyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveCurrentCompany = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so one bound value is written into currentCompany for every row in the
        // table.
        final String _query = "UPDATE company SET currentCompany = ?";
        return _query;
      }
    };
  }

  // Runs the insert adapter inside a transaction. If the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction in the finally block rolls back. The generated key is not
  // returned to the caller.
  @Override
  public void insert(final Company company) {
    // Room check that this blocking call is not made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompany.insert(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by companyId inside a transaction. The affected-row count from handle is dropped, so
  // deleting a missing row looks the same as deleting an existing one.
  @Override
  public void delete(final Company company) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCompany.handle(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose companyId equals the object's companyId, writing every column from the
  // object. Fields left null on the object become NULL in the row.
  @Override
  public void update(final Company company) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCompany.handle(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Parameters arrive as (companyId, currentCompany), but the SQL wants the value first. So
  // currentCompany goes to placeholder 1 and companyId to placeholder 2. Example:
  // updateCurrentCompany(5, 1) runs UPDATE company SET currentCompany = 1 WHERE companyId = 5.
  @Override
  public void updateCurrentCompany(final int companyId, final int currentCompany) {
    __db.assertNotSuspendingTransaction();
    // Values are bound before the transaction opens. The outer try starts only after binding, and
    // its finally releases the statement even if beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentCompany.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currentCompany);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, companyId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Gives the statement back to its holder so later calls can reuse it rather than compile the
      // SQL again.
      __preparedStmtOfUpdateCurrentCompany.release(_stmt);
    }
  }

  // Writes the given value into currentCompany on all rows, whatever each row held before.
  // Example: removeCurrentCompany(0) leaves every row with currentCompany 0, including one just
  // set by updateCurrentCompany.
  @Override
  public void removeCurrentCompany(final int currentCompany) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release sequence as updateCurrentCompany, with a single
    // placeholder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCurrentCompany.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currentCompany);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveCurrentCompany.release(_stmt);
    }
  }

  // Loads the row whose companyId equals id, or null when no row matches. Only the first cursor
  // row is read.
  @Override
  public Company getCompany(final int id) {
    final String _sql = "SELECT * FROM company WHERE companyId = ?";
    // The second argument to acquire is the number of bind placeholders in the SQL. It must stay
    // in step with the number of ? marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name rather than assumed from SELECT *. Column order in
      // the table therefore does not matter, but a renamed or missing column makes this lookup
      // throw.
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOwnerName");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyMobileNumber");
      final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyFullAddress");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCategory");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstNumber");
      final int _cursorIndexOfAccountHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountHolderName");
      final int _cursorIndexOfIfscCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountIfscCode");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountNumber");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyFavorite");
      final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorOne");
      final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorTwo");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorType");
      final int _cursorIndexOfCurrentCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCompany");
      final int _cursorIndexOfOwnerSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOwnerSignature");
      final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCurrentDateTime");
      final Company _result;
      // moveToFirst is false for an empty result, which makes the method return null instead of a
      // Company.
      if (_cursor.moveToFirst()) {
        _result = new Company();
        _result.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
        _result.setCompanyLogo(_cursor.isNull(_cursorIndexOfCompanyLogo) ? null : _cursor.getString(_cursorIndexOfCompanyLogo));
        _result.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
        _result.setOwnerName(_cursor.isNull(_cursorIndexOfOwnerName) ? null : _cursor.getString(_cursorIndexOfOwnerName));
        _result.setMobileNumber(_cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber));
        _result.setFullAddress(_cursor.isNull(_cursorIndexOfFullAddress) ? null : _cursor.getString(_cursorIndexOfFullAddress));
        _result.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _result.setGstNumber(_cursor.isNull(_cursorIndexOfGstNumber) ? null : _cursor.getString(_cursorIndexOfGstNumber));
        _result.setAccountHolderName(_cursor.isNull(_cursorIndexOfAccountHolderName) ? null : _cursor.getString(_cursorIndexOfAccountHolderName));
        _result.setIfscCode(_cursor.isNull(_cursorIndexOfIfscCode) ? null : _cursor.getString(_cursorIndexOfIfscCode));
        _result.setAccountNumber(_cursor.isNull(_cursorIndexOfAccountNumber) ? null : _cursor.getString(_cursorIndexOfAccountNumber));
        _result.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _result.setColorOne(_cursor.isNull(_cursorIndexOfColorOne) ? null : _cursor.getString(_cursorIndexOfColorOne));
        _result.setColorTwo(_cursor.isNull(_cursorIndexOfColorTwo) ? null : _cursor.getString(_cursorIndexOfColorTwo));
        _result.setColorType(_cursor.getInt(_cursorIndexOfColorType));
        _result.setCurrentCompany(_cursor.getInt(_cursorIndexOfCurrentCompany));
        _result.setOwnerSignature(_cursor.isNull(_cursorIndexOfOwnerSignature) ? null : _cursor.getString(_cursorIndexOfOwnerSignature));
        _result.setCurrentDateTime(_cursor.isNull(_cursorIndexOfCurrentDateTime) ? null : _cursor.getString(_cursorIndexOfCurrentDateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row of the table, or null when the table is empty. LIMIT 1 with no ORDER BY leaves
  // SQLite to pick which row comes first.
  @Override
  public Company getFirstRow() {
    final String _sql = "SELECT * FROM company LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOwnerName");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyMobileNumber");
      final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyFullAddress");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCategory");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstNumber");
      final int _cursorIndexOfAccountHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountHolderName");
      final int _cursorIndexOfIfscCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountIfscCode");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountNumber");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyFavorite");
      final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorOne");
      final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorTwo");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorType");
      final int _cursorIndexOfCurrentCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCompany");
      final int _cursorIndexOfOwnerSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOwnerSignature");
      final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCurrentDateTime");
      final Company _result;
      if (_cursor.moveToFirst()) {
        _result = new Company();
        _result.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
        _result.setCompanyLogo(_cursor.isNull(_cursorIndexOfCompanyLogo) ? null : _cursor.getString(_cursorIndexOfCompanyLogo));
        _result.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
        _result.setOwnerName(_cursor.isNull(_cursorIndexOfOwnerName) ? null : _cursor.getString(_cursorIndexOfOwnerName));
        _result.setMobileNumber(_cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber));
        _result.setFullAddress(_cursor.isNull(_cursorIndexOfFullAddress) ? null : _cursor.getString(_cursorIndexOfFullAddress));
        _result.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _result.setGstNumber(_cursor.isNull(_cursorIndexOfGstNumber) ? null : _cursor.getString(_cursorIndexOfGstNumber));
        _result.setAccountHolderName(_cursor.isNull(_cursorIndexOfAccountHolderName) ? null : _cursor.getString(_cursorIndexOfAccountHolderName));
        _result.setIfscCode(_cursor.isNull(_cursorIndexOfIfscCode) ? null : _cursor.getString(_cursorIndexOfIfscCode));
        _result.setAccountNumber(_cursor.isNull(_cursorIndexOfAccountNumber) ? null : _cursor.getString(_cursorIndexOfAccountNumber));
        _result.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _result.setColorOne(_cursor.isNull(_cursorIndexOfColorOne) ? null : _cursor.getString(_cursorIndexOfColorOne));
        _result.setColorTwo(_cursor.isNull(_cursorIndexOfColorTwo) ? null : _cursor.getString(_cursorIndexOfColorTwo));
        _result.setColorType(_cursor.getInt(_cursorIndexOfColorType));
        _result.setCurrentCompany(_cursor.getInt(_cursorIndexOfCurrentCompany));
        _result.setOwnerSignature(_cursor.isNull(_cursorIndexOfOwnerSignature) ? null : _cursor.getString(_cursorIndexOfOwnerSignature));
        _result.setCurrentDateTime(_cursor.isNull(_cursorIndexOfCurrentDateTime) ? null : _cursor.getString(_cursorIndexOfCurrentDateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns observable data rather than running the query now. The callable runs when Room's
  // invalidation tracker decides to compute a value, and again after any write to the `company`
  // table, so observers see the table after every insert, update, delete or currentCompany change.
  @Override
  public LiveData<List<Company>> getCompanyList() {
    final String _sql = "SELECT * FROM company";
    // The query is acquired once and kept for the life of the LiveData, since call may run many
    // times. It is released in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table to watch. The false argument means the
    // callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"company"}, false, new Callable<List<Company>>() {
      @Override
      @Nullable
      public List<Company> call() throws Exception {
        // Each run opens a fresh cursor and closes it in its own finally. The shared query object
        // is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOwnerName");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyMobileNumber");
          final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyFullAddress");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCategory");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstNumber");
          final int _cursorIndexOfAccountHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountHolderName");
          final int _cursorIndexOfIfscCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountIfscCode");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountNumber");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyFavorite");
          final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorOne");
          final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorTwo");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorType");
          final int _cursorIndexOfCurrentCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCompany");
          final int _cursorIndexOfOwnerSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOwnerSignature");
          final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCurrentDateTime");
          // The list is sized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Company _item;
            _item = new Company();
            _item.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
            _item.setCompanyLogo(_cursor.isNull(_cursorIndexOfCompanyLogo) ? null : _cursor.getString(_cursorIndexOfCompanyLogo));
            _item.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
            _item.setOwnerName(_cursor.isNull(_cursorIndexOfOwnerName) ? null : _cursor.getString(_cursorIndexOfOwnerName));
            _item.setMobileNumber(_cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber));
            _item.setFullAddress(_cursor.isNull(_cursorIndexOfFullAddress) ? null : _cursor.getString(_cursorIndexOfFullAddress));
            _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setGstNumber(_cursor.isNull(_cursorIndexOfGstNumber) ? null : _cursor.getString(_cursorIndexOfGstNumber));
            _item.setAccountHolderName(_cursor.isNull(_cursorIndexOfAccountHolderName) ? null : _cursor.getString(_cursorIndexOfAccountHolderName));
            _item.setIfscCode(_cursor.isNull(_cursorIndexOfIfscCode) ? null : _cursor.getString(_cursorIndexOfIfscCode));
            _item.setAccountNumber(_cursor.isNull(_cursorIndexOfAccountNumber) ? null : _cursor.getString(_cursorIndexOfAccountNumber));
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setColorOne(_cursor.isNull(_cursorIndexOfColorOne) ? null : _cursor.getString(_cursorIndexOfColorOne));
            _item.setColorTwo(_cursor.isNull(_cursorIndexOfColorTwo) ? null : _cursor.getString(_cursorIndexOfColorTwo));
            _item.setColorType(_cursor.getInt(_cursorIndexOfColorType));
            _item.setCurrentCompany(_cursor.getInt(_cursorIndexOfCurrentCompany));
            _item.setOwnerSignature(_cursor.isNull(_cursorIndexOfOwnerSignature) ? null : _cursor.getString(_cursorIndexOfOwnerSignature));
            _item.setCurrentDateTime(_cursor.isNull(_cursorIndexOfCurrentDateTime) ? null : _cursor.getString(_cursorIndexOfCurrentDateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query held since getCompanyList was called, once this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Counts rows in the table. COUNT(*) always yields one row, so the else branch giving 0 is only
  // a guard; an empty table returns 0 through the first branch.
  @Override
  public int getCompanyCount() {
    final String _sql = "SELECT COUNT(*) FROM `company`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count is the only column, so index 0 is read directly with no name lookup.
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

  // Filters on the currentCompany column, not on companyId. Example: getCurrentCompany(1) returns
  // a row whose currentCompany is 1. If several rows hold that value, only the first cursor row is
  // returned, and the query fixes no order among them. Returns null when none match.
  @Override
  public Company getCurrentCompany(final int id) {
    final String _sql = "SELECT * FROM company WHERE currentCompany = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id argument binds to the single currentCompany placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOwnerName");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyMobileNumber");
      final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyFullAddress");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCategory");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstNumber");
      final int _cursorIndexOfAccountHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountHolderName");
      final int _cursorIndexOfIfscCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountIfscCode");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountNumber");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyFavorite");
      final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorOne");
      final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorTwo");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorType");
      final int _cursorIndexOfCurrentCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCompany");
      final int _cursorIndexOfOwnerSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOwnerSignature");
      final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCurrentDateTime");
      final Company _result;
      if (_cursor.moveToFirst()) {
        _result = new Company();
        _result.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
        _result.setCompanyLogo(_cursor.isNull(_cursorIndexOfCompanyLogo) ? null : _cursor.getString(_cursorIndexOfCompanyLogo));
        _result.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
        _result.setOwnerName(_cursor.isNull(_cursorIndexOfOwnerName) ? null : _cursor.getString(_cursorIndexOfOwnerName));
        _result.setMobileNumber(_cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber));
        _result.setFullAddress(_cursor.isNull(_cursorIndexOfFullAddress) ? null : _cursor.getString(_cursorIndexOfFullAddress));
        _result.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _result.setGstNumber(_cursor.isNull(_cursorIndexOfGstNumber) ? null : _cursor.getString(_cursorIndexOfGstNumber));
        _result.setAccountHolderName(_cursor.isNull(_cursorIndexOfAccountHolderName) ? null : _cursor.getString(_cursorIndexOfAccountHolderName));
        _result.setIfscCode(_cursor.isNull(_cursorIndexOfIfscCode) ? null : _cursor.getString(_cursorIndexOfIfscCode));
        _result.setAccountNumber(_cursor.isNull(_cursorIndexOfAccountNumber) ? null : _cursor.getString(_cursorIndexOfAccountNumber));
        _result.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _result.setColorOne(_cursor.isNull(_cursorIndexOfColorOne) ? null : _cursor.getString(_cursorIndexOfColorOne));
        _result.setColorTwo(_cursor.isNull(_cursorIndexOfColorTwo) ? null : _cursor.getString(_cursorIndexOfColorTwo));
        _result.setColorType(_cursor.getInt(_cursorIndexOfColorType));
        _result.setCurrentCompany(_cursor.getInt(_cursorIndexOfCurrentCompany));
        _result.setOwnerSignature(_cursor.isNull(_cursorIndexOfOwnerSignature) ? null : _cursor.getString(_cursorIndexOfOwnerSignature));
        _result.setCurrentDateTime(_cursor.isNull(_cursorIndexOfCurrentDateTime) ? null : _cursor.getString(_cursorIndexOfCurrentDateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the whole table once, synchronously, with the same row mapping as getCompanyList. An
  // empty table gives an empty list.
  @Override
  public List<Company> getList() {
    final String _sql = "SELECT * FROM company";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOwnerName");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyMobileNumber");
      final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyFullAddress");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCategory");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
      final int _cursorIndexOfGstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstNumber");
      final int _cursorIndexOfAccountHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountHolderName");
      final int _cursorIndexOfIfscCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountIfscCode");
      final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyAccountNumber");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyFavorite");
      final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorOne");
      final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorTwo");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyColorType");
      final int _cursorIndexOfCurrentCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCompany");
      final int _cursorIndexOfOwnerSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOwnerSignature");
      final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCurrentDateTime");
      final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits every row exactly once and
      // skips the body when the result is empty.
      while(_cursor.moveToNext()) {
        final Company _item;
        _item = new Company();
        _item.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
        _item.setCompanyLogo(_cursor.isNull(_cursorIndexOfCompanyLogo) ? null : _cursor.getString(_cursorIndexOfCompanyLogo));
        _item.setCompanyName(_cursor.isNull(_cursorIndexOfCompanyName) ? null : _cursor.getString(_cursorIndexOfCompanyName));
        _item.setOwnerName(_cursor.isNull(_cursorIndexOfOwnerName) ? null : _cursor.getString(_cursorIndexOfOwnerName));
        _item.setMobileNumber(_cursor.isNull(_cursorIndexOfMobileNumber) ? null : _cursor.getString(_cursorIndexOfMobileNumber));
        _item.setFullAddress(_cursor.isNull(_cursorIndexOfFullAddress) ? null : _cursor.getString(_cursorIndexOfFullAddress));
        _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setGstNumber(_cursor.isNull(_cursorIndexOfGstNumber) ? null : _cursor.getString(_cursorIndexOfGstNumber));
        _item.setAccountHolderName(_cursor.isNull(_cursorIndexOfAccountHolderName) ? null : _cursor.getString(_cursorIndexOfAccountHolderName));
        _item.setIfscCode(_cursor.isNull(_cursorIndexOfIfscCode) ? null : _cursor.getString(_cursorIndexOfIfscCode));
        _item.setAccountNumber(_cursor.isNull(_cursorIndexOfAccountNumber) ? null : _cursor.getString(_cursorIndexOfAccountNumber));
        _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _item.setColorOne(_cursor.isNull(_cursorIndexOfColorOne) ? null : _cursor.getString(_cursorIndexOfColorOne));
        _item.setColorTwo(_cursor.isNull(_cursorIndexOfColorTwo) ? null : _cursor.getString(_cursorIndexOfColorTwo));
        _item.setColorType(_cursor.getInt(_cursorIndexOfColorType));
        _item.setCurrentCompany(_cursor.getInt(_cursorIndexOfCurrentCompany));
        _item.setOwnerSignature(_cursor.isNull(_cursorIndexOfOwnerSignature) ? null : _cursor.getString(_cursorIndexOfOwnerSignature));
        _item.setCurrentDateTime(_cursor.isNull(_cursorIndexOfCurrentDateTime) ? null : _cursor.getString(_cursorIndexOfCurrentDateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the companyName of every row, one entry per row, in cursor order. Duplicate names are
  // kept.
  @Override
  public List<String> getCompanyNameList() {
    final String _sql = "SELECT companyName FROM company";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL name becomes a null entry, so callers can receive a list that contains null
        // elements.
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

  // Room calls this to learn which type converters the DAO relies on. Every column here maps
  // directly to a String or an int, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
