/*
 * Turns Category objects into SQL bindings for the category table, and cursor rows back into
 * Category objects. The constructor builds one insert, one update and one delete adapter over the
 * shared RoomDatabase, and each write method reuses its adapter inside a transaction of its own.
 * Read methods take a pooled RoomSQLiteQuery, bind their arguments once and read columns by name.
 * One-shot reads release the query in finally, while observable reads keep it for every re-query
 * and release it only when their callable is finalized. In each bind method, the order of the
 * binds must match the placeholders in that method's SQL text.
 */
package com.lanvevan.counter.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvevan.counter.room.entity.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements CategoryDao over the `category` table, in the form of the other DAO implementations:
 * writes and the count are suspending calls, lists are LiveData or Flow that re-query on every
 * change to `category`, and getCategory blocks the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // The database every statement runs on; the adapters and queries below all take their connection
  // from it.
  private final RoomDatabase __db;

  // Built once and reused for every insert; its bind fills the 15 placeholders of its SQL in
  // column order.
  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Delete and update share the EntityDeletionOrUpdateAdapter type; only their SQL and bind
  // differ.
  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  // The adapters are created here, once per DAO, so each write reuses one adapter instead of
  // building its SQL on every call.
  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound categoryId of 0 into NULL, so SQLite assigns the next key.
        // Inserting a Category with id 0 creates a new row, while id 7 is inserted as 7 and aborts
        // with a constraint error if 7 already exists.
        return "INSERT OR ABORT INTO `category` (`categoryId`,`categoryCompanyId`,`categoryName`,`categoryType`,`categoryIconId`,`categoryIcon`,`categoryNote`,`categoryFavorite`,`categoryEditable`,`categoryColorOne`,`categoryColorTwo`,`categoryColorType`,`categoryInTrash`,`categoryIsDefault`,`categoryCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Category value) {
        // Placeholder 1 is categoryId; the order of the binds here must follow the column list in
        // createQuery, one index per column.
        stmt.bindLong(1, value.getCategoryId());
        stmt.bindLong(2, value.getCompanyId());
        // Each nullable string gets a NULL branch, so a null field is stored as SQL NULL and read
        // back as null by the mappers below.
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        stmt.bindLong(4, value.getCategoryType());
        if (value.getIconId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconId());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
        // The integer fields have no null branch, so favorite, editable, trash and default are
        // always written as numbers.
        stmt.bindLong(8, value.getFavorite());
        stmt.bindLong(9, value.getIsEditable());
        if (value.getColorOne() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColorOne());
        }
        if (value.getColorTwo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColorTwo());
        }
        stmt.bindLong(12, value.getColorType());
        stmt.bindLong(13, value.getInTrash());
        stmt.bindLong(14, value.getIsDefault());
        // categoryCurrentDateTime is stored as text, the same string the entity holds.
        if (value.getCurrentDateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCurrentDateTime());
        }
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key matters: the other fields of the Category passed to delete are ignored, and
        // an id with no row deletes nothing.
        return "DELETE FROM `category` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Category value) {
        stmt.bindLong(1, value.getCategoryId());
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is rewritten, the key included, and the row is found by the key bound last.
        // A Category whose id has no row changes nothing and raises no error.
        return "UPDATE OR ABORT `category` SET `categoryId` = ?,`categoryCompanyId` = ?,`categoryName` = ?,`categoryType` = ?,`categoryIconId` = ?,`categoryIcon` = ?,`categoryNote` = ?,`categoryFavorite` = ?,`categoryEditable` = ?,`categoryColorOne` = ?,`categoryColorTwo` = ?,`categoryColorType` = ?,`categoryInTrash` = ?,`categoryIsDefault` = ?,`categoryCurrentDateTime` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Category value) {
        // Placeholders 1 to 15 are bound exactly as in the insert adapter above, so the two bind
        // methods must change together.
        stmt.bindLong(1, value.getCategoryId());
        stmt.bindLong(2, value.getCompanyId());
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        stmt.bindLong(4, value.getCategoryType());
        if (value.getIconId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconId());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
        stmt.bindLong(8, value.getFavorite());
        stmt.bindLong(9, value.getIsEditable());
        if (value.getColorOne() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getColorOne());
        }
        if (value.getColorTwo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColorTwo());
        }
        stmt.bindLong(12, value.getColorType());
        stmt.bindLong(13, value.getInTrash());
        stmt.bindLong(14, value.getIsDefault());
        if (value.getCurrentDateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCurrentDateTime());
        }
        // Placeholder 16 is the WHERE key; it repeats categoryId, so the SET writes the same key
        // back and the row keeps its id.
        stmt.bindLong(16, value.getCategoryId());
      }
    };
  }

  @Override
  public Object insert(final Category category, final Continuation<? super Unit> $completion) {
    // The returned Object is either the result or the Kotlin suspension marker. true makes Room
    // run the callable on its transaction executor rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back;
        // the exception then reaches the caller through the continuation.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategory.insert(category);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin Unit result that the suspend signature expects.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Category category, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed; update discards it, so a Category with no
          // matching row goes unnoticed.
          __updateAdapterOfCategory.handle(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Category category, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with update, the number of deleted rows is discarded.
          __deletionAdapterOfCategory.handle(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCategoryCount(final int companyId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM category WHERE categoryCompanyId = ?";
    // acquire takes the number of placeholders and hands out a pooled statement. That statement
    // must be released exactly once, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, companyId);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row even for a company with no categories, and getInt reads 0 from
          // it there. The else branch covers an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the pool; neither may be used
          // after this. The callable therefore runs only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Category>> categoryList() {
    // No placeholders: the whole table, across all companies.
    final String _sql = "SELECT * FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the category table. Room reruns the callable while the LiveData has observers and
    // the table changes; false keeps each run out of a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category"}, false, new Callable<List<Category>>() {
      @Override
      @Nullable
      public List<Category> call() throws Exception {
        // The same bound statement runs again on every re-query, so it is not released in finally
        // here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query, so SELECT * works whatever the column
          // order; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCompanyId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconId");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNote");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryFavorite");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryEditable");
          final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorOne");
          final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorTwo");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorType");
          final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryInTrash");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIsDefault");
          final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCurrentDateTime");
          // The list is presized to the row count; an empty table gives an empty list, never null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          // One new Category per row, filled through its setters.
          while (_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
            _item.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
            // A NULL column becomes a null field; any other value is read as a string.
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _item.setCategory(null);
            } else {
              _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            }
            _item.setCategoryType(_cursor.getInt(_cursorIndexOfCategoryType));
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _item.setIconId(null);
            } else {
              _item.setIconId(_cursor.getString(_cursorIndexOfIconId));
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.setIcon(null);
            } else {
              _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
            }
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _item.setNote(null);
            } else {
              _item.setNote(_cursor.getString(_cursorIndexOfNote));
            }
            // Read with getInt and no null check, like the binds above, which always write a
            // number into these columns.
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setIsEditable(_cursor.getInt(_cursorIndexOfIsEditable));
            if (_cursor.isNull(_cursorIndexOfColorOne)) {
              _item.setColorOne(null);
            } else {
              _item.setColorOne(_cursor.getString(_cursorIndexOfColorOne));
            }
            if (_cursor.isNull(_cursorIndexOfColorTwo)) {
              _item.setColorTwo(null);
            } else {
              _item.setColorTwo(_cursor.getString(_cursorIndexOfColorTwo));
            }
            _item.setColorType(_cursor.getInt(_cursorIndexOfColorType));
            _item.setInTrash(_cursor.getInt(_cursorIndexOfInTrash));
            _item.setIsDefault(_cursor.getInt(_cursorIndexOfIsDefault));
            if (_cursor.isNull(_cursorIndexOfCurrentDateTime)) {
              _item.setCurrentDateTime(null);
            } else {
              _item.setCurrentDateTime(_cursor.getString(_cursorIndexOfCurrentDateTime));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement lives as long as this callable, which the LiveData keeps for its re-queries.
      // It goes back to the pool only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Category>> categoryList(final int companyId) {
    // Same SQL as categoryFlow. companyId is bound once here and holds for every re-query of this
    // LiveData.
    final String _sql = "SELECT * FROM category WHERE categoryCompanyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, companyId);
    // Each call makes a new LiveData with its own statement, so two calls for the same company run
    // two separate queries.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category"}, false, new Callable<List<Category>>() {
      @Override
      @Nullable
      public List<Category> call() throws Exception {
        // Each re-query reruns the bound statement and rebuilds the whole list, so observers get
        // new Category objects every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCompanyId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconId");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNote");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryFavorite");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryEditable");
          final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorOne");
          final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorTwo");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorType");
          final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryInTrash");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIsDefault");
          final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCurrentDateTime");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
            _item.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _item.setCategory(null);
            } else {
              _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            }
            _item.setCategoryType(_cursor.getInt(_cursorIndexOfCategoryType));
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _item.setIconId(null);
            } else {
              _item.setIconId(_cursor.getString(_cursorIndexOfIconId));
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.setIcon(null);
            } else {
              _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
            }
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _item.setNote(null);
            } else {
              _item.setNote(_cursor.getString(_cursorIndexOfNote));
            }
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setIsEditable(_cursor.getInt(_cursorIndexOfIsEditable));
            if (_cursor.isNull(_cursorIndexOfColorOne)) {
              _item.setColorOne(null);
            } else {
              _item.setColorOne(_cursor.getString(_cursorIndexOfColorOne));
            }
            if (_cursor.isNull(_cursorIndexOfColorTwo)) {
              _item.setColorTwo(null);
            } else {
              _item.setColorTwo(_cursor.getString(_cursorIndexOfColorTwo));
            }
            _item.setColorType(_cursor.getInt(_cursorIndexOfColorType));
            _item.setInTrash(_cursor.getInt(_cursorIndexOfInTrash));
            _item.setIsDefault(_cursor.getInt(_cursorIndexOfIsDefault));
            if (_cursor.isNull(_cursorIndexOfCurrentDateTime)) {
              _item.setCurrentDateTime(null);
            } else {
              _item.setCurrentDateTime(_cursor.getString(_cursorIndexOfCurrentDateTime));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in categoryList(), the statement is released only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Category>> categoryFlow(final int companyId) {
    // Same filter as categoryList(companyId), delivered as a Kotlin Flow instead of LiveData.
    final String _sql = "SELECT * FROM category WHERE categoryCompanyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, companyId);
    // createFlow emits a list when collected and again after each change to the category table;
    // false keeps the query out of a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"category"}, new Callable<List<Category>>() {
      @Override
      @Nullable
      public List<Category> call() throws Exception {
        // The mapping below repeats the one in both list methods and in getCategory. A column
        // added to the entity has to be added to each copy and to both bind methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCompanyId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconId");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNote");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryFavorite");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryEditable");
          final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorOne");
          final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorTwo");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorType");
          final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryInTrash");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIsDefault");
          final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCurrentDateTime");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Category _item;
            _item = new Category();
            _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
            _item.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _item.setCategory(null);
            } else {
              _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            }
            _item.setCategoryType(_cursor.getInt(_cursorIndexOfCategoryType));
            if (_cursor.isNull(_cursorIndexOfIconId)) {
              _item.setIconId(null);
            } else {
              _item.setIconId(_cursor.getString(_cursorIndexOfIconId));
            }
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _item.setIcon(null);
            } else {
              _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
            }
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _item.setNote(null);
            } else {
              _item.setNote(_cursor.getString(_cursorIndexOfNote));
            }
            _item.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
            _item.setIsEditable(_cursor.getInt(_cursorIndexOfIsEditable));
            if (_cursor.isNull(_cursorIndexOfColorOne)) {
              _item.setColorOne(null);
            } else {
              _item.setColorOne(_cursor.getString(_cursorIndexOfColorOne));
            }
            if (_cursor.isNull(_cursorIndexOfColorTwo)) {
              _item.setColorTwo(null);
            } else {
              _item.setColorTwo(_cursor.getString(_cursorIndexOfColorTwo));
            }
            _item.setColorType(_cursor.getInt(_cursorIndexOfColorType));
            _item.setInTrash(_cursor.getInt(_cursorIndexOfInTrash));
            _item.setIsDefault(_cursor.getInt(_cursorIndexOfIsDefault));
            if (_cursor.isNull(_cursorIndexOfCurrentDateTime)) {
              _item.setCurrentDateTime(null);
            } else {
              _item.setCurrentDateTime(_cursor.getString(_cursorIndexOfCurrentDateTime));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Flow re-runs this statement on every change, so it is released only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Category getCategory(final int companyId, final int categoryId) {
    // Two placeholders, bound companyId first and categoryId second, in the order they appear in
    // the SQL.
    final String _sql = "SELECT * FROM category WHERE categoryCompanyId = ? AND categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, companyId);
    _statement.bindLong(2, categoryId);
    // Room's check that this blocking read is not made inside a suspending transaction; there it
    // throws instead of running.
    __db.assertNotSuspendingTransaction();
    // Runs at once on the caller's thread and holds that thread until the row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCompanyId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryType");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIconId");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIcon");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryNote");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryFavorite");
      final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryEditable");
      final int _cursorIndexOfColorOne = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorOne");
      final int _cursorIndexOfColorTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorTwo");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryColorType");
      final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryInTrash");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIsDefault");
      final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCurrentDateTime");
      final Category _result;
      // Only the first matching row is read; any later match is ignored.
      if (_cursor.moveToFirst()) {
        _result = new Category();
        _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _result.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.setCategory(null);
        } else {
          _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        }
        _result.setCategoryType(_cursor.getInt(_cursorIndexOfCategoryType));
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _result.setIconId(null);
        } else {
          _result.setIconId(_cursor.getString(_cursorIndexOfIconId));
        }
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _result.setIcon(null);
        } else {
          _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
        }
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _result.setNote(null);
        } else {
          _result.setNote(_cursor.getString(_cursorIndexOfNote));
        }
        _result.setFavorite(_cursor.getInt(_cursorIndexOfFavorite));
        _result.setIsEditable(_cursor.getInt(_cursorIndexOfIsEditable));
        if (_cursor.isNull(_cursorIndexOfColorOne)) {
          _result.setColorOne(null);
        } else {
          _result.setColorOne(_cursor.getString(_cursorIndexOfColorOne));
        }
        if (_cursor.isNull(_cursorIndexOfColorTwo)) {
          _result.setColorTwo(null);
        } else {
          _result.setColorTwo(_cursor.getString(_cursorIndexOfColorTwo));
        }
        _result.setColorType(_cursor.getInt(_cursorIndexOfColorType));
        _result.setInTrash(_cursor.getInt(_cursorIndexOfInTrash));
        _result.setIsDefault(_cursor.getInt(_cursorIndexOfIsDefault));
        if (_cursor.isNull(_cursorIndexOfCurrentDateTime)) {
          _result.setCurrentDateTime(null);
        } else {
          _result.setCurrentDateTime(_cursor.getString(_cursorIndexOfCurrentDateTime));
        }
      } else {
        // No row for that company and id pair gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // One-shot read: the cursor and the statement are both given back here, whether the mapping
      // succeeded or a getter threw.
      _cursor.close();
      _statement.release();
    }
  }

  // This entity's columns need no type converter, so the list is empty even though the database
  // registers ListConverters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
