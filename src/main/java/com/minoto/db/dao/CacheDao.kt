/*
 * Looks up cache rows by id and writes them; an insert with a matching id replaces the old row.
 */
package com.minoto.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.minoto.db.entity.CacheEntity

@Dao
interface CacheDao {

    @Query("SELECT * FROM cache where id = :id")
    fun findById(id: String): CacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun newOrUpdate(cache: CacheEntity)

}
