/*
 * Checks that DBManager.init opens the database and seeds the pregnancy-week table from an asset.
 * App and AppExecutors are set up first, with both executors running tasks on the calling thread.
 */
package com.minoto.db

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
        // A direct executor makes any work that init hands to AppExecutors finish before the
        // assertions read the table.
        val direct = Executor { it.run() }
        AppExecutors.init(direct, direct)

        DBManager.init()

        val dao = DBManager.pregnantWeekDao()
        // 280 rows are expected, and the row for day 8 should read 1 week plus 0 days.
        assertEquals(280, dao.queryCount())
        assertEquals("孕1周+0天", dao.queryByDays(8)?.motherDailyChange)
    }
}
