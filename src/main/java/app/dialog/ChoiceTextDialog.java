/*
 * Asks for a new name in a text field and hands it to a TextChoiceListener, refusing empty names
 * and names already in the items list. onCreate copies the string array from the arguments into
 * items. bindViews wires the cancel, submit, focus and keyboard-done handlers. onResume clears the
 * field and hides the hint each time the dialog comes back.
 */
package app.dialog;
import android.view.View;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import java.util.Arrays;
import app.ui.binding.FormBinding;
import strings.StringDecoder;

public final class ChoiceTextDialog extends BaseDialogFragment<FormBinding> {

    public static final String argKey = StringDecoder.decode("");
    public static final Companion factory = new Companion();
    public TextChoiceListener listener;
    /**
     * Existing names copied from the argument array; when the arguments hold no array this is
     * null, and then only emptiness is checked.
     */
    public ArrayList items;

    public ChoiceTextDialog() {
        super(R.layout.dialog_button_form);
    }

    @Override
    public final void bindViews() {
        getBinding().cancelButton.setOnClickListener(v -> dismissAllowingStateLoss());
        getBinding().submitButton.setOnClickListener(v -> submit(InputAction.DONE));
        getBinding().inputField.setOnFocusChangeListener(new FocusSelectListener(this, getBinding().inputField, 0));
        getBinding().inputField.setOnEditorActionListener(new ImeDoneListener(this, getBinding().inputField));
    }

    /** The submit button and the keyboard's done key. */
    public final void submit(InputAction action) {
        // An empty name or one already in the list is refused with the hint shown
        String name = String.valueOf(getBinding().inputField.getText()).trim();
        // Trimming happens first, so "  Work " is checked and sent as "Work", and a field of only
        // spaces counts as empty; the duplicate match is exact and case-sensitive.
        if (name.isEmpty() || (items != null && items.contains(name))) {
            getBinding().hintText.setVisibility(View.VISIBLE);
            return;
        }
        if (listener != null) {
            listener.onTextChosen(name);
        }
        // Dismissal comes after the callback and only for an accepted name, so a refused name
        // leaves the dialog open with the hint visible.
        dismissAllowingStateLoss();
    }

    /** The name field got the focus: the keyboard shows. */
    public final void onFocused() {
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // Asks for the soft keyboard to be shown whenever this window takes focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public enum InputAction {
        DONE
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle args = getArguments();
        if (args != null) {
            String[] strings = args.getStringArray(ChoiceTextDialog.argKey);
            // A separate ArrayList is built because Arrays.asList returns a fixed-size list backed
            // by the array.
            items = strings != null ? new ArrayList(Arrays.asList(strings)) : null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reset on every resume so that a name typed earlier and the refusal hint do not carry
        // over.
        getBinding().inputField.setText((CharSequence) null);
        AppCompatTextView appCompatTextView = getBinding().hintText;
        appCompatTextView.setVisibility(View.GONE);
        appCompatTextView.setText("");
    }

    public interface TextChoiceListener {
        void onTextChosen(String str);
    }

    public static final class Companion {
    }
}
