/*
 * Opens BPRecordScreen on a stored reading of 130, 85 and 70 and checks that its three wheels
 * start on those values. EmptyDatabases.install runs before each test and restore after it, so the
 * screen works against databases with no rows and the real ones are put back afterwards. The
 * reading reaches the screen as an intent extra under RecordPickerModel.EXTRA_KEY. The main looper
 * is idled for one second so the screen's setup can run before its binding is read.
 */
package com.health.app.obvalin.view.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.health.viewmodel.RecordPickerModel;
import app.model.ScheduleEntry;
import app.ui.binding.DashboardBinding;

import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.EmptyDatabases;

/** Editing a stored blood-pressure reading on BPRecordScreen. */
@RunWith(RobolectricTestRunner.class)
public class BPRecordScreenTest {
    @Before
    public void emptyDatabases() throws ReflectiveOperationException {
        EmptyDatabases.install();
    }

    @After
    public void putBackTheDatabases() throws ReflectiveOperationException {
        EmptyDatabases.restore();
    }

    @Test
    public void eachWheelOpensOnTheReadingsValueThatItEdits() {
        ScheduleEntry reading = new ScheduleEntry(1L, 0L, 130, 85, 70, 0, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BPRecordScreen.class).putExtra(RecordPickerModel.EXTRA_KEY, reading);
        BPRecordScreen screen = Robolectric.buildActivity(BPRecordScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DashboardBinding binding = screen.binding;
        // Settling each wheel where it opened writes back what it shows: the reading stays as it was.
        for (HealthMateProWheelView wheel : new HealthMateProWheelView[]{binding.wheelThree, binding.wheelOne, binding.wheelTwo}) {
            // Calling each wheel's listener directly with its own current index writes that
            // wheel's value into the view model without simulating any scroll.
            wheel.getOnWheelChangedListener().onIndexChanged(wheel.getCurrentIndex());
        }
        ScheduleEntry edited = screen.viewModel.entry;
        // The checked fields show the positions used in the constructor: 130 is systolic, 85
        // diastolic and 70 pulse.
        assertEquals(130, edited.systolic);
        assertEquals(85, edited.diastolic);
        assertEquals(70, edited.pulse);
    }
}
