/*
 * Room maps each row to this plain object, filling and reading the private fields through the
 * getter and setter pairs below. Every column name carries a category prefix, so SQL against this
 * table must use names such as categoryCompanyId and categoryName rather than the Java field
 * names.
 */
package com.lanvevan.counter.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for table "category": a group of counters of one company.
 */
@Entity (tableName = "category")
public class Category {
    // With autoGenerate, Room treats an id of 0 as unset on insert and lets SQLite assign the next
    // rowid, so new objects should leave it at 0; any other value is inserted as given.
    @PrimaryKey (autoGenerate = true)
    @ColumnInfo (name = "categoryId")
    private int categoryId;
    // Links the category to a company by that company's companyId; no foreign key is declared, so
    // the database neither checks nor cascades this link.
    @ColumnInfo (name = "categoryCompanyId")
    private int companyId;
    // The field is called category but the column is categoryName, and queries must select it by
    // the column name.
    @ColumnInfo (name = "categoryName")
    private String category;
    @ColumnInfo (name = "categoryType")
    private int categoryType;
    @ColumnInfo (name = "categoryIconId")
    private String iconId;
    @ColumnInfo (name = "categoryIcon")
    private String icon;
    @ColumnInfo (name = "categoryNote")
    private String note;
    // Like isEditable, inTrash and isDefault, this is an int column rather than a boolean, so Java
    // code compares numbers, and each value's meaning comes from whoever writes it.
    @ColumnInfo (name = "categoryFavorite")
    private int favorite;
    @ColumnInfo (name = "categoryEditable")
    private int isEditable;
    @ColumnInfo (name = "categoryColorOne")
    private String colorOne;
    @ColumnInfo (name = "categoryColorTwo")
    private String colorTwo;
    @ColumnInfo (name = "categoryColorType")
    private int colorType;
    @ColumnInfo (name = "categoryInTrash")
    private int inTrash;
    @ColumnInfo (name = "categoryIsDefault")
    private int isDefault;
    // Stored as text, so sorting or comparing on this column is a string comparison, which follows
    // time order only if every writer uses one fixed format.
    @ColumnInfo (name = "categoryCurrentDateTime")
    private String currentDateTime;

    // Room matches each getter and setter to its private field by name, so renaming a field
    // without renaming its accessors stops the generated code from compiling.
    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    public String getColorOne() {
        return colorOne;
    }

    public void setColorOne(String colorOne) {
        this.colorOne = colorOne;
    }

    public String getColorTwo() {
        return colorTwo;
    }

    public void setColorTwo(String colorTwo) {
        this.colorTwo = colorTwo;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getInTrash() {
        return inTrash;
    }

    public void setInTrash(int inTrash) {
        this.inTrash = inTrash;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }
}
