/*
 * Covers the eat search flow from the hot-word screen, where either a typed word or an empty
 * search with a hint word opens EdibleSearchActivity. A search is also written to the DBManager
 * eat-search history. setUp clears that history first, so the exact-list assertion starts from
 * nothing.
 */
package com.renlatra.module_eat

import android.view.inputmethod.EditorInfo
import com.minoto.db.DBManager
import com.renlatra.module_eat.ui.EatSearchHotActivity
import com.renlatra.module_eat.ui.EdibleSearchActivity
import com.renlatra.recipes.Screens
import com.renlatra.recipes.Screens.shows
import com.renlatra.recipes.Screens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EatSearchTest {
    @Before
    fun setUp() {
        Screens.setUp()
        DBManager.clearEatSearch()
    }

    /** Job 47: typing a word opens the results: the food, its alias, its mark per stage. */
    @Test
    fun typedWordFindsFood() {
        val hot = Screens.route<EatSearchHotActivity>("/eat/edibleSearchHot")
        waitFor("hot words") { hot.binding.qflHot.childCount > 0 }
        // No search action is sent: setting the text alone is expected to start the results
        // screen, which next then picks up.
        hot.binding.etTopbarSearch.setText("螃")

        val results = Screens.next<EdibleSearchActivity>(hot)
        waitFor("results") { shows(results, "河蟹") }
        assertTrue(shows(results, "螃蟹"))
        assertTrue(shows(results, "哺乳"))
        assertTrue(!shows(results, "苹果"))
    }

    /** Searching with an empty field searches the hot word shown as hint, and keeps it in history. */
    @Test
    fun emptyWordSearchesHintWord() {
        val hot = Screens.route<EatSearchHotActivity>("/eat/edibleSearchHot", EatSearchHotActivity.Key_words to "咖啡")
        hot.binding.etTopbarSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The history is read straight after the action with no wait, so the write has to be done
        // by the time onEditorAction returns.
        assertEquals(listOf("咖啡"), DBManager.eatSearchOrderByDesc!!.map { it.name })

        val results = Screens.next<EdibleSearchActivity>(hot)
        // The results screen opens with the hint word already in its own search field.
        assertEquals("咖啡", results.binding.topbar.etTopbarSearch.text.toString())
        waitFor("results") { results.binding.root.childCount > 1 && shows(results, "哺乳") }
    }
}
