/*
 * Binds a paging screen to a StatsViewModel: its label, finished flag and count LiveData drive the
 * action button's text, the root layout's visibility and the selected dot of a
 * HealthMatePointView. setVariable and each LiveData change set bits in dirtyFlags and ask for a
 * rebind. executeBindings snapshots and clears those bits, re-registers only the LiveData whose
 * bits are set, and updates only the matching views. The registration indexes 0 to 2 used there
 * are the localFieldId values that onFieldChange receives back.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.health.viewmodel.StatsViewModel;

import com.health.app.obvalin.libs.aide.view.HealthMatePointView;

public final class PointPageBinding extends PagerButtonBinding {

    /**
     * Gives binding slots to views that have ids but no bound expression. The views bound by
     * expression are tagged in the layout instead, and the constructor clears those tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 label, 2 finished flag, 4 count, 8 view model, 16 full invalidation. The value is -1
     * until invalidateAll replaces it with 16.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HealthMatePointView pointView;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline, 3);
        viewIdMap.put(R.id.pager, 4);
        viewIdMap.put(R.id.label_text, 5);
    }

    public PointPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 point view, 2 button, 3 guideline, 4 pager, 5 label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private PointPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[2]
                , (TextView) bindings[5]
                , (ViewPager2) bindings[4]);
        // bindings[3] is a guideline without a field of its own
        Guideline guideline = (Guideline) bindings[3];
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pointView = (HealthMatePointView) bindings[1];
        this.pointView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = false;
        if (4 == variableId) {
            this.viewModel = (StatsViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 8;
                result = true;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
        }
        return result;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 alone matches every mask in executeBindings, so all three LiveData are registered
            // and all views updated.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        int count = 0;
        int visibility = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StatsViewModel viewModel = super.viewModel;
        String label = null;
        // Each mask combines one LiveData bit with 8 and 16, so a new view model or invalidateAll
        // refreshes all three. For example, a count change sets only bit 4, which matches 0x1c but
        // neither 0x19 nor 0x1a.
        if ((dirtyFlags & 0x1f) != 0L) {
            LiveData labelData = null;
            if ((dirtyFlags & 0x19) != 0L) {
                if (viewModel != null) {
                    labelData = viewModel.labelLive;
                }
                // Index 0 must match case 0 in onFieldChange.
                this.updateLiveDataRegistration(0, labelData);
                if (labelData != null) {
                    label = (String) labelData.getValue();
                }
            }
            boolean isFinished = false;
            if ((dirtyFlags & 0x1a) != 0L) {
                LiveData flagData = null;
                if (viewModel != null) {
                    flagData = viewModel.flagLive;
                }
                this.updateLiveDataRegistration(1, flagData);
                // A null LiveData or a null value unboxes to false, leaving the root visible.
                isFinished = ViewDataBinding.safeUnbox(flagData != null ? (Boolean) flagData.getValue() : null);
                if ((dirtyFlags & 0x1a) != 0L) {
                    dirtyFlags |= (isFinished ? 64 : 32);
                }
                if (isFinished) {
                    // 4 is View.INVISIBLE. Otherwise visibility stays 0, View.VISIBLE, and the
                    // hidden layout still keeps its space.
                    visibility = 4;
                }
            }
            if ((dirtyFlags & 0x1c) != 0L) {
                LiveData countData = null;
                if (viewModel != null) {
                    countData = viewModel.countLive;
                }
                this.updateLiveDataRegistration(2, countData);
                // A missing count unboxes to 0, which selects point 0 before any mirroring.
                count = ViewDataBinding.safeUnbox(countData != null ? (Integer) countData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, label);
        }
        if ((dirtyFlags & 0x1a) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x1c) != 0L) {
            // mirror the selected point in right-to-left layouts
            if (!(this.pointView.getContext().getResources().getConfiguration().getLayoutDirection() == 0)) {
                // With pointCount 5 and count 1, right-to-left selects 3, so the highlight sits at
                // the same position counted from the reading start.
                this.pointView.selectedPoint = this.pointView.pointCount - 1 - count;
                this.pointView.invalidate();
            } else {
                this.pointView.selectedPoint = count;
                this.pointView.invalidate();
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only whole-value notifications (fieldId 0) from the three registered LiveData mark their
        // bit. Returning true lets ViewDataBinding schedule the rebind.
        boolean result = false;
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        result = true;
                    }
                }
                return result;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        result = true;
                    }
                }
                return result;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        result = true;
                    }
                }
                return result;
            }
            default: {
                return false;
            }
        }
    }
}
