/*
 * Maps the layout's five view slots and hands slots 1 to 4 (a container, a progress bar and two
 * text views) to the superclass. It then tags the root with itself and schedules a first pass. The
 * one variable it accepts is stored without marking anything dirty, since no pass reads it.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.health.app.obvalin.R;
import com.health.app.obvalin.libs.aide.view.HealthMateProgressBar;

/** The activity_app_starting layout's binding; the layout binds no expression, so a pass only clears the pending flag. */
public final class ActivityAppStartingBinding extends ProgressBaseBinding {
    /**
     * Starts at -1, so the binding counts as pending from construction; invalidateAll then
     * replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityAppStartingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActivityAppStartingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[1], (HealthMateProgressBar) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        // Clears the root's layout tag, then tags the root with this binding so it can be fetched
        // from the view later.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 4 is stored in contentLayout and accepted. Every other id returns false, so the
        // caller knows it was not handled.
        if (4 == variableId) {
            this.contentLayout = (app.health.viewmodel.LaunchViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
