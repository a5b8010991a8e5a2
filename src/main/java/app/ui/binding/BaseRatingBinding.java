/*
 * Holds the rating dialog's two buttons, rating bar and background view, and runs the data-binding
 * pending-pass cycle on one long of flags. invalidateAll sets the flags to 1 and schedules a
 * rebind, and executeBindings sets them to 0. Each of this class's own reads and writes of the
 * flags locks on the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/** The rating dialog's views. Its layout binds no variable, so a pass only clears the pending flag. */
public abstract class BaseRatingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton laterButton;
    @NonNull
    public final AppCompatButton rateButton;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final View ratingBackground;
    /**
     * -1 sets every bit, so hasPendingBindings is true before the first pass.
     */
    public long dirtyFlags = -1L;

    public BaseRatingBinding(Object bindingComponent, View root, AppCompatButton laterButton, AppCompatButton rateButton,
            RatingBar ratingBar, View ratingBackground) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        this.laterButton = laterButton;
        this.rateButton = rateButton;
        this.ratingBar = ratingBar;
        this.ratingBackground = ratingBackground;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
