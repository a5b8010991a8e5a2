/*
 * Runs ActivePieDataFunction, a coroutine body, on three heart-rate readings and checks the pie it
 * builds. The readings of 50 and 55 share one slice, 120 fills another, and the model's record
 * count becomes 3.
 */
package app.health.viewmodel;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.PieDataSet;

import java.util.Arrays;

import app.model.DetailItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HeartRatePieTest {
    @Test
    public void activePieHasASliceForEachLevelPresentAndCountsAll() throws Exception {
        HeartTrackerModel model = new HeartTrackerModel();
        // runBlocking runs the suspend body to completion on this thread and returns the data set.
        PieDataSet pie = (PieDataSet) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ActivePieDataFunction(
                Arrays.asList(new DetailItem(50, 0, 0), new DetailItem(55, 0, 0), new DetailItem(120, 0, 0)), model, null));
        // Idles the main looper so that any work queued on it has run before recordCount is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pie.getEntryCount());
        // Slice values are reading counts: index 0 holds the two low readings and index 1 holds
        // the single 120.
        assertEquals(2f, pie.getEntryForIndex(0).getValue(), 0f);
        assertEquals(1f, pie.getEntryForIndex(1).getValue(), 0f);
        assertEquals(Integer.valueOf(3), model.recordCount.getValue());
    }
}
