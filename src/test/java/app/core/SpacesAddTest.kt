/*
 * Builds a BrowserActionHandler around Compose state holders made by hand and calls it with the
 * spaces-add action. It then reads those holders and the recorded toasts to see which branch ran:
 * a web page's URL and title fill the sheet state and the dock closes, while any other page only
 * adds a toast.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** `spaces-add` (the 标签组 slot swiped up): the 加入标签组 sheet for a web page, a hint otherwise. */
@RunWith(RobolectricTestRunner::class)
class SpacesAddTest {
    /**
     * The sixth constructor argument appends every text it receives here, in order.
     */
    private val toasts = mutableListOf<String>()
    private val dock = mutableStateOf(true)
    private val spaceUrl = mutableStateOf<String?>(null)
    private val spaceTitle = mutableStateOf<String?>(null)
    private val spaceAdding = mutableStateOf(false)
    private val controller = BrowserController()
    private val handler = BrowserActionHandler(
        TabState(TabList(null)), controller, {}, emptyMap(), { _, _ -> }, { toasts.add(it) },
        RuntimeEnvironment.getApplication(), {}, {}, mutableStateOf(false), mutableStateOf(false),
        dock, spaceUrl, spaceTitle, spaceAdding, mutableStateOf(false),
    )

    @Test
    fun aWebPageOpensTheSheetForIt() {
        controller.currentUrl = "https://example.org/a"
        controller.currentTitle = "Example"
        handler("spaces-add")
        assertTrue(spaceAdding.value)
        assertEquals("https://example.org/a", spaceUrl.value)
        assertEquals("Example", spaceTitle.value)
        assertFalse(dock.value)
        assertTrue(toasts.isEmpty())
    }

    @Test
    fun anyOtherPageAsksForAWebPage() {
        // With no URL set the controller is still on its starting page, so the sheet flag stays
        // false and exactly one toast is recorded.
        handler("spaces-add")
        assertFalse(spaceAdding.value)
        assertEquals(listOf("先打开一个网页，再把「标签组」往上滑到页面上"), toasts)
    }
}
