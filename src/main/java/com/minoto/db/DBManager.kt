/*
 * Holds the app's Room database, built lazily on first access, and exposes its DAOs plus helpers
 * for the two search-history tables and first-run seeding. The search helpers stamp each new entry
 * with the current time and trim the table back to ten rows after the insert. init creates the
 * database and then, on the disk executor, fills the daily table from a bundled JSON asset if that
 * table is empty. Main-thread queries are allowed, so the helpers run synchronously on whatever
 * thread calls them.
 */
package com.minoto.db

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.minoto.db.dao.CacheDao
import com.minoto.db.dao.EatSearchDao
import com.minoto.db.dao.PeriodDao
import com.minoto.db.dao.PregnantDailyDao
import com.minoto.db.dao.RecipeSearchDao
import com.minoto.db.entity.EatSearchEntity
import com.minoto.db.entity.PregnantDailyEntity
import com.minoto.db.entity.RecipeSearchEntity
import com.xn.framework.App
import com.xn.framework.AppExecutors
import java.io.InputStreamReader
import kotlin.text.isBlank

object DBManager {

    /**
     * The lazy delegate builds the database once, on first use by any member here; without the
     * registered migration, Room refuses to open a version 1 file.
     */
    private val appDatabase by lazy {
        Room.databaseBuilder(
            App.getContext(),
            AppDatabase::class.java,
            "health_db"
        ).allowMainThreadQueries()
            .addMigrations(MIGRATION_1_2)
            .build()
    }

    fun eatSearchDao(): EatSearchDao = appDatabase.eatSearchDao()

    fun recipeSearchDao(): RecipeSearchDao = appDatabase.recipeSearchDao()

    fun pregnantWeekDao(): PregnantDailyDao = appDatabase.pregnantDailyDao()

    fun cacheDao(): CacheDao = appDatabase.cacheDao()

    fun periodDao(): PeriodDao = appDatabase.periodDao()

    val eatSearchOrderByDesc: List<EatSearchEntity>?
        get() {
            try {
                // The rows are copied into a new ArrayList so callers get their own list; any
                // exception from the query yields null instead of propagating.
                return DBManager.eatSearchDao().getAllOrderByDesc()?.let { ArrayList(it) }
            } catch (e: Exception) {
                return null
            }

        }

    val recipeSearchOrderByDesc: List<RecipeSearchEntity>?
        get() {
            try {
                // Same copy and null-on-error behaviour as eatSearchOrderByDesc.
                return DBManager.recipeSearchDao().getAllOrderByDesc()?.let { ArrayList(it) }
            } catch (e: Exception) {
                return null
            }

        }

    /**
     * 清除搜索表
     */
    fun clearEatSearch() {
        eatSearchDao().deleteAll()
    }

    fun clearRecipeSearch() {
        DBManager.appDatabase.recipeSearchDao().deleteAll()
    }

    fun addEatSearchTab(searchEntity: EatSearchEntity) {
        val searchDao = DBManager.appDatabase.eatSearchDao()
        // Blank names return before any write, so empty or whitespace-only searches never enter
        // the history.
        if (searchEntity.name.isBlank()) return
        searchEntity.timestamp = System.currentTimeMillis()
        searchDao.insert(searchEntity)
        // Keep only the 10 most recent searches
        if (searchDao.count() > 10) {
            val searches = searchDao.getAllRowsOrderByDesc()
            // If the list is null or holds ten rows or fewer, there is nothing to trim.
            if (searches == null || 10 >= searches.size) return
            for (i in 10 until searches.size) {
                searchDao.delete(searches[i])
            }
        }
    }

    fun addRecipeSearchBeanTab(searchEntity: RecipeSearchEntity) {
        val searchDao = DBManager.appDatabase.recipeSearchDao()
        // Same rules as addEatSearchTab, applied to the recipe search table.
        if (searchEntity.name.isBlank()) return
        searchEntity.timestamp = System.currentTimeMillis()
        searchDao.insert(searchEntity)
        // Keep only the 10 most recent searches
        if (searchDao.count() > 10) {
            val searches = searchDao.getAllRowsOrderByDesc()
            if (searches == null || 10 >= searches.size) return
            for (i in 10 until searches.size) {
                searchDao.delete(searches[i])
            }
        }
    }

    fun init() {
        // Getting a DAO forces the lazy database to be built on the calling thread before the
        // background work starts.
        DBManager.appDatabase.pregnantDailyDao()
        AppExecutors.diskIO().execute {
            // Seed the daily table from the bundled asset when it is still empty
            if (DBManager.pregnantWeekDao().queryCount() == 0) {
                val inputStream =
                    App.getContext().resources.assets.open("data/daily_change_0.json")

                val reader =
                    InputStreamReader(inputStream)

                // Gson maps the JSON array in the asset onto PregnantDailyEntity fields by name.
                val list = Gson().fromJson(
                    reader, object :
                        TypeToken<ArrayList<PregnantDailyEntity>>() {

                    }.type
                ) as ArrayList<PregnantDailyEntity>

                // Rows are inserted one at a time, each as its own write.
                for (t in list) {
                    DBManager.pregnantWeekDao().insert(t)
                }
            }
        }
    }

    /**
     * Creates only period; its columns must match PeriodEntity exactly, or Room's schema check
     * fails on open.
     */
    internal val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        // Only the new table is created and existing tables keep their data; IF NOT EXISTS lets
        // this run on a file that already has the table.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `period`" +
                        " (`id` INTEGER PRIMARY KEY NOT NULL," +
                        " `start` TEXT NOT NULL," +
                        " `end` TEXT NOT NULL, " +
                        "`updateAt` TEXT NOT NULL, " +
                        "`createAt` TEXT NOT NULL)"
            )
        }
    }
}
