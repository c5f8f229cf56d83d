package com.lanvevan.counter.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.lanvevan.counter.room.dao.CategoryDao;
import com.lanvevan.counter.room.dao.CompanyDao;
import com.lanvevan.counter.room.dao.CounterDao;
import com.lanvevan.counter.room.dao.CounterEntryDao;
import com.lanvevan.counter.room.dao.TagDao;
import com.lanvevan.counter.room.entity.Category;
import com.lanvevan.counter.room.entity.Company;
import com.lanvevan.counter.room.entity.Counter;
import com.lanvevan.counter.room.entity.CounterEntry;
import com.lanvevan.counter.room.entity.Tag;

/**
 * The app's one database. Its implementation is AppRoomDatabase_Impl; the instance is shared
 * until destroyInstance or refreshInstance closes it, after which the next getInstance opens the
 * file again (a restored backup, for example).
 */
@Database(entities = {Company.class, Category.class, Tag.class, Counter.class, CounterEntry.class}, version = 1)
@TypeConverters({ListConverters.class})
public abstract class AppRoomDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "myCounter";

    private static AppRoomDatabase instance;

    public abstract CompanyDao companyDao();

    public abstract CategoryDao categoryDao();

    public abstract TagDao tagDao();

    public abstract CounterDao counterDao();

    public abstract CounterEntryDao counterEntryDao();

    public static synchronized AppRoomDatabase getInstance(Context context) {
        if (instance == null) {
            // The splash screen and several view models read the database on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public static synchronized void destroyInstance() {
        if (instance != null && instance.isOpen()) {
            instance.close();
        }
        instance = null;
    }

    public static void refreshInstance(Context context) {
        destroyInstance();
        getInstance(context);
    }
}
