/*
 * Room data-access methods for the company table: plain insert, update and delete, lookups by id,
 * by the currentCompany flag or the first row, and name and count queries. getCompanyList is the
 * only observed query; the rest run once on the calling thread.
 */
package com.lanvevan.counter.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanvevan.counter.room.entity.Company;

import java.util.List;

@Dao
public interface CompanyDao {

    @Insert
    void insert(Company company);

    @Delete
    void delete(Company company);

    @Update
    void update(Company company);

    @Query("UPDATE company SET currentCompany = :currentCompany WHERE companyId = :companyId")
    void updateCurrentCompany(int companyId, int currentCompany);

    /**
     * With no WHERE clause this writes the flag on every row, so when switching companies it must
     * run before updateCurrentCompany, or it overwrites the value just set.
     */
    @Query("UPDATE company SET currentCompany = :currentCompany")
    void removeCurrentCompany(int currentCompany);

    @Query("SELECT * FROM company WHERE companyId = :id")
    Company getCompany(int id);

    @Query("SELECT * FROM company LIMIT 1")
    Company getFirstRow();

    @Query("SELECT * FROM company")
    LiveData<List<Company>> getCompanyList();

    @Query("SELECT COUNT(*) FROM `company`")
    int getCompanyCount();

    /**
     * The company whose currentCompany flag is id; the app asks for 2, the current one.
     */
    @Query("SELECT * FROM company WHERE currentCompany = :id")
    Company getCurrentCompany(int id);

    @Query("SELECT * FROM company")
    List<Company> getList();

    @Query("SELECT companyName FROM company")
    List<String> getCompanyNameList();
}
