/*
 * Declares blocking Room access to counterentry rows. Each row belongs to one counter and one
 * company and carries a day timestamp used for exact and range lookups.
 */
package com.lanvevan.counter.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanvevan.counter.room.entity.CounterEntry;

import java.util.List;

@Dao
public interface CounterEntryDao {

    /**
     * With REPLACE, an entry whose id already exists overwrites that row, and an id of 0 gets a
     * new id in the insert SQL.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CounterEntry counterEntry);

    /**
     * Takes counterId before companyId, the reverse of the range overload below. Both are ints, so
     * swapped arguments still compile.
     */
    @Query("SELECT * FROM counterentry WHERE counterEntryCounterId = :counterId AND counterEntryCompanyId = :companyId")
    List<CounterEntry> getList(int counterId, int companyId);

    /**
     * BETWEEN includes both ends, and a start greater than the end yields an empty list.
     */
    @Query("SELECT * FROM counterentry WHERE counterEntryCompanyId = :companyId AND counterEntryCounterId = :counterId AND counterEntryDateTimestamp BETWEEN :startTimestamp AND :endTimestamp")
    List<CounterEntry> getList(int companyId, int counterId, long startTimestamp, long endTimestamp);

    /**
     * Returns null when no entry matches. If several rows share this counter and timestamp, only
     * one of them is returned.
     */
    @Query("SELECT * FROM counterentry WHERE counterEntryCounterId = :counterId AND counterEntryDateTimestamp = :dateTimestamp")
    CounterEntry getCounterEntry(int counterId, long dateTimestamp);

    /**
     * EXISTS yields 1 or 0, which Room reads as true or false.
     */
    @Query("SELECT EXISTS(SELECT * FROM counterentry WHERE counterEntryCounterId = :counterId AND counterEntryDateTimestamp = :dateTimestamp)")
    boolean isRowExist(int counterId, long dateTimestamp);

    @Query("SELECT EXISTS(SELECT * FROM counterentry WHERE counterEntryId = :id)")
    boolean isRowExist(int id);

    @Delete
    void delete(CounterEntry counterEntry);

    @Query("DELETE FROM counterentry WHERE counterEntryCompanyId = :companyId")
    void deleteAll(int companyId);

    /**
     * Narrower than deleteAll(companyId), because both the company and the counter must match.
     */
    @Query("DELETE FROM counterentry WHERE counterEntryCompanyId = :companyId AND counterEntryCounterId = :counterId")
    void deleteAll(int companyId, int counterId);
}
