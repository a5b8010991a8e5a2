/*
 * Binds two recycler views to lists held in a view model: the range items feed the vertical list
 * and the mode items feed the horizontal one. Both lists come from LiveData, so executeBindings
 * registers an observer on each. onFieldChange then marks which list changed, so the next pass
 * refreshes only that list. Dirty bits are 1 for the range data, 2 for the mode data, 4 for the
 * view model and 8 for a full refresh.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.OptionsViewModel;

import java.util.List;

public final class ListContentBinding extends ListBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Only the body text needs an id lookup; slots 1 and 2 are the lists and slot 0 is the
        // root.
        viewIdIndices.put(R.id.body_text, 3);
    }

    public ListContentBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdIndices));
    }

    private ListContentBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, (RecyclerView) bindings[2], (RecyclerView) bindings[1]);

        AppCompatTextView text = (AppCompatTextView) bindings[3];

        verticalList.setTag(null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        horizontalList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int viewId, @Nullable Object value) {
        boolean applied = false;
        // Id 4 is the view model; any other id returns false.
        if (4 == viewId) {
            viewModel = (OptionsViewModel) value;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            applied = true;
        }
        return applied;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int trigger) {
        // Index 0 is the range LiveData and index 1 is the mode LiveData, the same indices used
        // with updateLiveDataRegistration below. Only trigger 0 marks the binding dirty, and
        // returning true tells the base class a rebind is needed.
        switch (index) {
            case 0:
                androidx.lifecycle.MutableLiveData rangeData = (androidx.lifecycle.MutableLiveData) value;
                boolean dirty = trigger == 0;
                if (dirty) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                }
                return dirty;
            case 1:
                androidx.lifecycle.MutableLiveData modeData = (androidx.lifecycle.MutableLiveData) value;
                boolean dirty2 = trigger == 0;
                if (dirty2) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                }
                return dirty2;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long current;
        synchronized (this) {
            current = dirtyFlags;
            dirtyFlags = 0L;
        }

        OptionsViewModel vm = viewModel;
        List modeOptions = null;
        List rangeOptions = null;

        // 15 covers every bit, so the whole block is skipped when nothing is dirty.
        long maskA = current & 15L;
        if (maskA != 0L) {
            LiveData rangeLiveData = null;
            // 13 is the range bit plus the view-model and full-refresh bits, so a new view model
            // or a full refresh re-reads both lists. For example, a range emission sets bit 1: 1 &
            // 13 is nonzero and the vertical list updates, while 1 & 14 is zero and the horizontal
            // list is left alone.
            if ((current & 13L) != 0L) {
                if (vm != null) {
                    rangeLiveData = vm.rangeItems;
                }
                // Registering under slot 0 moves the observer to the current LiveData, or removes
                // it when the view model is null, so earlier LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, rangeLiveData);
                boolean hasRange = rangeLiveData != null;
                if (hasRange) {
                    rangeOptions = (List) rangeLiveData.getValue();
                }
            }
            LiveData modeLiveData = null;
            if ((current & 14L) != 0L) {
                if (vm != null) {
                    modeLiveData = vm.modeItems;
                }
                updateLiveDataRegistration(1, modeLiveData);
                boolean hasMode = modeLiveData != null;
                if (hasMode) {
                    modeOptions = (List) modeLiveData.getValue();
                }
            }
        }

        if ((current & 13L) != 0L) {
            // A null list, which comes from a missing view model or a LiveData with no value yet,
            // is still passed on to the list.
            CommonBindings.setItems(verticalList, rangeOptions);
        }
        if ((current & 14L) != 0L) {
            CommonBindings.setItems(horizontalList, modeOptions);
        }
    }
}
