/*
 * Keeps one lazily built Room database, "health_db", for the whole process and exposes it through
 * null-tolerant helpers for the current-user record and two search-history tables. The user table
 * is treated as holding a single row: saving clears it and inserts the new record, and getUserId
 * and isLogin read that row back through getFirst. Each search-history add stamps the entry with
 * the current time, inserts it, then trims the table to ten rows. Every DAO call goes through the
 * nullable roomDb, so with no database each call does nothing, and each read returns null, an
 * empty id or false.
 */
package com.minoto.db

import androidx.room.Room
import com.minoto.db.db.MyRoomDb
import com.minoto.db.entity.EatSearchEntity
import com.minoto.db.entity.RecipeSearchEntity
import com.minoto.db.entity.UserInfoEntity
import com.melvabex.common.util.AppUtil
import com.telrolin.common.util.CommonLogUtil as LogUtil

object DBUtil {

    /**
     * lazy caches its first result even when it is null, so if no context exists on first access
     * the database stays absent for the rest of the process; allowMainThreadQueries lets these
     * synchronous helpers run on the UI thread.
     */
    private val roomDb: MyRoomDb? by lazy {
        val context = AppUtil.getContext()
        if (context == null) null else
            Room.databaseBuilder(context, MyRoomDb::class.java, "health_db").allowMainThreadQueries().build()
    }

    /**
     * Returns null when there is no database, no row, or the query throws, and logs the exception
     * message in the last case.
     */
    fun getPresentCustomDB(): UserInfoEntity? {
        return try {
            roomDb?.userInfoDao()?.getFirst()
        } catch (e: Exception) {
            LogUtil.d(e.message + "")
            null
        }
    }

    /**
     *获取当前用户Id
     */
    fun getUserId(): String {
        // An empty string stands for "no user", and a null userId on the stored row is mapped to
        // it as well.
        var userId = ""
        try {
            val baseInfo = getPresentCustomDB()
            baseInfo?.apply {
                userId = this.userId ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userId
    }


    /**
     * 当前用户用户登录状态
     */
    fun isLogin(): Boolean {
        try {
            val userId: String = getUserId()
            // Logged in means the stored row has a non-empty userId, so deleteAllUserTab logs the
            // user out.
            return userId.isNotEmpty()
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取所有的饮食搜索关键字
     */
    fun getEatSearchOrderByDesc(): MutableList<EatSearchEntity>? {
        return try {
            // Returns null rather than throwing when the query fails or the database is absent.
            roomDb?.eatSearch()?.getAllOrderByDesc()?.toMutableList()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取所有的食谱搜索关键字
     */
    fun getRecipeSearchOrderByDesc(): MutableList<RecipeSearchEntity>? {
        return try {
            roomDb?.recipeSearchDao()?.getAllOrderByDesc()?.toMutableList()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 清空用户表
     */
    fun deleteAllUserTab() {
        LogUtil.e("deleteAllUserTab")
        try {
            roomDb?.userInfoDao()?.deleteAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加用户记录
     */
    fun savePresentCustomDB(loginData: UserInfoEntity) {
        // A record with an empty userId would read back as logged out, so it is refused with a log
        // and the table is left unchanged.
        if (loginData.userId.isEmpty()) {
            LogUtil.e("updatePresentCustomInfo：该用户数据有误")
            return
        }
        // Clearing first keeps one user row, so getFirst returns this record; unlike the reads,
        // the insert is not in a try block, so its failure reaches the caller.
        deleteAllUserTab()
        roomDb?.userInfoDao()?.insert(loginData)
    }

    /**
     * 清除饮食搜索记录
     */
    fun clearEatSearch() {
        // Any failure is swallowed, so callers cannot tell whether the history was cleared.
        try {
            roomDb?.eatSearch()?.deleteAll()
        } catch (e: Exception) {
        }

    }

    /**
     * 清除食谱搜索记录
     */
    fun clearRecipeSearch() {
        try {
            roomDb?.recipeSearchDao()?.deleteAll()
        } catch (e: Exception) {
        }
    }

    /**
     * 存入饮食搜索记录
     */
    fun addEatSearchTab(searchEntity: EatSearchEntity) {
        roomDb?.eatSearch()?.apply {
            // Names that are empty or only whitespace are dropped without an insert.
            if (searchEntity.name.isNotBlank()) {
                // This writes the time in milliseconds into the caller's own entity object before
                // it is stored.
                searchEntity.timestamp = System.currentTimeMillis()
                insert(searchEntity)
                // Caps history at the first 10 rows of getAllRowsOrderByDesc. For example, with 12
                // rows, indices 10 and 11 are deleted.
                if (count() > 10) {
                    getAllRowsOrderByDesc()?.let {
                        for (index in 10 until it.size) {
                            delete(it[index])
                        }
                    }
                }
            }
        }

    }

    /**
     * 存入搜索的食谱记录
     */
    fun addRecipeSearchBeanTab(searchEntity: RecipeSearchEntity) {
        // None of these DAO calls is in a try block, so a database error here reaches the caller.
        roomDb?.recipeSearchDao()?.apply {
            if (searchEntity.name.isNotBlank()) {
                searchEntity.timestamp = System.currentTimeMillis()
                insert(searchEntity)
                // Same ten-row cap as the eat history: after the insert, every row from index 10
                // onward in getAllRowsOrderByDesc is deleted.
                if (count() > 10) {
                    getAllRowsOrderByDesc()?.let {
                        for (index in 10 until it.size) {
                            delete(it[index])
                        }
                    }
                }
            }
        }
    }
}
