/*
 * Tests the Navigator view model through an observer that applies each result event to a real
 * Robolectric activity. The tests check that starting a screen forwards the intent extras and
 * finishes the caller, that closing returns the result, and that the launch source read from the
 * intent picks the event label.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import analytics.EventLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
    @Test
    public void theScreenStartsTheRequestedScreenOnceAndFinishes() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator model = new Navigator();
        // Applying the event is what starts the screen or sets the result on the activity.
        model.resultEvent.observeForever(event -> event.applyTo(screen));
        // The final true asks the current screen to finish, which the isFinishing check below
        // expects.
        model.startScreen(new Intent().putExtra("page", 2), Activity.class, true);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("page", 0));
        assertTrue(screen.isFinishing());
        // A second observer added later receives no new start, so the event acts only once.
        model.resultEvent.observeForever(event -> event.applyTo(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void closingHandsTheResultBack() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator model = new Navigator();
        model.resultEvent.observeForever(event -> event.applyTo(screen));
        model.closeScreen(new ActivityResult(Activity.RESULT_OK, null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLaunchSourceComesFromTheIntent() {
        Navigator model = new Navigator();
        model.onNewIntent(new Intent());
        assertEquals(EventLabel.FROM_LAUNCHER, model.eventParams());
        // An intent whose launch-source extra carries REMINDER's value yields FROM_OTHER. The
        // empty intent above yields FROM_LAUNCHER.
        model.onNewIntent(new Intent().putExtra("", types.ThemeKind.REMINDER.value));
        assertEquals(EventLabel.FROM_OTHER, model.eventParams());
    }
}
