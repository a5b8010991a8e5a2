// Stands in for androidx.databinding.adapters.CompoundButtonBindingAdapter (data-binding runtime, not served): checked-state binding.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Sets the checked state unless it is already so (so no change listener fires for nothing). */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
