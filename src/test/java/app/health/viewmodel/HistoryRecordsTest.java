/*
 * Checks the BMI and blood-pressure history builders, both coroutine bodies run through
 * runBlocking. They return at most three records, newest first, and append an extra item when the
 * input holds more than three.
 */
package app.health.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.model.BodyProfile;
import app.model.ScheduleEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class HistoryRecordsTest {
    @Test
    public void bmiHistoryTakesTheLastThreeNewestFirstAndMarksMore() throws Exception {
        List<BodyProfile> records = new ArrayList<>();
        // Five records with ids 0 to 4; the list order makes index 4 the newest.
        for (int i = 0; i < 5; i++) {
            records.add(new BodyProfile(i, i, 0, 0, 0, 0));
        }
        List<?> shown = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new BmiHistoryRecordsBuilder(records, null));
        // Three shown records plus the extra marker item give 4.
        assertEquals(4, shown.size());
        assertSame(records.get(4), shown.get(0));
        // The result runs 4, 3, 2, so its index 2 is records.get(2).
        assertSame(records.get(2), shown.get(2));
    }

    @Test
    public void bpHistoryOfThreeHasNoMoreMark() throws Exception {
        List<ScheduleEntry> records = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            records.add(new ScheduleEntry(i, 0, 120, 80, 70, 0, ""));
        }
        List<?> shown = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new BpHistoryRecordsBuilder(records, null));
        // Exactly three records come back in reverse order, with nothing appended.
        assertEquals(Arrays.asList(records.get(2), records.get(1), records.get(0)), shown);
    }
}
