/*
 * Declares the Room database that holds one table of browse-history entries, exposing its DAO and
 * a lazily built process-wide instance backed by the file "JY.db".
 */
package com.syravio.db;

import com.syravio.db.entity.BrowseHistoryEntry;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import browsehistory.HistoryDao;

/**
 * Room 数据库入口，用于浏览历史等本地缓存。
 */
@Database(
        entities = {BrowseHistoryEntry.class},
        version = 1,
        exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {

    public abstract HistoryDao getJobBrowseHistoryDao();

    private static volatile AppDatabase INSTANCE;

    // Double-checked locking on the volatile field builds the database once. It uses the
    // application context so the instance never holds an Activity. Destructive fallback drops the
    // tables on a version change instead of migrating them.
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    AppDatabase.class,
                                    "JY.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
