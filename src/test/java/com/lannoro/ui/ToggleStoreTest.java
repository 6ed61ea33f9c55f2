/*
 * Checks ToggleStore under Robolectric's application context: a load before any save returns the
 * default toggles, and a save with a partial map changes only the toggle it names and drops keys
 * it doesn't know. The second test relies on each save merging into the stored toggles rather than
 * replacing them.
 */
package com.lannoro.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dock toggles survive a restart and start from their defaults. */
@RunWith(RobolectricTestRunner.class)
public class ToggleStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadGivesTheDefaultsUntilSomethingIsSaved() {
        Map<String, Boolean> toggles = ToggleStore.INSTANCE.load(context);
        assertEquals(Boolean.TRUE, toggles.get(ToggleStore.TRANSLATE));
        assertEquals(Boolean.TRUE, toggles.get(ToggleStore.ADBLOCK));
        assertEquals(Boolean.FALSE, toggles.get(ToggleStore.NOIMG));
        assertEquals(Boolean.FALSE, toggles.get(ToggleStore.DARK));
        assertEquals(Boolean.TRUE, toggles.get(ToggleStore.INCOGNITO));
    }

    @Test
    public void saveKeepsTheOtherTogglesAndIgnoresUnknownKeys() {
        ToggleStore.INSTANCE.save(context, Collections.singletonMap(ToggleStore.INCOGNITO, false));
        // This save must neither add an entry nor reset INCOGNITO back to its default of true.
        ToggleStore.INSTANCE.save(context, Collections.singletonMap("unknown", true));
        Map<String, Boolean> toggles = ToggleStore.INSTANCE.load(context);
        assertEquals(Boolean.FALSE, toggles.get(ToggleStore.INCOGNITO));
        assertEquals(Boolean.TRUE, toggles.get(ToggleStore.TRANSLATE));
        // Five is the number of known toggles checked in the first test, so the "unknown" key was
        // not stored.
        assertEquals(5, toggles.size());
    }
}
