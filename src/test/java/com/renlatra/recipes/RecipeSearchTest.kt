/*
 * Checks the recipe hot-word search end to end: hot words from the backend, a tapped word stored
 * as history, its results, and that history shown on the next visit. setUp clears the recipe
 * history so the stored list holds only this test's word.
 */
package com.renlatra.recipes

import com.minoto.db.DBManager
import com.renlatra.recipes.Screens.shows
import com.renlatra.recipes.Screens.waitFor
import com.renlatra.recipes.ui.RecipeSearchActivity
import com.renlatra.recipes.ui.RecipeSearchHotActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecipeSearchTest {
    @Before
    fun setUp() {
        Screens.setUp()
        DBManager.clearRecipeSearch()
    }

    /** Job 45: hot words from the backend, a tapped word kept in Room history, its results, the history on the next visit. */
    @Test
    fun hotWordSearchesAndIsRemembered() {
        val hot = Screens.route<RecipeSearchHotActivity>("/recipes/recipeSearchHot")
        waitFor("hot words") { hot.binding.qflHot.childCount > 0 }
        // The hot-word chips are the TextView children of qflHot. The chip whose text equals the
        // word is picked, and first throws if the backend did not send that word.
        val chip = (0 until hot.binding.qflHot.childCount).map { hot.binding.qflHot.getChildAt(it) as android.widget.TextView }
            .first { it.text == "姜枣红糖水" }
        chip.performClick()
        // Read with no wait, so the tap must store the word before performClick returns.
        assertEquals(listOf("姜枣红糖水"), DBManager.recipeSearchOrderByDesc!!.map { it.name })

        val results = Screens.next<RecipeSearchActivity>(hot)
        waitFor("results") { shows(results, "汤羹") }
        assertTrue(shows(results, "姜枣红糖水"))
        assertTrue(!shows(results, "红枣小米粥"))

        val again = Screens.route<RecipeSearchHotActivity>("/recipes/recipeSearchHot")
        // A second route builds a fresh screen, so the history section is read from what was
        // stored, not from the first screen's state.
        assertEquals(android.view.View.VISIBLE, again.binding.llLastSearch.visibility)
        assertEquals("姜枣红糖水", (again.binding.qflLast.getChildAt(0) as android.widget.TextView).text)
    }
}
