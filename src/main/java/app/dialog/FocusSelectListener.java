/*
 * On gaining focus, notifies the ChoiceTextDialog and moves the EditText cursor to the end of its
 * text; losing focus does nothing.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

public final class FocusSelectListener implements View.OnFocusChangeListener {
    // Variant selector; every variant moves the cursor to the end on focus.
    public final int kind;
    public final ChoiceTextDialog inputDialog;
    public final EditText editText;

    public FocusSelectListener(ChoiceTextDialog inputDialog, EditText editText, int kind) {
        this.kind = kind;
        this.inputDialog = inputDialog;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.inputDialog.onFocused();
            // Passing the length to setSelection puts a caret after the last character rather than
            // selecting text.
            this.editText.setSelection(this.editText.length());
        }
    }
}
