/*
 * Reads, counts, inserts, updates and deletes eat search history rows, with a newest-first view
 * capped at six.
 */
package com.minoto.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.minoto.db.entity.EatSearchEntity

@Dao
interface EatSearchDao {

    @Query("SELECT * FROM eat_search order by timestamp desc limit 6")
    fun getAllOrderByDesc(): List<EatSearchEntity>

    /**
     * Every row, newest first; trimming the history reads this, as getAllOrderByDesc stops at six.
     */
    @Query("SELECT * FROM eat_search order by timestamp desc")
    fun getAllRowsOrderByDesc(): List<EatSearchEntity>

    /**
     * LIMIT caps the one row that COUNT(*) returns, so this gives the full row count.
     */
    @Query("SELECT COUNT(*) FROM eat_search limit 6")
    fun count(): Int

    /**
     * No conflict strategy is set, so inserting a name already present fails instead of replacing
     * the row.
     */
    @Insert
    fun insert(eatSearchEntity: EatSearchEntity)

    @Update
    fun update(entity: EatSearchEntity)

    @Delete
    fun delete(vararg users: EatSearchEntity)

    @Query("delete from eat_search")
    fun deleteAll()
}
