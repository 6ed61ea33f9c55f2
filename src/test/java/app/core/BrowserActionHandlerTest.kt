/*
 * Checks under Robolectric that BrowserActionHandler reports a dock id without an action through
 * its toast callback, the sixth constructor argument, which here collects each message in a list.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Dock ids the handler has no action for (job: dock buttons dispatch through BrowserActionHandler). */
@RunWith(RobolectricTestRunner::class)
class BrowserActionHandlerTest {
    @Test
    fun anIdWithoutAnActionSaysSo() {
        val toasts = mutableListOf<String>()
        val handler = BrowserActionHandler(
            TabState(TabList(null)), BrowserController(), {}, emptyMap(), { _, _ -> }, { toasts.add(it) },
            RuntimeEnvironment.getApplication(), {}, {}, mutableStateOf(false), mutableStateOf(false),
            mutableStateOf(false), mutableStateOf(null), mutableStateOf(null), mutableStateOf(false), mutableStateOf(false),
        )
        handler("")
        // The assertion expects no toast from this id, so the list holds only the empty id's
        // message.
        handler("later")
        assertEquals(listOf("「」还没落地"), toasts)
    }
}
