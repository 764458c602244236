/*
 * Gives the app one Room database file, georocks_db, that stores the FormTable drafts. getInstance
 * builds it on the first call and returns the same object after that. formDao() is the only way in
 * to the table.
 */
package com.pellatec.georocks.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pellatec.georocks.database.dao.FormDao;
import com.pellatec.georocks.database.entity.FormTable;

/**
 * The drafts database. One instance serves the whole app; Room finds its generated part,
 * AppDatabase_Impl, beside this class.
 */
@Database(entities = {FormTable.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "georocks_db";
    // volatile so that a thread passing the unlocked null check sees a fully built database, never
    // a half-built one.
    private static volatile AppDatabase instance;

    public abstract FormDao formDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Using the application context keeps the database from holding on to
                    // whichever activity or service asked for it first.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return instance;
    }
}
