/*
 * Turns the keyboard's Done action in a ChoiceTextDialog's EditText into a DONE submission and
 * keeps the cursor at the end of the text.
 */
package app.dialog;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final ChoiceTextDialog inputDialog;
    public final EditText editText;

    public ImeDoneListener(ChoiceTextDialog inputDialog, EditText editText) {
        this.inputDialog = inputDialog;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            this.inputDialog.submit(ChoiceTextDialog.InputAction.DONE);
            this.editText.setSelection(this.editText.length());
            // Returning true consumes the Done action; any other action returns false so the
            // default editor handling runs.
            return true;
        }
        return false;
    }
}
