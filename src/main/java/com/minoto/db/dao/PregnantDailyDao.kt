/*
 * Holds pregnancy rows keyed by day number, which can be read all in day order or one by day,
 * counted, replaced or cleared.
 */
package com.minoto.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.minoto.db.entity.PregnantDailyEntity

@Dao
interface PregnantDailyDao {

    @Query("SELECT * FROM pregnancy_daily order by days asc")
    fun getAll(): List<PregnantDailyEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(pregnantWeek: PregnantDailyEntity)

    /**
     * LIMIT caps the one row that COUNT returns, so this is the full row count.
     */
    @Query("SELECT COUNT(*) FROM pregnancy_daily limit 1")
    fun queryCount(): Int

    @Query("delete from pregnancy_daily")
    fun deleteAll()

    @Query("SELECT * FROM pregnancy_daily where days = :days limit 1")
    fun queryByDays(days: Int): PregnantDailyEntity?

}
