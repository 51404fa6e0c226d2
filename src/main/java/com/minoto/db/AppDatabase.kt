/*
 * Room database definition over five entity tables; Room generates the concrete class and an
 * implementation for each abstract DAO getter, and DBManager builds the instance.
 */
package com.minoto.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.minoto.db.dao.CacheDao
import com.minoto.db.dao.EatSearchDao
import com.minoto.db.dao.PeriodDao
import com.minoto.db.dao.PregnantDailyDao
import com.minoto.db.dao.RecipeSearchDao
import com.minoto.db.entity.CacheEntity
import com.minoto.db.entity.EatSearchEntity
import com.minoto.db.entity.PeriodEntity
import com.minoto.db.entity.PregnantDailyEntity
import com.minoto.db.entity.RecipeSearchEntity

/**
 * Any schema change here must raise this version and register a matching migration, as
 * MIGRATION_1_2 does for the period table.
 */
@Database(
    entities = [
        EatSearchEntity::class, RecipeSearchEntity::class,
        PregnantDailyEntity::class, CacheEntity::class, PeriodEntity::class
    ], version = 2
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun eatSearchDao(): EatSearchDao

    abstract fun recipeSearchDao(): RecipeSearchDao

    abstract fun pregnantDailyDao(): PregnantDailyDao

    abstract fun cacheDao(): CacheDao

    abstract fun periodDao(): PeriodDao
}
