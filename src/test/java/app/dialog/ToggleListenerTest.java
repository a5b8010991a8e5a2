/*
 * Checks single-choice behavior: a click passed to ToggleListener, which wraps the adapter, leaves
 * only the clicked ToggleItem checked and clears the one that started checked.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import app.recycler.ColorStateAdapter;
import pickers.ToggleItem;
import stats.ChartData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToggleListenerTest {
    @Test
    public void aTappedChipBecomesTheOnlyCheckedOne() {
        ColorStateAdapter adapter = new ColorStateAdapter();
        ToggleItem average = new ToggleItem(ChartData.AVERAGE_24H, true);
        ToggleItem highest = new ToggleItem(ChartData.HIGHEST, false);
        ToggleItem lowest = new ToggleItem(ChartData.LOWEST, false);
        adapter.setItems(Arrays.asList(average, highest, lowest));

        // Position 2 is the index of lowest in the list given to setItems.
        new ToggleListener(adapter).onItemClick(2, lowest);

        assertFalse(average.checked);
        assertFalse(highest.checked);
        assertTrue(lowest.checked);
    }
}
