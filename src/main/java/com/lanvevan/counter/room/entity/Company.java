/*
 * Holds one business profile per row (names, contact, tax and bank details, colours and a
 * current-company flag) that CompanyDao reads and writes. Room maps each private field to its
 * named column through the getter and setter pairs. The DAO's SQL filters on companyId and
 * currentCompany and selects companyName, so those three column names are fixed by the queries as
 * well as by the schema.
 */
package com.lanvevan.counter.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for table "company". currentCompany is 2 for the company the app shows and 1 for the others.
 */
@Entity (tableName = "company")
public class Company {
    // An object left at 0 gets a new id from SQLite on insert, but insert returns void and does
    // not write the id back, so getCompany and updateCurrentCompany can only use an id that was
    // read back from the table.
    @PrimaryKey (autoGenerate = true)
    @ColumnInfo (name = "companyId")
    private int companyId;
    @ColumnInfo (name = "companyLogo")
    private String companyLogo;
    // getCompanyNameList selects this column directly, duplicates included, since companyName has
    // no unique constraint.
    @ColumnInfo (name = "companyName")
    private String companyName;
    @ColumnInfo (name = "companyOwnerName")
    private String ownerName;
    // Phone, tax and bank numbers are kept as text, which keeps leading zeros and any letters that
    // an integer column would lose.
    @ColumnInfo (name = "companyMobileNumber")
    private String mobileNumber;
    @ColumnInfo (name = "companyFullAddress")
    private String fullAddress;
    @ColumnInfo (name = "companyCategory")
    private String category;
    @ColumnInfo (name = "companyType")
    private String type;
    @ColumnInfo (name = "companyGstNumber")
    private String gstNumber;
    @ColumnInfo (name = "companyAccountHolderName")
    private String accountHolderName;
    @ColumnInfo (name = "companyAccountIfscCode")
    private String ifscCode;
    @ColumnInfo (name = "companyAccountNumber")
    private String accountNumber;
    @ColumnInfo (name = "companyFavorite")
    private int favorite;
    @ColumnInfo (name = "companyColorOne")
    private String colorOne;
    @ColumnInfo (name = "companyColorTwo")
    private String colorTwo;
    @ColumnInfo (name = "companyColorType")
    private int colorType;
    // Unlike the other columns this one has no company prefix, and both DAO update queries write
    // it: removeCurrentCompany on every row, updateCurrentCompany on one companyId.
    // getCurrentCompany returns a single Company, so if several rows share a value only one of
    // them comes back.
    @ColumnInfo (name = "currentCompany")
    private int currentCompany;
    @ColumnInfo (name = "companyOwnerSignature")
    private String ownerSignature;
    // Stored as text, like Category's timestamp, so comparisons on it are string comparisons.
    @ColumnInfo (name = "companyCurrentDateTime")
    private String currentDateTime;

    // Room reads and writes the private fields through these accessors, pairing each getter and
    // setter with its field by name.
    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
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

    public int getCurrentCompany() {
        return currentCompany;
    }

    public void setCurrentCompany(int currentCompany) {
        this.currentCompany = currentCompany;
    }

    public String getOwnerSignature() {
        return ownerSignature;
    }

    public void setOwnerSignature(String ownerSignature) {
        this.ownerSignature = ownerSignature;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }
}
