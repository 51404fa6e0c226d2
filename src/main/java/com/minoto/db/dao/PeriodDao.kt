/*
 * Reads period rows newest first by updateAt and upserts them by id.
 */
package com.minoto.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.minoto.db.entity.PeriodEntity

@Dao
interface PeriodDao {

    @Query("SELECT * FROM period order by updateAt desc")
    fun getAll(): List<PeriodEntity>

    @Query("SELECT * FROM period order by updateAt desc limit 1")
    fun getLast(): PeriodEntity

    /**
     * Returns the rowid of the inserted or replaced row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun newOrUpdate(period: PeriodEntity): Long

}
