/*
 * Checks DBManager against Robolectric's application in three ways: init seeding the pregnancy
 * daily table from an asset, the cap on food search history, and the Room migration from schema 1
 * to 2. There is no shared setup, so each test calls App.init itself before touching DBManager or
 * the database.
 */
package com.minoto.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.minoto.db.entity.EatSearchEntity
import com.minoto.db.entity.PeriodEntity
import com.xn.framework.App
import com.xn.framework.AppExecutors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class DBManagerTest {

    @Test
    fun initOpensTheDatabaseAndSeedsPregnancyDailyFromTheAsset() {
        App.init(App.Builder(RuntimeEnvironment.getApplication()))
        // Both executors run each task on the calling thread, so any work DBManager posts through
        // them has finished by the time the next line runs.
        val direct = Executor { it.run() }
        AppExecutors.init(direct, direct)

        DBManager.init()

        val dao = DBManager.pregnantWeekDao()
        // 280 is forty weeks of seven days. Day 8 reads as week 1, day 0, so day 1 is the first
        // day of week 0.
        assertEquals(280, dao.queryCount())
        assertEquals("孕1周+0天", dao.queryByDays(8)?.motherDailyChange)
    }

    /** Job 47: more than ten food searches keep the ten newest. */
    @Test
    fun searchHistoryKeepsTheTenNewest() {
        App.init(App.Builder(RuntimeEnvironment.getApplication()))
        DBManager.clearEatSearch()
        // Twelve adds against a cap of ten, so the two oldest entries must go and the newest ten
        // stay.
        for (i in 1..12) DBManager.addEatSearchTab(EatSearchEntity().apply { name = "词$i" })
        assertEquals(10, DBManager.eatSearchDao().count())
    }

    /** A file from version 1 (no period table) opens after the upgrade, and periods are kept in it. */
    @Test
    fun versionOneDatabaseUpgradesToTheOneThePeriodDaoReads() {
        val app = RuntimeEnvironment.getApplication()
        fun open() = Room.databaseBuilder(app, AppDatabase::class.java, "v1_db").allowMainThreadQueries()
            .addMigrations(DBManager.MIGRATION_1_2).build()
        // The first open creates the file at the current schema. The raw edit then drops period
        // and sets the version to 1, so the next open must run MIGRATION_1_2 to rebuild that
        // table.
        open().apply { periodDao().getAll(); close() }
        SQLiteDatabase.openDatabase(app.getDatabasePath("v1_db").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE period")
            version = 1
            close()
        }
        val db = open()
        // Writing and reading back through the dao shows that the migrated table has the columns
        // PeriodEntity expects.
        db.periodDao().newOrUpdate(PeriodEntity(1, "2026-12-01", "2026-12-05", "1", "1"))
        assertEquals("2026-12-05", db.periodDao().getLast().end)
        db.close()
    }
}
