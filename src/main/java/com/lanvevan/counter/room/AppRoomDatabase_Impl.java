/*
 * Defines the SQLite schema for five tables (company, category, tag, counter, counterentry) and
 * connects it to Room's open, create, migrate and validate lifecycle. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates the tables on a fresh file, drops them on a destructive
 * migration, and checks the on-disk shape against the expected columns. When the database opens,
 * the delegate stores it and starts the invalidation tracker. The tracker watches the same five
 * table names that clearAllTables empties, and each DAO is created lazily once and shared through
 * this database instance. The table names, the CREATE statements and the validation maps describe
 * one schema and must be edited together, or validation reports a mismatch.
 */
package com.lanvevan.counter.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanvevan.counter.room.dao.CategoryDao;
import com.lanvevan.counter.room.dao.CategoryDao_Impl;
import com.lanvevan.counter.room.dao.CompanyDao;
import com.lanvevan.counter.room.dao.CompanyDao_Impl;
import com.lanvevan.counter.room.dao.CounterDao;
import com.lanvevan.counter.room.dao.CounterDao_Impl;
import com.lanvevan.counter.room.dao.CounterEntryDao;
import com.lanvevan.counter.room.dao.CounterEntryDao_Impl;
import com.lanvevan.counter.room.dao.TagDao;
import com.lanvevan.counter.room.dao.TagDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that the rest of the program reaches through the AppRoomDatabase type;
 * every DAO getter below hands back an implementation bound to this same instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Cached DAO instances, null until their getter first runs. They are volatile so a thread that
  // sees a non-null reference outside the lock also sees the fully constructed object.
  private volatile CompanyDao _companyDao;

  private volatile CategoryDao _categoryDao;

  private volatile TagDao _tagDao;

  private volatile CounterDao _counterDao;

  private volatile CounterEntryDao _counterEntryDao;

  // Builds the SQLite open helper whose callback is a RoomOpenHelper. That callback decides, per
  // open, whether to create, migrate or validate, using the delegate methods below. The result
  // depends only on the passed configuration's context, name and helper factory.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate is constructed with 1 as its schema version. The two hash strings passed after
    // the delegate are compared by RoomOpenHelper with the value stored in room_master_table, so
    // they must stay in step with the INSERT in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only on a database file that has no schema yet. Every table gets an AUTOINCREMENT
      // integer primary key, and only the INTEGER and REAL fields are NOT NULL, so TEXT columns
      // accept null.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement a no-op when the table is already there, so a
        // repeated call does not fail. No foreign keys or indexes are declared, which is why the
        // validation sets for them are empty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`companyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyLogo` TEXT, `companyName` TEXT, `companyOwnerName` TEXT, `companyMobileNumber` TEXT, `companyFullAddress` TEXT, `companyCategory` TEXT, `companyType` TEXT, `companyGstNumber` TEXT, `companyAccountHolderName` TEXT, `companyAccountIfscCode` TEXT, `companyAccountNumber` TEXT, `companyFavorite` INTEGER NOT NULL, `companyColorOne` TEXT, `companyColorTwo` TEXT, `companyColorType` INTEGER NOT NULL, `currentCompany` INTEGER NOT NULL, `companyOwnerSignature` TEXT, `companyCurrentDateTime` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryCompanyId` INTEGER NOT NULL, `categoryName` TEXT, `categoryType` INTEGER NOT NULL, `categoryIconId` TEXT, `categoryIcon` TEXT, `categoryNote` TEXT, `categoryFavorite` INTEGER NOT NULL, `categoryEditable` INTEGER NOT NULL, `categoryColorOne` TEXT, `categoryColorTwo` TEXT, `categoryColorType` INTEGER NOT NULL, `categoryInTrash` INTEGER NOT NULL, `categoryIsDefault` INTEGER NOT NULL, `categoryCurrentDateTime` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`tagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tagCompanyId` INTEGER NOT NULL, `tag` TEXT, `tagFor` INTEGER NOT NULL, `tagFavorite` INTEGER NOT NULL, `tagEditable` INTEGER NOT NULL, `tagColorLight` TEXT, `tagColorLightType` INTEGER NOT NULL, `tagColorDark` TEXT, `tagColorDarkType` INTEGER NOT NULL, `tagInTrash` INTEGER NOT NULL, `tagCurrentDateTime` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `counter` (`counterId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `counterCompanyId` INTEGER NOT NULL, `counterCategoryId` INTEGER NOT NULL, `counterCategory` TEXT, `counterImage` TEXT, `counterName` TEXT, `counterInitialCount` REAL NOT NULL, `counterCycleLength` REAL NOT NULL, `counterIncreaseBy` REAL NOT NULL, `counterDecreaseBy` REAL NOT NULL, `counterMinValue` REAL NOT NULL, `counterMaxValue` REAL NOT NULL, `counterResetValue` REAL NOT NULL, `counterTargetValue` REAL NOT NULL, `counterAutoInsertValue` REAL NOT NULL, `counterIsAutoInsert` INTEGER NOT NULL, `counterActions` TEXT, `counterResetCount` INTEGER NOT NULL, `counterDateDay` INTEGER NOT NULL, `counterDateMonth` INTEGER NOT NULL, `counterDateyear` INTEGER NOT NULL, `counterDateTimestamp` INTEGER NOT NULL, `counterDate` TEXT, `counterSelectedDateDay` INTEGER NOT NULL, `counterSelectedDateMonth` INTEGER NOT NULL, `counterSelectedDateYear` INTEGER NOT NULL, `counterSelectedDateTimestamp` INTEGER NOT NULL, `counterSelectedDate` TEXT, `counterColorOne` TEXT, `counterColorTwo` TEXT, `counterColorType` INTEGER NOT NULL, `counterFavorite` INTEGER NOT NULL, `counterInTrash` INTEGER NOT NULL, `counterCurrentDateTime` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `counterentry` (`counterEntryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `counterEntryCounterId` INTEGER NOT NULL, `counterEntryCompanyId` INTEGER NOT NULL, `counterEntryCountValue` REAL NOT NULL, `counterEntryDateDay` INTEGER NOT NULL, `counterEntryDateMonth` INTEGER NOT NULL, `counterEntryDateYear` INTEGER NOT NULL, `counterEntryDateTimestamp` INTEGER NOT NULL, `counterEntryDate` TEXT, `counterEntryCurrentDateTime` TEXT)");
        // Room keeps its own bookkeeping table here. It is created alongside the entity tables but
        // is left out of dropAllTables, the invalidation tracker and clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running creation again
        // overwrites the stored hash instead of adding a second row. The literal must equal the
        // first hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38c6c372d08dfacb1c23ceb52d9ad94d')");
      }

      // Used when an upgrade falls back to destroying data. It drops only the five entity tables,
      // then tells each registered callback so they can react to the lost data.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `company`");
        db.execSQL("DROP TABLE IF EXISTS `category`");
        db.execSQL("DROP TABLE IF EXISTS `tag`");
        db.execSQL("DROP TABLE IF EXISTS `counter`");
        db.execSQL("DROP TABLE IF EXISTS `counterentry`");
        // mCallbacks may be null when no callbacks were registered, so the loop is guarded. The
        // size is read once before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a brand-new database. It only forwards to registered
      // callbacks, so any seeding must live in those callbacks, not here.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migrate step has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored before the tracker and callbacks run, so code they trigger that
        // reads mDatabase gets this connection rather than null.
        mDatabase = db;
        // Sets up change tracking on this connection. It relies on the five table names given in
        // createInvalidationTracker already existing, which createAllTables or validation has
        // ensured by this point.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations are applied. The FTS sync triggers are removed so that migration
      // statements do not fire them. None of the tables here is an FTS table, since the
      // shadow-table map in createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is needed after a migration here; validation of the result happens in
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the database and
      // compares them in the order company, category, tag, counter, counterentry. It returns at
      // the first mismatch, so when company differs the later tables are not checked. The result
      // is valid only if all five match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The initial capacity 19 equals the number of company columns listed below; likewise 15,
        // 12, 34 and 10 for the later tables. A missing or extra column, either here or in the
        // CREATE statement, makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(19);
        // Arguments are name, declared type, not-null flag, primary-key position, default value
        // and origin. Position 1 marks the sole primary-key column and 0 marks the others. The
        // null default matches the absence of DEFAULT clauses in the CREATE statements.
        _columnsCompany.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyLogo", new TableInfo.Column("companyLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyOwnerName", new TableInfo.Column("companyOwnerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyMobileNumber", new TableInfo.Column("companyMobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyFullAddress", new TableInfo.Column("companyFullAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyCategory", new TableInfo.Column("companyCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyType", new TableInfo.Column("companyType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyGstNumber", new TableInfo.Column("companyGstNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyAccountHolderName", new TableInfo.Column("companyAccountHolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyAccountIfscCode", new TableInfo.Column("companyAccountIfscCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyAccountNumber", new TableInfo.Column("companyAccountNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Boolean and enum-like fields are stored as INTEGER NOT NULL, so notNull is true here. It
        // must stay true to match the DDL.
        _columnsCompany.put("companyFavorite", new TableInfo.Column("companyFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyColorOne", new TableInfo.Column("companyColorOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyColorTwo", new TableInfo.Column("companyColorTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyColorType", new TableInfo.Column("companyColorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("currentCompany", new TableInfo.Column("currentCompany", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyOwnerSignature", new TableInfo.Column("companyOwnerSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("companyCurrentDateTime", new TableInfo.Column("companyCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty with capacity 0 because the company table declares no foreign keys
        // and no indexes. Adding one to the CREATE statement would also require adding it here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        // Reads the live column, key and index definitions of the company table from the open
        // database for comparison with the expected description.
        final TableInfo _existingCompany = TableInfo.read(db, "company");
        // Equality covers columns, foreign keys and indexes. For example, if companyFavorite were
        // stored as nullable on disk, the notNull flag would differ and this branch would be
        // taken.
        if (!_infoCompany.equals(_existingCompany)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions so the difference can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "company(com.lanvevan.counter.room.entity.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // The category schema follows the same pattern: categoryId is the primary key, and
        // categoryCompanyId is a plain NOT NULL integer with no foreign key to company.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(15);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryCompanyId", new TableInfo.Column("categoryCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryIconId", new TableInfo.Column("categoryIconId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryIcon", new TableInfo.Column("categoryIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryNote", new TableInfo.Column("categoryNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryFavorite", new TableInfo.Column("categoryFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryEditable", new TableInfo.Column("categoryEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryColorOne", new TableInfo.Column("categoryColorOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryColorTwo", new TableInfo.Column("categoryColorTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryColorType", new TableInfo.Column("categoryColorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryInTrash", new TableInfo.Column("categoryInTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryIsDefault", new TableInfo.Column("categoryIsDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("categoryCurrentDateTime", new TableInfo.Column("categoryCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.lanvevan.counter.room.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // The tag table links to a company only through the tagCompanyId integer. Since no foreign
        // key is declared, deleting a company leaves its tags in place.
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(12);
        _columnsTag.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagCompanyId", new TableInfo.Column("tagCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagFor", new TableInfo.Column("tagFor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagFavorite", new TableInfo.Column("tagFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagEditable", new TableInfo.Column("tagEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagColorLight", new TableInfo.Column("tagColorLight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagColorLightType", new TableInfo.Column("tagColorLightType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagColorDark", new TableInfo.Column("tagColorDark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagColorDarkType", new TableInfo.Column("tagColorDarkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagInTrash", new TableInfo.Column("tagInTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("tagCurrentDateTime", new TableInfo.Column("tagCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(db, "tag");
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "tag(com.lanvevan.counter.room.entity.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        // The counter table has 34 columns. Its REAL columns (initial count, bounds, steps,
        // target, auto-insert value) are NOT NULL doubles, and it holds both a creation date and a
        // selected date split into day, month, year and timestamp.
        final HashMap<String, TableInfo.Column> _columnsCounter = new HashMap<String, TableInfo.Column>(34);
        _columnsCounter.put("counterId", new TableInfo.Column("counterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterCompanyId", new TableInfo.Column("counterCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterCategoryId", new TableInfo.Column("counterCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterCategory", new TableInfo.Column("counterCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterImage", new TableInfo.Column("counterImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterName", new TableInfo.Column("counterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL NOT NULL columns map to non-null floating values. Changing one to INTEGER here
        // without changing the DDL, or the reverse, fails validation.
        _columnsCounter.put("counterInitialCount", new TableInfo.Column("counterInitialCount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterCycleLength", new TableInfo.Column("counterCycleLength", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterIncreaseBy", new TableInfo.Column("counterIncreaseBy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterDecreaseBy", new TableInfo.Column("counterDecreaseBy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterMinValue", new TableInfo.Column("counterMinValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterMaxValue", new TableInfo.Column("counterMaxValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterResetValue", new TableInfo.Column("counterResetValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterTargetValue", new TableInfo.Column("counterTargetValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterAutoInsertValue", new TableInfo.Column("counterAutoInsertValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterIsAutoInsert", new TableInfo.Column("counterIsAutoInsert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterActions", new TableInfo.Column("counterActions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterResetCount", new TableInfo.Column("counterResetCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterDateDay", new TableInfo.Column("counterDateDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterDateMonth", new TableInfo.Column("counterDateMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterDateyear", new TableInfo.Column("counterDateyear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterDateTimestamp", new TableInfo.Column("counterDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterDate", new TableInfo.Column("counterDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterSelectedDateDay", new TableInfo.Column("counterSelectedDateDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterSelectedDateMonth", new TableInfo.Column("counterSelectedDateMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterSelectedDateYear", new TableInfo.Column("counterSelectedDateYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterSelectedDateTimestamp", new TableInfo.Column("counterSelectedDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterSelectedDate", new TableInfo.Column("counterSelectedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterColorOne", new TableInfo.Column("counterColorOne", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterColorTwo", new TableInfo.Column("counterColorTwo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterColorType", new TableInfo.Column("counterColorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterFavorite", new TableInfo.Column("counterFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterInTrash", new TableInfo.Column("counterInTrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounter.put("counterCurrentDateTime", new TableInfo.Column("counterCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCounter = new TableInfo("counter", _columnsCounter, _foreignKeysCounter, _indicesCounter);
        final TableInfo _existingCounter = TableInfo.read(db, "counter");
        if (!_infoCounter.equals(_existingCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "counter(com.lanvevan.counter.room.entity.Counter).\n"
                  + " Expected:\n" + _infoCounter + "\n"
                  + " Found:\n" + _existingCounter);
        }
        // counterentry rows point to their counter and company only by integer ids, with no
        // foreign keys or indexes declared.
        final HashMap<String, TableInfo.Column> _columnsCounterEntry = new HashMap<String, TableInfo.Column>(10);
        _columnsCounterEntry.put("counterEntryId", new TableInfo.Column("counterEntryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterEntry.put("counterEntryCounterId", new TableInfo.Column("counterEntryCounterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterEntry.put("counterEntryCompanyId", new TableInfo.Column("counterEntryCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterEntry.put("counterEntryCountValue", new TableInfo.Column("counterEntryCountValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterEntry.put("counterEntryDateDay", new TableInfo.Column("counterEntryDateDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterEntry.put("counterEntryDateMonth", new TableInfo.Column("counterEntryDateMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterEntry.put("counterEntryDateYear", new TableInfo.Column("counterEntryDateYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterEntry.put("counterEntryDateTimestamp", new TableInfo.Column("counterEntryDateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterEntry.put("counterEntryDate", new TableInfo.Column("counterEntryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCounterEntry.put("counterEntryCurrentDateTime", new TableInfo.Column("counterEntryCurrentDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCounterEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCounterEntry = new HashSet<TableInfo.Index>(0);
        // The table name is all lower case here and in the DDL, the tracker and clearAllTables;
        // the entity-derived map uses mixed case only in Java variable names.
        final TableInfo _infoCounterEntry = new TableInfo("counterentry", _columnsCounterEntry, _foreignKeysCounterEntry, _indicesCounterEntry);
        final TableInfo _existingCounterEntry = TableInfo.read(db, "counterentry");
        if (!_infoCounterEntry.equals(_existingCounterEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "counterentry(com.lanvevan.counter.room.entity.CounterEntry).\n"
                  + " Expected:\n" + _infoCounterEntry + "\n"
                  + " Found:\n" + _existingCounterEntry);
        }
        // Reached only when all five tables matched their expected descriptions, so no message is
        // needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "38c6c372d08dfacb1c23ceb52d9ad94d", "3d1b87b7396f8d614c7cbed1db53ea25");
    // The helper configuration uses the context and database name from Room's configuration, and
    // installs the RoomOpenHelper built above as the callback that drives create, migrate,
    // validate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration decides which SQLite implementation backs the helper; this
    // class only supplies the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that notices writes to the listed tables and notifies observers. A table
  // left out of the list would still work for queries, but observers of it would not be told of
  // changes.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables to alias and no views whose source
    // tables need expanding.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "company","category","tag","counter","counterentry");
  }

  // Deletes every row from all five tables in a single transaction, then compacts the file. The
  // room_master_table row is untouched. Because DELETE does not reset SQLite's AUTOINCREMENT
  // counters, new ids continue after the previous highest value.
  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, because the deletes, checkpoint and VACUUM all block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five DELETEs succeed or fail together. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `company`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `tag`");
      _db.execSQL("DELETE FROM `counter`");
      _db.execSQL("DELETE FROM `counterentry`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means a failed DELETE still releases it, and the
      // checkpoint and VACUUM below still run.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before vacuuming. The query's
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If this call was nested in an outer
      // transaction, the database is still in one after endTransaction, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, so Room can check
  // that the needed converters were supplied. Each of the five DAOs has an entry, even if its list
  // is empty.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CompanyDao.class, CompanyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CounterDao.class, CounterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CounterEntryDao.class, CounterEntryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: this database declares no auto-migration specs that Room would need to
  // instantiate.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list regardless of the specs passed in, so any schema upgrade has to come
  // from migrations or fallbacks configured elsewhere.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the shared CompanyDao, creating it on first use. A later call returns the same object.
  @Override
  public CompanyDao companyDao() {
    // Fast path without locking. Once the field is set, it is never reset, so a non-null read can
    // be returned directly.
    if (_companyDao != null) {
      return _companyDao;
    } else {
      // Locking on this database and checking again inside ensures that when two threads arrive
      // together, only one CompanyDao_Impl is built and both get that same instance.
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  // Same lazy, locked single-instance creation as companyDao, for the category DAO, with the same
  // lock on this object.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Same lazy, locked single-instance creation as companyDao, for the tag DAO.
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  // Same lazy, locked single-instance creation as companyDao, for the counter DAO.
  @Override
  public CounterDao counterDao() {
    if (_counterDao != null) {
      return _counterDao;
    } else {
      synchronized(this) {
        if(_counterDao == null) {
          _counterDao = new CounterDao_Impl(this);
        }
        return _counterDao;
      }
    }
  }

  // Same lazy, locked single-instance creation as companyDao, for the counter entry DAO. All five
  // getters share one lock, so creating one DAO briefly blocks first-time creation of the others.
  @Override
  public CounterEntryDao counterEntryDao() {
    if (_counterEntryDao != null) {
      return _counterEntryDao;
    } else {
      synchronized(this) {
        if(_counterEntryDao == null) {
          _counterEntryDao = new CounterEntryDao_Impl(this);
        }
        return _counterEntryDao;
      }
    }
  }
}
