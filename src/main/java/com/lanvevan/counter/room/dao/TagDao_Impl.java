/*
 * Stores and reads Tag rows in the tag table of a Room database on Android. Three adapters built
 * in the constructor turn a Tag into bound arguments for an insert, a delete by key and a full-row
 * update, and the suspending insert, delete and update methods run them inside an explicit
 * transaction. Queries go the other way: they map cursor columns by name back onto new Tag
 * objects. They come as LiveData lists that rerun whenever the tag table changes, blocking list or
 * single-row reads, and suspending row counts. Every instance method shares the one RoomDatabase
 * given to the constructor, and each query acquires a pooled statement that must be released once
 * reading ends.
 */
package com.lanvevan.counter.room.dao;

import kotlin.coroutines.Continuation;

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

import com.lanvevan.counter.room.entity.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Implements TagDao over the database held in __db. The three write adapters are built once per
 * instance and reused by every later write, rather than rebuilt per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl implements TagDao {
  // The database that every instance method reads and writes. The adapters are bound to this same
  // instance, so a transaction begun on it covers their statements too.
  private final RoomDatabase __db;

  // Writes a whole Tag as a new row; only insert uses it.
  private final EntityInsertionAdapter<Tag> __insertionAdapterOfTag;

  // Removes the row chosen by tagId alone; only delete uses it.
  private final EntityDeletionOrUpdateAdapter<Tag> __deletionAdapterOfTag;

  // Overwrites every column of the row whose tagId matches; only update uses it.
  private final EntityDeletionOrUpdateAdapter<Tag> __updateAdapterOfTag;

  public TagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The twelve placeholders follow the column list, so bind must fill positions 1 to 12 in
        // this same order. nullif(?, 0) turns an id of 0 into NULL. A Tag left with id 0 is
        // therefore inserted with tagId NULL, which an auto-assigned integer key column replaces
        // with a new key, while an id of 7 is stored as 7. OR ABORT makes a key or constraint
        // clash throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `tag` (`tagId`,`tagCompanyId`,`tag`,`tagFor`,`tagFavorite`,`tagEditable`,`tagColorLight`,`tagColorLightType`,`tagColorDark`,`tagColorDarkType`,`tagInTrash`,`tagCurrentDateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Tag value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCompanyId());
        // Each nullable text value is checked first, so a null goes to bindNull and is stored as
        // SQL NULL. bindString only ever receives a non-null string.
        if (value.getTag() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTag());
        }
        statement.bindLong(4, value.getTagFor());
        statement.bindLong(5, value.getFavorite());
        statement.bindLong(6, value.getIsEditable());
        if (value.getColorLight() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getColorLight());
        }
        statement.bindLong(8, value.getColorLightType());
        if (value.getColorDark() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getColorDark());
        }
        statement.bindLong(10, value.getColorDarkType());
        statement.bindLong(11, value.getInTrash());
        if (value.getCurrentDateTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCurrentDateTime());
        }
      }
    };
    this.__deletionAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key decides which row goes, and the other fields of the passed Tag are ignored.
        // A Tag whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `tag` WHERE `tagId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Tag value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Thirteen placeholders: twelve for the new column values and the last for the WHERE key.
        // OR ABORT makes a constraint clash throw and leaves the row as it was.
        return "UPDATE OR ABORT `tag` SET `tagId` = ?,`tagCompanyId` = ?,`tag` = ?,`tagFor` = ?,`tagFavorite` = ?,`tagEditable` = ?,`tagColorLight` = ?,`tagColorLightType` = ?,`tagColorDark` = ?,`tagColorDarkType` = ?,`tagInTrash` = ?,`tagCurrentDateTime` = ? WHERE `tagId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Tag value) {
        // Position 1 sets tagId to the same value that position 13 matches on, so this update can
        // never move a row to a new key. Changing an id takes a delete followed by an insert.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCompanyId());
        if (value.getTag() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTag());
        }
        statement.bindLong(4, value.getTagFor());
        statement.bindLong(5, value.getFavorite());
        statement.bindLong(6, value.getIsEditable());
        if (value.getColorLight() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getColorLight());
        }
        statement.bindLong(8, value.getColorLightType());
        if (value.getColorDark() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getColorDark());
        }
        statement.bindLong(10, value.getColorDarkType());
        statement.bindLong(11, value.getInTrash());
        if (value.getCurrentDateTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCurrentDateTime());
        }
        // The lookup key comes from getId, just like position 1. For example, a Tag with id 5
        // rewrites row 5 in place, and changes nothing if no row 5 exists.
        statement.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public Object insert(final Tag tag, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, then end is what commits. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
        // row back. The exception then reaches the caller's coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTag.insert(tag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Tag tag, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, which is discarded here, so the caller
          // cannot tell whether a row was actually removed.
          __deletionAdapterOfTag.handle(tag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Tag tag, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTag.handle(tag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Tag>> tagList() {
    final String _sql = "SELECT * FROM tag";
    // The statement is acquired once here and reused by every rerun of call. That is why it is
    // released in finalize rather than after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables array names what the invalidation tracker watches. The false argument means each
    // rerun is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tag"}, false, new Callable<List<Tag>>() {
      @Override
      @Nullable
      public List<Tag> call() throws Exception {
        // Runs on Room's query executor. The cursor is closed in the finally block after each
        // pass, but the statement stays bound and ready for the next pass.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * gives no fixed order. A renamed or
          // missing column makes getColumnIndexOrThrow throw rather than read the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCompanyId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTagFor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFor");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFavorite");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "tagEditable");
          final int _cursorIndexOfColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorLight");
          final int _cursorIndexOfColorLightType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorLightType");
          final int _cursorIndexOfColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorDark");
          final int _cursorIndexOfColorDarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorDarkType");
          final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "tagInTrash");
          final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCurrentDateTime");
          // Sized from the row count, so an empty table yields an empty list, never null.
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each row becomes a new Tag. Int columns are read with getInt without a null check,
            // while the four text columns turn SQL NULL into Java null.
            final Tag _item;
            _item = new Tag();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            final int _tmpTagFor;
            _tmpTagFor = _cursor.getInt(_cursorIndexOfTagFor);
            _item.setTagFor(_tmpTagFor);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpIsEditable;
            _tmpIsEditable = _cursor.getInt(_cursorIndexOfIsEditable);
            _item.setIsEditable(_tmpIsEditable);
            final String _tmpColorLight;
            if (_cursor.isNull(_cursorIndexOfColorLight)) {
              _tmpColorLight = null;
            } else {
              _tmpColorLight = _cursor.getString(_cursorIndexOfColorLight);
            }
            _item.setColorLight(_tmpColorLight);
            final int _tmpColorLightType;
            _tmpColorLightType = _cursor.getInt(_cursorIndexOfColorLightType);
            _item.setColorLightType(_tmpColorLightType);
            final String _tmpColorDark;
            if (_cursor.isNull(_cursorIndexOfColorDark)) {
              _tmpColorDark = null;
            } else {
              _tmpColorDark = _cursor.getString(_cursorIndexOfColorDark);
            }
            _item.setColorDark(_tmpColorDark);
            final int _tmpColorDarkType;
            _tmpColorDarkType = _cursor.getInt(_cursorIndexOfColorDarkType);
            _item.setColorDarkType(_tmpColorDarkType);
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

      // Releases the pooled statement only when this callable is finalized, that is once nothing
      // (the LiveData or its tracker) still holds it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Tag>> tagList(final int companyId) {
    final String _sql = "SELECT * FROM tag WHERE tagCompanyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the LiveData exists, so every rerun reuses this value. For example, calling
    // with 3 keeps emitting only rows whose tagCompanyId is 3.
    _statement.bindLong(_argIndex, companyId);
    // Watches the whole tag table, not only this company's rows, so a write for any company
    // triggers a rerun that may emit an unchanged list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tag"}, false, new Callable<List<Tag>>() {
      @Override
      @Nullable
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Identical mapping to tagList(). A change to the Tag columns must be made here, there,
          // in list and in both getTag overloads, or the objects built will differ.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCompanyId");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTagFor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFor");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFavorite");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "tagEditable");
          final int _cursorIndexOfColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorLight");
          final int _cursorIndexOfColorLightType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorLightType");
          final int _cursorIndexOfColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorDark");
          final int _cursorIndexOfColorDarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorDarkType");
          final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "tagInTrash");
          final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCurrentDateTime");
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tag _item;
            _item = new Tag();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            final int _tmpTagFor;
            _tmpTagFor = _cursor.getInt(_cursorIndexOfTagFor);
            _item.setTagFor(_tmpTagFor);
            final int _tmpFavorite;
            _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
            _item.setFavorite(_tmpFavorite);
            final int _tmpIsEditable;
            _tmpIsEditable = _cursor.getInt(_cursorIndexOfIsEditable);
            _item.setIsEditable(_tmpIsEditable);
            final String _tmpColorLight;
            if (_cursor.isNull(_cursorIndexOfColorLight)) {
              _tmpColorLight = null;
            } else {
              _tmpColorLight = _cursor.getString(_cursorIndexOfColorLight);
            }
            _item.setColorLight(_tmpColorLight);
            final int _tmpColorLightType;
            _tmpColorLightType = _cursor.getInt(_cursorIndexOfColorLightType);
            _item.setColorLightType(_tmpColorLightType);
            final String _tmpColorDark;
            if (_cursor.isNull(_cursorIndexOfColorDark)) {
              _tmpColorDark = null;
            } else {
              _tmpColorDark = _cursor.getString(_cursorIndexOfColorDark);
            }
            _item.setColorDark(_tmpColorDark);
            final int _tmpColorDarkType;
            _tmpColorDarkType = _cursor.getInt(_cursorIndexOfColorDarkType);
            _item.setColorDarkType(_tmpColorDarkType);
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
        _statement.release();
      }
    });
  }

  @Override
  public List<Tag> list() {
    final String _sql = "SELECT * FROM tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the current thread is inside a transaction opened by a suspending call, where a
    // blocking query could deadlock with that coroutine transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCompanyId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfTagFor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFor");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFavorite");
      final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "tagEditable");
      final int _cursorIndexOfColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorLight");
      final int _cursorIndexOfColorLightType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorLightType");
      final int _cursorIndexOfColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorDark");
      final int _cursorIndexOfColorDarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorDarkType");
      final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "tagInTrash");
      final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCurrentDateTime");
      final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tag _item;
        _item = new Tag();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        final int _tmpTagFor;
        _tmpTagFor = _cursor.getInt(_cursorIndexOfTagFor);
        _item.setTagFor(_tmpTagFor);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _item.setFavorite(_tmpFavorite);
        final int _tmpIsEditable;
        _tmpIsEditable = _cursor.getInt(_cursorIndexOfIsEditable);
        _item.setIsEditable(_tmpIsEditable);
        final String _tmpColorLight;
        if (_cursor.isNull(_cursorIndexOfColorLight)) {
          _tmpColorLight = null;
        } else {
          _tmpColorLight = _cursor.getString(_cursorIndexOfColorLight);
        }
        _item.setColorLight(_tmpColorLight);
        final int _tmpColorLightType;
        _tmpColorLightType = _cursor.getInt(_cursorIndexOfColorLightType);
        _item.setColorLightType(_tmpColorLightType);
        final String _tmpColorDark;
        if (_cursor.isNull(_cursorIndexOfColorDark)) {
          _tmpColorDark = null;
        } else {
          _tmpColorDark = _cursor.getString(_cursorIndexOfColorDark);
        }
        _item.setColorDark(_tmpColorDark);
        final int _tmpColorDarkType;
        _tmpColorDarkType = _cursor.getInt(_cursorIndexOfColorDarkType);
        _item.setColorDarkType(_tmpColorDarkType);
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
      _statement.release();
    }
  }

  @Override
  public List<String> tagNameList() {
    final String _sql = "SELECT tag FROM tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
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

  @Override
  public Tag getTag(final int id) {
    final String _sql = "SELECT * FROM tag WHERE tagId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCompanyId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfTagFor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFor");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFavorite");
      final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "tagEditable");
      final int _cursorIndexOfColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorLight");
      final int _cursorIndexOfColorLightType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorLightType");
      final int _cursorIndexOfColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorDark");
      final int _cursorIndexOfColorDarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorDarkType");
      final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "tagInTrash");
      final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCurrentDateTime");
      final Tag _result;
      // moveToFirst is false on an empty result, which leads to the null branch. Only the first
      // row is mapped, so any further matching rows would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new Tag();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmpTag);
        final int _tmpTagFor;
        _tmpTagFor = _cursor.getInt(_cursorIndexOfTagFor);
        _result.setTagFor(_tmpTagFor);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final int _tmpIsEditable;
        _tmpIsEditable = _cursor.getInt(_cursorIndexOfIsEditable);
        _result.setIsEditable(_tmpIsEditable);
        final String _tmpColorLight;
        if (_cursor.isNull(_cursorIndexOfColorLight)) {
          _tmpColorLight = null;
        } else {
          _tmpColorLight = _cursor.getString(_cursorIndexOfColorLight);
        }
        _result.setColorLight(_tmpColorLight);
        final int _tmpColorLightType;
        _tmpColorLightType = _cursor.getInt(_cursorIndexOfColorLightType);
        _result.setColorLightType(_tmpColorLightType);
        final String _tmpColorDark;
        if (_cursor.isNull(_cursorIndexOfColorDark)) {
          _tmpColorDark = null;
        } else {
          _tmpColorDark = _cursor.getString(_cursorIndexOfColorDark);
        }
        _result.setColorDark(_tmpColorDark);
        final int _tmpColorDarkType;
        _tmpColorDarkType = _cursor.getInt(_cursorIndexOfColorDarkType);
        _result.setColorDarkType(_tmpColorDarkType);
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Tag getTag(final int companyId, final int id) {
    final String _sql = "SELECT * FROM tag WHERE tagCompanyId = ? AND tagId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder order follows the SQL: company first, then id. Swapping these two binds would
    // search for the wrong row without any error.
    _statement.bindLong(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCompanyId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfTagFor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFor");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "tagFavorite");
      final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "tagEditable");
      final int _cursorIndexOfColorLight = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorLight");
      final int _cursorIndexOfColorLightType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorLightType");
      final int _cursorIndexOfColorDark = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorDark");
      final int _cursorIndexOfColorDarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColorDarkType");
      final int _cursorIndexOfInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "tagInTrash");
      final int _cursorIndexOfCurrentDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tagCurrentDateTime");
      final Tag _result;
      if(_cursor.moveToFirst()) {
        _result = new Tag();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.setCompanyId(_tmpCompanyId);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(_tmpTag);
        final int _tmpTagFor;
        _tmpTagFor = _cursor.getInt(_cursorIndexOfTagFor);
        _result.setTagFor(_tmpTagFor);
        final int _tmpFavorite;
        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmpFavorite);
        final int _tmpIsEditable;
        _tmpIsEditable = _cursor.getInt(_cursorIndexOfIsEditable);
        _result.setIsEditable(_tmpIsEditable);
        final String _tmpColorLight;
        if (_cursor.isNull(_cursorIndexOfColorLight)) {
          _tmpColorLight = null;
        } else {
          _tmpColorLight = _cursor.getString(_cursorIndexOfColorLight);
        }
        _result.setColorLight(_tmpColorLight);
        final int _tmpColorLightType;
        _tmpColorLightType = _cursor.getInt(_cursorIndexOfColorLightType);
        _result.setColorLightType(_tmpColorLightType);
        final String _tmpColorDark;
        if (_cursor.isNull(_cursorIndexOfColorDark)) {
          _tmpColorDark = null;
        } else {
          _tmpColorDark = _cursor.getString(_cursorIndexOfColorDark);
        }
        _result.setColorDark(_tmpColorDark);
        final int _tmpColorDarkType;
        _tmpColorDarkType = _cursor.getInt(_cursorIndexOfColorDarkType);
        _result.setColorDarkType(_tmpColorDarkType);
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getTagCount(final int companyId, Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM tag WHERE tagCompanyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is released in this finally block because a one-shot suspending query runs
        // call only once, unlike the LiveData queries that rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row holding the count, so a company with no tags gives 0. For
          // example, two tags with tagCompanyId 4 give 2 for companyId 4.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTagCount(Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
