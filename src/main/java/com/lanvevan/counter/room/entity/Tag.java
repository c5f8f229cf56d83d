/*
 * Maps one row of the Room table tag: a label with separate light and dark colour strings, each
 * paired with an integer type, plus integer flags for editability, favourite, trash and what the
 * tag is for. No method does more than return or store a field, so nothing here interprets the
 * integer codes.
 */
package com.lanvevan.counter.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity (tableName = "tag")
public class Tag {
    // The field is named id but its column is tagId, so queries must use tagId. An id of 0 on
    // insert lets Room assign one.
    @PrimaryKey (autoGenerate = true)
    @ColumnInfo (name = "tagId")
    private int id;
    @ColumnInfo (name = "tag")
    private String tag;
    // The light and dark colours are set independently. Setting one leaves the other and both type
    // fields unchanged, so a theme change must set every field it needs.
    @ColumnInfo (name = "tagColorLight")
    private String colorLight;
    @ColumnInfo (name = "tagColorDark")
    private String colorDark;
    @ColumnInfo (name = "tagColorLightType")
    private int colorLightType;
    @ColumnInfo (name = "tagColorDarkType")
    private int colorDarkType;
    @ColumnInfo (name = "tagCompanyId")
    private int companyId;
    @ColumnInfo (name = "tagCurrentDateTime")
    private String currentDateTime;
    // An int column accessed through getIsEditable and setIsEditable, which Room matches to the
    // field name, so renaming either side breaks the mapping.
    @ColumnInfo (name = "tagEditable")
    private int isEditable;
    @ColumnInfo (name = "tagFavorite")
    private int favorite;
    @ColumnInfo (name = "tagInTrash")
    private int inTrash;
    @ColumnInfo (name = "tagFor")
    private int tagFor;

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getColorLight() {
        return colorLight;
    }

    public String getColorDark() {
        return colorDark;
    }

    public int getColorLightType() {
        return colorLightType;
    }

    public int getColorDarkType() {
        return colorDarkType;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCurrentDateTime() {
        return currentDateTime;
    }

    public int getIsEditable() {
        return isEditable;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getInTrash() {
        return inTrash;
    }

    public int getTagFor() {
        return tagFor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setColorLight(String colorLight) {
        this.colorLight = colorLight;
    }

    public void setColorDark(String colorDark) {
        this.colorDark = colorDark;
    }

    public void setColorLightType(int colorLightType) {
        this.colorLightType = colorLightType;
    }

    public void setColorDarkType(int colorDarkType) {
        this.colorDarkType = colorDarkType;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    public void setIsEditable(int isEditable) {
        this.isEditable = isEditable;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setInTrash(int inTrash) {
        this.inTrash = inTrash;
    }

    public void setTagFor(int tagFor) {
        this.tagFor = tagFor;
    }
}
