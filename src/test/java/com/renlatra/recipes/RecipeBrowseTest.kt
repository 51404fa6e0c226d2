/*
 * Walks the recipes module from the stage tabs down to one recipe: the first stage's recipes,
 * their narrowing by a sub-stage tab, a tag's list and one recipe's steps. Backend answers arrive
 * on an I/O thread and reach the views only after the main looper runs. For that reason every
 * check on backend data goes through waitFor.
 */
package com.renlatra.recipes

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlatra.recipes.Screens.shows
import com.renlatra.recipes.Screens.waitFor
import com.renlatra.recipes.ui.RecipeDetailActivity
import com.renlatra.recipes.ui.RecipeListActivity
import com.renlatra.recipes.ui.RecipeMainActivity
import com.renlatra.recipes.ui.RecipeMainChildFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipeBrowseTest {
    @Before
    fun setUp() = Screens.setUp()

    /** Job 44: recipes of a stage, narrowed by a sub-stage, a tag's list, one recipe read. */
    @Test
    fun browseByStageAndTagThenRead() {
        val main = Screens.route<RecipeMainActivity>("/recipes/recipeMain")
        // Two tabs mean the stage list has come back; the first stage, 经期, is shown without a tap.
        waitFor("stages") { main.binding.tbClassfiy.tabCount == 2 }
        waitFor("recipes of 经期") { shows(main, "姜枣红糖水") && shows(main, "红枣小米粥") }

        main.binding.tbClassfiyChild.getTabAt(0)!!.select() // 补血
        waitFor("recipes of 补血") { !shows(main, "姜枣红糖水") && shows(main, "红枣小米粥") }

        // Several child fragments can be attached at once. Only the visible one belongs to the
        // selected stage, and its tag list is the one tapped.
        val page = main.supportFragmentManager.fragments.filterIsInstance<RecipeMainChildFragment>().first { it.isVisible }
        Screens.click(page.binding.rcvClassify, "粥")
        val list = Screens.next<RecipeListActivity>(main)
        waitFor("the tag's recipes") { shows(list, "红枣小米粥") }
        assertEquals("粥", list.binding.topbar.tvTopbarTitle.text.toString())
        assertFalse(shows(list, "姜枣红糖水"))

        // The list's pages sit in vpContent, and its first child is taken as the RecyclerView of
        // the first page.
        Screens.click(list.binding.vpContent.getChildAt(0) as RecyclerView, "红枣小米粥")
        val detail = Screens.next<RecipeDetailActivity>(list)
        waitFor("the recipe") { shows(detail, "加水小火煮30分钟") }
        assertTrue(shows(detail, "小米") && shows(detail, "50克"))
    }
}
