/*
 * Declares the Room data-access methods for the counter table, and Room supplies the
 * implementation. Blocking calls insert, update, delete and look up counters by id or company. The
 * Flow overloads re-emit their result whenever the counter table changes. One raw query takes
 * caller-built SQL as a Kotlin suspend call.
 */
package com.lanvevan.counter.room.dao;

import kotlin.coroutines.Continuation;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.lanvevan.counter.room.entity.Counter;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface CounterDao {

    /**
     * REPLACE means inserting a counter whose primary key already exists overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Counter counter);

    @Update
    void update(Counter counter);

    /**
     * Writes only counterCurrentDateTime, and a counterId that matches no row changes nothing.
     */
    @Query("UPDATE counter SET counterCurrentDateTime = :value WHERE counterId = :counterId")
    void updateCurrentDateTime(int counterId, String value);

    /**
     * Room returns null here when no counter has this id.
     */
    @Query("SELECT * FROM counter WHERE counterId = :counterId")
    Counter getCounter(int counterId);

    @Query("SELECT * FROM counter WHERE counterCompanyId = :companyId")
    List<Counter> getList(int companyId);

    @Query("SELECT * FROM counter")
    Flow<List<Counter>> getCounterListFlow();

    /**
     * Emits a new list each time the counter table changes, not only when this company's rows
     * change.
     */
    @Query("SELECT * FROM counter WHERE counterCompanyId = :companyId")
    Flow<List<Counter>> getCounterListFlow(int companyId);

    @Query("SELECT * FROM counter WHERE counterCompanyId = :companyId AND counterCategoryId = :categoryId")
    Flow<List<Counter>> getCounterListFlow(int companyId, int categoryId);

    @Query("SELECT * FROM counter WHERE counterId = :counterId")
    Flow<Counter> getCounterFlow(int counterId);

    /**
     * Removes only counter rows, so entries in counterentry for the same company are left in
     * place.
     */
    @Query("DELETE FROM counter WHERE counterCompanyId = :companyId")
    void deleteAll(int companyId);

    @Delete
    void delete(Counter counter);

    /**
     * The caller supplies the SQL and its arguments at run time, so Room cannot check them. The
     * Continuation parameter makes this a suspend function whose result is a String.
     */
    @RawQuery
    Object updateSelectedDate(SupportSQLiteQuery sql, Continuation<? super String> continuation);

}
