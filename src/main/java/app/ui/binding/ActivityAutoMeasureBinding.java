/*
 * Maps ten view slots and hands slots 1 to 9 to the superclass. It then tags the root with itself
 * and schedules a pass. Setting the ProgressModel variable marks the binding dirty and requests a
 * rebind. The pass itself only clears that flag, since no view is bound to an expression.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.health.viewmodel.ProgressModel;
import com.health.app.obvalin.R;
import com.health.app.obvalin.libs.aide.view.HealthMateWaveView;
import com.opensource.svgaplayer.SVGAImageView;

/** The activity_auto_measure layout's binding: the camera preview, the wave, the animations and the reading; it binds no expression. */
public final class ActivityAutoMeasureBinding extends MeasureWaveBinding {
    /**
     * -1 keeps the binding pending until the first pass; the constructor's invalidateAll then sets
     * it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityAutoMeasureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private ActivityAutoMeasureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not passed on. The casts assume the layout puts the container, wave view,
        // image, camera preview, two animation views and three text views in slots 1 to 9, in that
        // order.
        super(bindingComponent, root, (LinearLayout) bindings[1], (HealthMateWaveView) bindings[2], (AppCompatImageView) bindings[3], (PreviewView) bindings[4], (SVGAImageView) bindings[5], (SVGAImageView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4 is accepted. Any other id returns false before the flag is touched, so unknown
        // variables never schedule a rebind.
        if (4 == variableId) {
            this.mProgressHolder = (ProgressModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
        return true;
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
