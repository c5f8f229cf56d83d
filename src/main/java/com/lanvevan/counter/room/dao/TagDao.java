/*
 * Declares Room access to the tag table through three calling styles. Writes and counts take a
 * Continuation, so they run as Kotlin suspend functions. The LiveData queries update observers
 * when the tag table changes, and the plain list and single-tag reads block the calling thread.
 */
package com.lanvevan.counter.room.dao;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanvevan.counter.room.entity.Tag;

import java.util.List;

import kotlin.Unit;

@Dao
public interface TagDao {

    /**
     * Uses Room's default ABORT strategy, so inserting a tag whose primary key already exists
     * throws instead of replacing the row.
     */
    @Insert
    Object insert(Tag tag, Continuation<? super Unit> continuation);

    @Update
    Object update(Tag tag, Continuation<? super Unit> continuation);

    @Delete
    Object delete(Tag tag, Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM tag")
    Object getTagCount(Continuation<? super Integer> continuation);

    /**
     * Counts only one company's tags, while the overload above counts every row.
     */
    @Query("SELECT COUNT(*) FROM tag WHERE tagCompanyId = :companyId")
    Object getTagCount(int companyId, Continuation<? super Integer> continuation);

    /**
     * The LiveData re-runs this query after any change to the tag table.
     */
    @Query("SELECT * FROM tag")
    LiveData<List<Tag>> tagList();

    @Query("SELECT * FROM tag")
    List<Tag> list();

    /**
     * Returns just the tag column, one string per row, in no guaranteed order.
     */
    @Query("SELECT tag FROM tag")
    List<String> tagNameList();

    @Query("SELECT * FROM tag WHERE tagCompanyId = :companyId")
    LiveData<List<Tag>> tagList(int companyId);

    /**
     * Returns null when no tag has this id.
     */
    @Query("SELECT * FROM tag WHERE tagId = :id")
    Tag getTag(int id);

    /**
     * Returns null unless the id exists and also belongs to the given company.
     */
    @Query("SELECT * FROM tag WHERE tagCompanyId = :companyId AND tagId = :id")
    Tag getTag(int companyId, int id);

}
