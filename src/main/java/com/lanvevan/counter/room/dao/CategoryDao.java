/*
 * Declares the reads and writes of the category table; every query except one list filters by
 * company id. Writes and the count take a Continuation, the Java form of a Kotlin suspend
 * function, and lists come as LiveData or Flow.
 */
package com.lanvevan.counter.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanvevan.counter.room.entity.Category;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface CategoryDao {

    /**
     * With no conflict strategy, a clashing key aborts the insert; a categoryId of 0 gets a new id
     * from SQLite.
     */
    @Insert
    Object insert(Category category, Continuation<? super Unit> continuation);

    @Update
    Object update(Category category, Continuation<? super Unit> continuation);

    @Delete
    Object delete(Category category, Continuation<? super Unit> continuation);

    @Query("SELECT COUNT(*) FROM category WHERE categoryCompanyId = :companyId")
    Object getCategoryCount(int companyId, Continuation<? super Integer> continuation);

    /**
     * Every company's rows, with no filter on categoryInTrash.
     */
    @Query("SELECT * FROM category")
    LiveData<List<Category>> categoryList();

    @Query("SELECT * FROM category WHERE categoryCompanyId = :companyId")
    LiveData<List<Category>> categoryList(int companyId);

    @Query("SELECT * FROM category WHERE categoryCompanyId = :companyId")
    Flow<List<Category>> categoryFlow(int companyId);

    /**
     * Blocks the calling thread and returns null when no row matches both ids.
     */
    @Query("SELECT * FROM category WHERE categoryCompanyId = :companyId AND categoryId = :categoryId")
    Category getCategory(int companyId, int categoryId);
}
