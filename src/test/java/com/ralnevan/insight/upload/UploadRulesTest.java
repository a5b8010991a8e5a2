/*
 * Two Robolectric tests that never start the reporter. One builds two UploadLimiter instances over
 * the same application to see a saved count carried into a new instance. The other feeds 450
 * string records to StackParser.split and collects each piece it emits.
 */
package com.ralnevan.insight.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnevan.insight.entity.StackParser;
import com.ralnevan.insight.runtime.UploadLimiter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules the upload rests on: the daily limit of each kind of report, and the split of large reports. */
@RunWith(RobolectricTestRunner.class)
public class UploadRulesTest {
    @Test
    public void eachKindGetsItsOwnDailyLimitWhichASavedRunCarriesOver() {
        Application app = RuntimeEnvironment.getApplication();
        UploadLimiter first = new UploadLimiter(app);
        // Worked numbers: 19 java uploads are allowed and saved. The next instance allows a 20th
        // and refuses a 21st, while anr, counted separately, is still allowed.
        for (int i = 0; i < 19; i++) {
            assertTrue(first.canUpload("java"));
        }
        first.save();

        UploadLimiter next = new UploadLimiter(app);
        assertTrue(next.canUpload("java"));
        assertFalse(next.canUpload("java"));
        assertTrue(next.canUpload("anr"));
    }

    @Test
    public void aLargeReportIsSplitIntoPiecesThatKeepEveryRecordInOrder() throws Exception {
        JSONArray records = new JSONArray();
        for (int i = 0; i < 450; i++) {
            records.put("frame " + i);
        }
        List<JSONObject> pieces = new ArrayList<>();

        StackParser.split(new JSONObject().put("message", "large"), records, pieces::add);

        // 450 records arrive in 3 pieces. The loop checks that every piece copies the message and
        // that the records, read piece after piece, run from 0 to 449 with none lost or repeated.
        assertEquals(3, pieces.size());
        int next = 0;
        for (JSONObject piece : pieces) {
            assertEquals("large", piece.getString("message"));
            JSONArray part = piece.getJSONArray("stack_records");
            for (int i = 0; i < part.length(); i++) {
                assertEquals("frame " + next++, part.getString(i));
            }
        }
        assertEquals(450, next);
    }
}
