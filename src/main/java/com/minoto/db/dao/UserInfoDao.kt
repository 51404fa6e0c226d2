/*
 * Room data access for the UserInfo table; DBUtil keeps it to one row by calling deleteAll before
 * insert and reads that row back with getFirst.
 */
package com.minoto.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.minoto.db.entity.UserInfoEntity

@Dao
interface UserInfoDao {

    @Query("SELECT * FROM UserInfo")
    fun getAll(): List<UserInfoEntity>

    @Query("SELECT * From UserInfo LIMIT 1")
    fun getFirst(): UserInfoEntity?

    @Update
    fun update(entity: UserInfoEntity)

    @Insert
    fun insert(userInfoEntity: UserInfoEntity)

    @Query("delete From UserInfo")
    fun deleteAll()
}
