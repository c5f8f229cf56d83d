/*
 * Maps one row of the Room table counter to a plain object, and Room reads and writes its private
 * fields through the matching get and set methods. Each field carries an explicit column name, so
 * queries and migrations must use those names rather than the Java ones. The row holds step sizes,
 * bounds, colours, several forms of two dates and a list of actions. No method computes or checks
 * anything, so every value is whatever the caller or Room last set.
 */
package com.lanvevan.counter.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import app.calculator.CalculatorAction;

/**
 * Room builds the table from this class. Because no constructor is declared, Room creates rows
 * with the implicit no-argument constructor and fills each private field through its setter, so
 * every field needs a getter and setter whose names match it.
 */
@Entity (tableName = "counter")
public class Counter {
    // With autoGenerate, inserting an object whose counterId is 0 lets SQLite pick the next row
    // id, for example 1 on an empty table, while a non-zero value such as 7 is written as given.
    // Insert does not write the new id back into this object, so take it from the insert's return
    // value or a fresh query.
    @PrimaryKey (autoGenerate = true)
    @ColumnInfo (name = "counterId")
    private int counterId;
    @ColumnInfo (name = "counterName")
    private String counterName;
    // categoryId and category are separate columns and setting one never changes the other, so
    // callers keep them in step. No foreign key is declared, so the database does not check the
    // id.
    @ColumnInfo (name = "counterCategoryId")
    private int categoryId;
    @ColumnInfo (name = "counterCategory")
    private String category;
    @ColumnInfo (name = "counterImage")
    private String counterImage;
    // Starts at 0.0 only in objects built here; a row loaded by Room gets the stored column value
    // instead.
    @ColumnInfo (name = "counterInitialCount")
    private double initialCount = 0.0;
    // Both step sizes are stored exactly as given; no setter forces them positive or nonzero.
    @ColumnInfo (name = "counterIncreaseBy")
    private double increaseBy;
    @ColumnInfo (name = "counterDecreaseBy")
    private double decreaseBy;
    @ColumnInfo (name = "counterTargetValue")
    private double targetValue;
    @ColumnInfo (name = "counterCycleLength")
    private double cycleLength;
    @ColumnInfo (name = "counterResetValue")
    private double resetValue;
    // minValue and maxValue are independent columns with no check that minValue is at most
    // maxValue, and this class never clamps any count into them.
    @ColumnInfo (name = "counterMinValue")
    private double minValue;
    @ColumnInfo (name = "counterMaxValue")
    private double maxValue;
    // Stored as an integer column rather than a boolean; a new object starts with it at 0 and
    // autoInsertValue at 0.0.
    @ColumnInfo (name = "counterIsAutoInsert")
    private int isAutoInsert = 0;
    @ColumnInfo (name = "counterAutoInsertValue")
    private double autoInsertValue = 0.0;
    @ColumnInfo (name = "counterResetCount")
    private int resetCount;
    // colorType is a plain integer beside the two colour strings; nothing here ties its value to
    // whether colorOne or colorTwo is set.
    @ColumnInfo (name = "counterColorType")
    private int colorType;
    @ColumnInfo (name = "counterColorOne")
    private String colorOne;
    @ColumnInfo (name = "counterColorTwo")
    private String colorTwo;
    // Each date is held as a string, a long timestamp and separate year, month and day ints, for
    // both date and selectedDate. Every setter writes only its own field, so a caller changing a
    // date must set every form or they disagree when read back.
    @ColumnInfo (name = "counterDate")
    private String date;
    @ColumnInfo (name = "counterSelectedDate")
    private String selectedDate;
    @ColumnInfo (name = "counterCurrentDateTime")
    private String currentDateTime;
    @ColumnInfo (name = "counterDateTimestamp")
    private long dateTimestamp;
    @ColumnInfo (name = "counterSelectedDateTimestamp")
    private long selectedDateTimestamp;
    @ColumnInfo (name = "counterDateyear")
    private int dateYear;
    @ColumnInfo (name = "counterDateMonth")
    private int dateMonth;
    @ColumnInfo (name = "counterDateDay")
    private int dateDay;
    @ColumnInfo (name = "counterSelectedDateYear")
    private int selectedDateYear;
    @ColumnInfo (name = "counterSelectedDateMonth")
    private int selectedDateMonth;
    @ColumnInfo (name = "counterSelectedDateDay")
    private int selectedDateDay;
    // Room cannot store a List in a column by itself; a TypeConverter registered on the database
    // decides how this list is written into the single counterActions column and read back.
    @ColumnInfo (name = "counterActions")
    private List<CalculatorAction> actions;
    // Stored as a plain int with no foreign key declared, so the database accepts any value.
    @ColumnInfo (name = "counterCompanyId")
    private int companyId;
    // favorite and inTrash are int columns with no initializer, so a new object starts with both
    // at Java's default 0.
    @ColumnInfo (name = "counterFavorite")
    private int favorite;
    @ColumnInfo (name = "counterInTrash")
    private int inTrash;

    public int getCounterId() {
        return counterId;
    }

    public String getCounterName() {
        return counterName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }

    public String getCounterImage() {
        return counterImage;
    }

    public double getInitialCount() {
        return initialCount;
    }

    public double getIncreaseBy() {
        return increaseBy;
    }

    public double getDecreaseBy() {
        return decreaseBy;
    }

    public double getTargetValue() {
        return targetValue;
    }

    public double getCycleLength() {
        return cycleLength;
    }

    public double getResetValue() {
        return resetValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    // Room matches this accessor to the field isAutoInsert by name, so renaming either side breaks
    // the column mapping.
    public int getIsAutoInsert() {
        return isAutoInsert;
    }

    public double getAutoInsertValue() {
        return autoInsertValue;
    }

    public int getResetCount() {
        return resetCount;
    }

    public int getColorType() {
        return colorType;
    }

    public String getColorOne() {
        return colorOne;
    }

    public String getColorTwo() {
        return colorTwo;
    }

    public String getDate() {
        return date;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public long getDateTimestamp() {
        return dateTimestamp;
    }

    public long getSelectedDateTimestamp() {
        return selectedDateTimestamp;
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

    public int getSelectedDateYear() {
        return selectedDateYear;
    }

    public int getSelectedDateMonth() {
        return selectedDateMonth;
    }

    public int getSelectedDateDay() {
        return selectedDateDay;
    }

    // Returns the held list itself, not a copy, so changes a caller makes to it alter this entity
    // and are saved by the next update. It is null on a new object until setActions is called.
    public List<CalculatorAction> getActions() {
        return actions;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getInTrash() {
        return inTrash;
    }

    // Room's update and delete match rows by this key, so an object left with counterId 0 matches
    // no inserted row.
    public void setCounterId(int counterId) {
        this.counterId = counterId;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCounterImage(String counterImage) {
        this.counterImage = counterImage;
    }

    public void setInitialCount(double initialCount) {
        this.initialCount = initialCount;
    }

    public void setIncreaseBy(double increaseBy) {
        this.increaseBy = increaseBy;
    }

    public void setDecreaseBy(double decreaseBy) {
        this.decreaseBy = decreaseBy;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public void setCycleLength(double cycleLength) {
        this.cycleLength = cycleLength;
    }

    public void setResetValue(double resetValue) {
        this.resetValue = resetValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setIsAutoInsert(int isAutoInsert) {
        this.isAutoInsert = isAutoInsert;
    }

    public void setAutoInsertValue(double autoInsertValue) {
        this.autoInsertValue = autoInsertValue;
    }

    public void setResetCount(int resetCount) {
        this.resetCount = resetCount;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setColorOne(String colorOne) {
        this.colorOne = colorOne;
    }

    public void setColorTwo(String colorTwo) {
        this.colorTwo = colorTwo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setDateTimestamp(long dateTimestamp) {
        this.dateTimestamp = dateTimestamp;
    }

    public void setSelectedDateTimestamp(long selectedDateTimestamp) {
        this.selectedDateTimestamp = selectedDateTimestamp;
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

    public void setSelectedDateYear(int selectedDateYear) {
        this.selectedDateYear = selectedDateYear;
    }

    public void setSelectedDateMonth(int selectedDateMonth) {
        this.selectedDateMonth = selectedDateMonth;
    }

    public void setSelectedDateDay(int selectedDateDay) {
        this.selectedDateDay = selectedDateDay;
    }

    // Keeps the caller's list reference, so later changes to that list show through getActions.
    public void setActions(List<CalculatorAction> actions) {
        this.actions = actions;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setInTrash(int inTrash) {
        this.inTrash = inTrash;
    }
}
