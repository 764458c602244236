/*
 * Room data-access methods for the form table: list all rows newest uid first, fetch one by uid,
 * insert while skipping conflicts, count, and delete one or all.
 */
package com.pellatec.georocks.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pellatec.georocks.database.entity.FormTable;

import java.util.List;

@Dao
public interface FormDao {

    @Query("SELECT * FROM form ORDER BY uid DESC")
    List<FormTable> getAllRecords();

    @Query("SELECT * FROM form WHERE uid =:id")
    FormTable getRecord(int id);

    /**
     * With IGNORE, rows that clash on a key or unique constraint are skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<FormTable> formTable);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(FormTable formTable);

    @Query("DELETE FROM form WHERE uid =:id")
    void deleteById(int id);

    @Query("select count(*) from form")
    int getCount();

    @Query("DELETE FROM form")
    void deleteAllRecords();
}
