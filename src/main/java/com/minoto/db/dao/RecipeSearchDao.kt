/*
 * Reads, counts, inserts, updates and deletes recipe search history rows, with a newest-first view
 * capped at six.
 */
package com.minoto.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.minoto.db.entity.RecipeSearchEntity

@Dao
interface RecipeSearchDao {

    @Query("SELECT * FROM recipe_search order by timestamp desc limit 6")
    fun getAllOrderByDesc(): List<RecipeSearchEntity>

    /**
     * Every row, newest first; trimming the history reads this, as getAllOrderByDesc stops at six.
     */
    @Query("SELECT * FROM recipe_search order by timestamp desc")
    fun getAllRowsOrderByDesc(): List<RecipeSearchEntity>

    /**
     * LIMIT caps the one row that COUNT(*) returns, so this gives the full row count.
     */
    @Query("SELECT COUNT(*) FROM recipe_search limit 6")
    fun count(): Int

    /**
     * No conflict strategy is set, so inserting a name already present fails instead of replacing
     * the row.
     */
    @Insert
    fun insert(studentEntity: RecipeSearchEntity)

    @Update
    fun update(entity: RecipeSearchEntity)

    /**
     * Rows are matched by their primary key, name.
     */
    @Delete
    fun delete(vararg users: RecipeSearchEntity)

    @Query("delete from recipe_search")
    fun deleteAll()
}
