/*
 * Checks two paths of BPMeasureViewModel. Setting the diastolic value to -1 should show the
 * no-value text, store -1 in the record's delay field and mark the model modified. Closing with
 * fromResultFlow set should post a navigation event that opens FuncManagerScreen and finishes the
 * current screen.
 */
package app.health.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.DetailItem;
import com.health.app.obvalin.R;
import com.health.app.obvalin.view.page.FuncManagerScreen;
import common.AppContext;
import navigation.NavigationEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BPMeasureViewModelTest {
    @Test
    public void anUnknownAgeShowsNoValueAndClosingFromAResultOpensTheKindsPage() {
        BPMeasureViewModel model = new BPMeasureViewModel();
        // The record is set first so there is a value for setDiastolic to update.
        model.recordLiveData.setValue(new DetailItem(72, 0, 0));
        model.setDiastolic(-1);
        assertEquals(AppContext.getString(R.string.no_value), model.diastolicText.getValue());
        assertEquals(-1, model.recordLiveData.getValue().delay);
        assertTrue(model.modified);
        model.fromResultFlow = true;
        model.onClose();
        NavigationEvent event = model.resultEvent.getValue();
        assertEquals(FuncManagerScreen.class, event.cls);
        assertTrue(event.finish);
    }
}
