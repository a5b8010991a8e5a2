/*
 * Drives two dialog fragments inside a Robolectric-built activity and checks that each hands its
 * value to its listener field and then dismisses itself. Each test sets the listener before show,
 * idles the main looper so the fragment's view and binding exist, acts on the binding, then idles
 * again so the callback and the dismissal have run before the asserts.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogFieldsTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets a freshly set-up
     * activity and fragment manager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void theDatePickersConfirmButtonHandsTheChosenTimeOnAndCloses() {
        DateTimePickerDialog dialog = new DateTimePickerDialog();
        // A one-slot array lets the lambda write the result, since a captured local must be
        // effectively final.
        long[] chosen = new long[1];
        dialog.timeListener = value -> chosen[0] = value;
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getBinding().dateTimePicker.select(1_700_000_000_000L);
        dialog.getBinding().confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1_700_000_000_000L, chosen[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theKeyboardsDoneKeySubmitsTheNoteNameAsTheButtonDoes() {
        ChoiceTextDialog dialog = new ChoiceTextDialog();
        List<String> names = new ArrayList<>();
        dialog.listener = names::add;
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // The leading and trailing spaces let the assertion show that the name is trimmed before
        // it reaches the listener.
        dialog.getBinding().inputField.setText("  After lunch ");
        // Sends the Done editor action instead of a click and expects the same submit-and-close
        // path as the button.
        dialog.getBinding().inputField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("After lunch"), names);
        assertFalse(dialog.isAdded());
    }
}
