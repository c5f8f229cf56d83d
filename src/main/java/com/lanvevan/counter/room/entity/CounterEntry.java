/*
 * Maps one row of the Room table counterentry: a single count value tied to a counter by its id
 * and stamped with a date as a string, a timestamp and separate year, month and day ints. Fields
 * are only stored and returned through matching accessors, with no logic or checks.
 */
package com.lanvevan.counter.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * No foreign key is declared, so the database neither checks that counterId names an existing
 * counter nor removes entries when that counter is deleted.
 */
@Entity (tableName = "counterentry")
public class CounterEntry {
    // Leave counterEntryId at 0 on insert so that Room assigns the next row id.
    @PrimaryKey (autoGenerate = true)
    @ColumnInfo (name = "counterEntryId")
    private int counterEntryId;
    @ColumnInfo (name = "counterEntryCounterId")
    private int counterId;
    // Starts at 0.0 in new objects; Room overwrites it with the stored value when loading a row.
    @ColumnInfo (name = "counterEntryCountValue")
    private double countValue = 0.0;
    // Each date form has its own setter and none updates the others, so callers set all of them
    // together.
    @ColumnInfo (name = "counterEntryDate")
    private String date;
    @ColumnInfo (name = "counterEntryCurrentDateTime")
    private String currentDateTime;
    @ColumnInfo (name = "counterEntryDateTimestamp")
    private long dateTimestamp;
    @ColumnInfo (name = "counterEntryDateYear")
    private int dateYear;
    @ColumnInfo (name = "counterEntryDateMonth")
    private int dateMonth;
    @ColumnInfo (name = "counterEntryDateDay")
    private int dateDay;
    @ColumnInfo (name = "counterEntryCompanyId")
    private int companyId;

    public int getCounterEntryId() {
        return counterEntryId;
    }

    public int getCounterId() {
        return counterId;
    }

    public double getCountValue() {
        return countValue;
    }

    public String getDate() {
        return date;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public long getDateTimestamp() {
        return dateTimestamp;
    }

    public int getDateYear() {
        return dateYear;
    }

    public int getDateMonth() {
        return dateMonth;
    }

    public int getDateDay() {
        return dateDay;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCounterEntryId(int counterEntryId) {
        this.counterEntryId = counterEntryId;
    }

    public void setCounterId(int counterId) {
        this.counterId = counterId;
    }

    public void setCountValue(double countValue) {
        this.countValue = countValue;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setDateTimestamp(long dateTimestamp) {
        this.dateTimestamp = dateTimestamp;
    }

    public void setDateYear(int dateYear) {
        this.dateYear = dateYear;
    }

    public void setDateMonth(int dateMonth) {
        this.dateMonth = dateMonth;
    }

    public void setDateDay(int dateDay) {
        this.dateDay = dateDay;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
