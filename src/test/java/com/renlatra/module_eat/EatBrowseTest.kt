/*
 * Drives the eat module's browse flow under Robolectric. It opens the main screen by its route and
 * waits for the stage tabs and the first stage's foods. Then it taps a food to see its per-stage
 * verdicts, and taps a category to see that category's food list. Each Screens.next call takes the
 * activity that the tap just before it started, so taps and next calls must stay paired in this
 * order.
 */
package com.renlatra.module_eat

import androidx.recyclerview.widget.RecyclerView
import com.renlatra.module_eat.ui.EatMainActivity
import com.renlatra.module_eat.ui.EdibleDetailActivity
import com.renlatra.module_eat.ui.EdibleListActivity
import com.renlatra.recipes.Screens
import com.renlatra.recipes.Screens.shows
import com.renlatra.recipes.Screens.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EatBrowseTest {
    @Before
    fun setUp() = Screens.setUp()

    /** Job 46: foods of a stage by level, a food's verdict per stage, the foods of a category. */
    @Test
    fun seeWhetherFoodCanBeEatenPerStage() {
        val main = Screens.route<EatMainActivity>("/eat/edibleMain")
        waitFor("stages") { main.binding.tbClassfiy.tabCount == 4 }
        waitFor("foods of 备孕") { shows(main, "什么能吃") && shows(main, "山楂") }

        Screens.clickText(main.window.decorView, "山楂")
        val detail = Screens.next<EdibleDetailActivity>(main)
        waitFor("the verdicts") { shows(detail, "孕期不建议吃") }
        assertTrue(shows(detail, "能吃") && shows(detail, "少吃") && shows(detail, "别名：红果"))

        Screens.click(main.binding.rcvClassify, "海鲜")
        val list = Screens.next<EdibleListActivity>(main)
        waitFor("the category's foods") { shows(list, "螃蟹") }
        // A fruit from outside the category must be absent, which shows the list is filtered
        // rather than holding every food.
        assertFalse(shows(list, "苹果"))
    }
}
