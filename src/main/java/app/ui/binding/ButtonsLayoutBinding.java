/*
 * Finds the views of a button layout and hands them to ButtonFrameBinding. No variables are bound,
 * so its rebind pass only clears the dirty bit. The root LinearLayout is found by its tag at index
 * 0, and the six other views by id at indexes 1 to 6.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public final class ButtonsLayoutBinding extends ButtonFrameBinding {
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each index here is a slot in the mapBindings array that the constructor casts, so
        // changing an index means changing that cast too.
        sparseIntArray.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.body_text, 3);
        sViewsWithIds.put(R.id.title_text_2, 4);
        sViewsWithIds.put(R.id.action_button, 5);
        sViewsWithIds.put(R.id.bottom_frame, 6);
    }

    public ButtonsLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ButtonsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // The ids reach the base fields as follows: action_button at 5 becomes actionButton,
        // bottom_frame at 6 becomes overlayFrame, title_text_2 at 4 becomes titleView and
        // body_text at 3 becomes subtitleView.
        super(bindingComponent, view, (AppCompatButton) objArray[5], (FrameLayout) objArray[2], (FrameLayout) objArray[6], (AppCompatImageView) objArray[1], (TextView) objArray[4], (TextView) objArray[3]);
        this.mDirtyFlags = -1;
        ((LinearLayout) objArray[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there is only a full pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are written; clearing the bit makes hasPendingBindings return false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
