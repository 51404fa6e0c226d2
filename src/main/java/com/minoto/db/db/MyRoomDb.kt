/*
 * Room database that holds the user and the two search-history entities at schema version 1 with
 * no exported schema; DBUtil builds it and reaches each table through its DAO getter.
 */
package com.minoto.db.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.minoto.db.dao.EatSearchDao
import com.minoto.db.dao.RecipeSearchDao
import com.minoto.db.dao.UserInfoDao
import com.minoto.db.entity.EatSearchEntity
import com.minoto.db.entity.RecipeSearchEntity
import com.minoto.db.entity.UserInfoEntity

@Database(entities = [UserInfoEntity::class, RecipeSearchEntity::class, EatSearchEntity::class], version = 1, exportSchema = false)
abstract class MyRoomDb : RoomDatabase() {

    abstract fun userInfoDao(): UserInfoDao

    abstract fun recipeSearchDao(): RecipeSearchDao

    abstract fun eatSearch(): EatSearchDao
}
