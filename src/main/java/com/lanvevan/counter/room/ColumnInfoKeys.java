/*
 * Holds the string keys for five groups of records (category, tag, company, counter and counter
 * entry) plus one standalone key, all as public constants. Each value starts with its group's
 * word, so keys for the same kind of field in different groups, such as the several CompanyId
 * keys, never share a value. The class has no methods, and because every field is final the values
 * cannot change at run time.
 */
package com.lanvevan.counter.room;

/**
 * These are static final String constants, so the compiler copies their values into every class
 * that uses them. After changing a value, every class that refers to it must be recompiled, not
 * only this one. As constant expressions they can also be used as annotation arguments.
 */
public class ColumnInfoKeys {

    /**
     * Category keys. Like the company and counter groups, this group has a colour type key plus
     * two colour keys, while the tag group below uses a light and a dark colour, each with its own
     * type key.
     */
    public static final String KEY_CATEGORY_ID = "categoryId";
    public static final String KEY_CATEGORY_NAME = "categoryName";
    public static final String KEY_CATEGORY_TYPE = "categoryType";
    public static final String KEY_CATEGORY_ICON_ID = "categoryIconId";
    public static final String KEY_CATEGORY_ICON = "categoryIcon";
    public static final String KEY_CATEGORY_COLOR_TYPE= "categoryColorType";
    public static final String KEY_CATEGORY_COLOR_ONE= "categoryColorOne";
    public static final String KEY_CATEGORY_COLOR_TWO= "categoryColorTwo";
    /**
     * Category has IsDefault, Editable, Favorite and InTrash keys; tag repeats Editable, Favorite
     * and InTrash, counter has Favorite and InTrash, and company has only Favorite.
     */
    public static final String KEY_CATEGORY_IS_DEFAULT = "categoryIsDefault";
    public static final String KEY_CATEGORY_EDITABLE = "categoryEditable";
    public static final String KEY_CATEGORY_FAVORITE = "categoryFavorite";
    public static final String KEY_CATEGORY_IN_TRASH = "categoryInTrash";
    public static final String KEY_CATEGORY_NOTE= "categoryNote";
    /**
     * Each of the five groups has a CurrentDateTime key. Every group other than company also has
     * its own CompanyId key with the group prefix in its value; company's own identifier is
     * KEY_COMPANY_ID.
     */
    public static final String KEY_CATEGORY_CURRENT_DATE_TIME = "categoryCurrentDateTime";
    public static final String KEY_CATEGORY_COMPANY_ID = "categoryCompanyId";

    /**
     * KEY_TAG has the bare value "tag", which is also the prefix of every other tag key's value.
     */
    public static final String KEY_TAG_ID = "tagId";
    public static final String KEY_TAG = "tag";
    public static final String KEY_TAG_FOR = "tagFor";
    public static final String KEY_TAG_COLOR_LIGHT= "tagColorLight";
    public static final String KEY_TAG_COLOR_DARK= "tagColorDark";
    public static final String KEY_TAG_COLOR_DARK_TYPE = "tagColorDarkType";
    public static final String KEY_TAG_COLOR_LIGHT_TYPE = "tagColorLightType";
    public static final String KEY_TAG_EDITABLE = "tagEditable";
    public static final String KEY_TAG_FAVORITE = "tagFavorite";
    public static final String KEY_TAG_IN_TRASH = "tagInTrash";
    public static final String KEY_TAG_CURRENT_DATE_TIME = "tagCurrentDateTime";
    public static final String KEY_TAG_COMPANY_ID = "tagCompanyId";

    public static final String KEY_COMPANY_ID = "companyId";
    public static final String KEY_COMPANY_NAME = "companyName";
    public static final String KEY_COMPANY_TYPE = "companyType";
    public static final String KEY_COMPANY_CATEGORY = "companyCategory";
    public static final String KEY_COMPANY_COLOR_TYPE = "companyColorType";
    public static final String KEY_COMPANY_COLOR_ONE = "companyColorOne";
    public static final String KEY_COMPANY_COLOR_TWO = "companyColorTwo";
    public static final String KEY_COMPANY_ACCOUNT_HOLDER_NAME = "companyAccountHolderName";
    public static final String KEY_COMPANY_ACCOUNT_NUMBER = "companyAccountNumber";
    public static final String KEY_COMPANY_ACCOUNT_IFSC_CODE = "companyAccountIfscCode";
    public static final String KEY_COMPANY_FAVORITE = "companyFavorite";
    public static final String KEY_COMPANY_LOGO = "companyLogo";
    public static final String KEY_COMPANY_MOBILE_NUMBER = "companyMobileNumber";
    public static final String KEY_COMPANY_FULL_ADDRESS = "companyFullAddress";
    public static final String KEY_COMPANY_GST_NUMBER = "companyGstNumber";
    public static final String KEY_COMPANY_OWNER_NAME = "companyOwnerName";
    public static final String KEY_COMPANY_OWNER_SIGNATURE = "companyOwnerSignature";
    public static final String KEY_COMPANY_CURRENT_DATE_TIME= "companyCurrentDateTime";

    /**
     * Counter keys. KEY_COUNTER_CATEGORY ("counterCategory") and KEY_COUNTER_CATEGORY_ID
     * ("counterCategoryId") are distinct keys, so code using one does not reach the other.
     */
    public static final String KEY_COUNTER_ID= "counterId";
    public static final String KEY_COUNTER_NAME= "counterName";
    public static final String KEY_COUNTER_CATEGORY = "counterCategory";
    public static final String KEY_COUNTER_CATEGORY_ID= "counterCategoryId";
    public static final String KEY_COUNTER_IMAGE= "counterImage";
    public static final String KEY_COUNTER_COLOR_TYPE = "counterColorType";
    public static final String KEY_COUNTER_COLOR_ONE= "counterColorOne";
    public static final String KEY_COUNTER_COLOR_TWO= "counterColorTwo";
    public static final String KEY_COUNTER_FAVORITE= "counterFavorite";
    public static final String KEY_COUNTER_IN_TRASH = "counterInTrash";
    public static final String KEY_COUNTER_ACTIONS= "counterActions";
    /**
     * The counter date is split into a whole-date key plus day, month, year and timestamp keys.
     * The selected date below and the counter entry date use the same five-part layout, so adding
     * a part to one set leaves the others without it unless they are changed too.
     */
    public static final String KEY_COUNTER_DATE= "counterDate";
    public static final String KEY_COUNTER_DATE_DAY= "counterDateDay";
    public static final String KEY_COUNTER_DATE_MONTH= "counterDateMonth";
    public static final String KEY_COUNTER_DATE_YEAR= "counterDateyear";
    public static final String KEY_COUNTER_DATE_TIMESTAMP= "counterDateTimestamp";
    public static final String KEY_COUNTER_INITIAL_COUNT= "counterInitialCount";
    public static final String KEY_COUNTER_INCREASE_BY= "counterIncreaseBy";
    public static final String KEY_COUNTER_DECREASE_BY= "counterDecreaseBy";
    public static final String KEY_COUNTER_MAX_VALUE= "counterMaxValue";
    public static final String KEY_COUNTER_MIN_VALUE= "counterMinValue";
    public static final String KEY_COUNTER_TARGET_VALUE= "counterTargetValue";
    /**
     * KEY_COUNTER_AUTO_INSERT_VALUE and KEY_COUNTER_IS_AUTO_INSERT are separate keys with
     * different values, as are KEY_COUNTER_RESET_COUNT and KEY_COUNTER_RESET_VALUE.
     */
    public static final String KEY_COUNTER_AUTO_INSERT_VALUE= "counterAutoInsertValue";
    public static final String KEY_COUNTER_RESET_COUNT= "counterResetCount";
    public static final String KEY_COUNTER_IS_AUTO_INSERT = "counterIsAutoInsert";
    public static final String KEY_COUNTER_CYCLE_LENGTH= "counterCycleLength";
    public static final String KEY_COUNTER_RESET_VALUE= "counterResetValue";
    public static final String KEY_COUNTER_CURRENT_DATE_TIME= "counterCurrentDateTime";
    public static final String KEY_COUNTER_COMPANY_ID= "counterCompanyId";
    public static final String KEY_COUNTER_SELECTED_DATE = "counterSelectedDate";
    public static final String KEY_COUNTER_SELECTED_DATE_DAY= "counterSelectedDateDay";
    public static final String KEY_COUNTER_SELECTED_DATE_MONTH= "counterSelectedDateMonth";
    public static final String KEY_COUNTER_SELECTED_DATE_YEAR = "counterSelectedDateYear";
    public static final String KEY_COUNTER_SELECTED_DATE_TIMESTAMP= "counterSelectedDateTimestamp";


    /**
     * Counter entry values begin with "counterEntry", not just "counter", so
     * KEY_COUNTER_ENTRY_COUNTER_ID ("counterEntryCounterId") never equals KEY_COUNTER_ID
     * ("counterId").
     */
    public static final String KEY_COUNTER_ENTRY_ID = "counterEntryId";
    public static final String KEY_COUNTER_ENTRY_COUNTER_ID= "counterEntryCounterId";
    public static final String KEY_COUNTER_ENTRY_DATE = "counterEntryDate";
    public static final String KEY_COUNTER_ENTRY_DATE_DAY= "counterEntryDateDay";
    public static final String KEY_COUNTER_ENTRY_DATE_MONTH= "counterEntryDateMonth";
    public static final String KEY_COUNTER_ENTRY_DATE_YEAR= "counterEntryDateYear";
    public static final String KEY_COUNTER_ENTRY_DATE_TIMESTAMP= "counterEntryDateTimestamp";
    public static final String KEY_COUNTER_ENTRY_COUNT_VALUE= "counterEntryCountValue";
    public static final String KEY_COUNTER_ENTRY_CURRENT_DATE_TIME= "counterEntryCurrentDateTime";
    public static final String KEY_COUNTER_ENTRY_COMPANY_ID= "counterEntryCompanyId";

    /**
     * This is the one key outside the five groups, and its value carries no group prefix.
     */
    public static final String KEY_CURRENT_COMPANY = "currentCompany";
}
