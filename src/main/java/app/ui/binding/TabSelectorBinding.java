/*
 * Binds a unit selector row to a view model. Two text views act as tabs for UnitSystem.MG_DL and
 * UnitSystem.MMOL_L, two more open the heart lead, and one text is shown or hidden by the lead's
 * connection state. The selected tab lives in the tabState LiveData, which the binding observes so
 * that a change re-marks the selection. leadConnected is a plain field and is read only when the
 * view model is set or on a full refresh. Dirty bits are 1 for tabState, 2 for the view model and
 * 4 for a full refresh, and click ids 1 to 4 route through onClick.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import config.UnitSystem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.health.viewmodel.HeartLeadActivity;

public final class TabSelectorBinding extends StatsRowBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * Four listeners share onClick, and the number given to each picks its branch there: 1 and 2
     * open the heart lead, 3 selects MMOL_L and 4 selects MG_DL.
     */
    @Nullable
    public final ClickListener clickListener4;

    @Nullable
    public final ClickListener clickListener2;

    @Nullable
    public final ClickListener clickListener3;

    @Nullable
    public final ClickListener clickListener1;

    public long dirtyFlags = -1L;

    static {
        // Only the icon needs an id lookup; slots 1 to 5 are the bound texts and slot 0 is the
        // root, hence the 7 slots.
        viewIdIndices.put(R.id.icon, 6);
    }

    public TabSelectorBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdIndices));
    }

    private TabSelectorBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, (TextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);

        AppCompatTextView icon = (AppCompatTextView) bindings[6];
        fifthText.setTag(null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        fourthText.setTag(null);
        view.setTag(R.id.dataBinding, this);

        clickListener4 = new ClickListener(this, 4);

        clickListener2 = new ClickListener(this, 2);

        clickListener3 = new ClickListener(this, 3);

        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int viewId, @Nullable Object value) {
        boolean applied = false;
        // Only id 4, the view model, is accepted; any other id returns false.
        if (4 == viewId) {
            viewModel = (HeartLeadActivity) value;
            synchronized (this) {
                dirtyFlags |= 2L;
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int trigger) {
        // Index 0 is the tabState LiveData registered in executeBindings; only trigger 0 marks bit
        // 1 and asks for a rebind.
        switch (index) {
            case 0:
                androidx.lifecycle.MutableLiveData stateData = (androidx.lifecycle.MutableLiveData) value;
                boolean dirty = trigger == 0;
                if (dirty) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                }
                return dirty;
        }
        return false;
    }

    @Override
    public final void onClick(int which) {
        int branch = which;
        HeartLeadActivity vm;
        UnitSystem tab;
        if (branch == 1) {
            vm = viewModel;
            if (vm != null) {
                vm.openHeartLead();
            }
        } else if (branch == 2) {
            vm = viewModel;
            if (vm != null) {
                tab = vm.tabState.getValue();
                // When no tab has been chosen yet, the MMOL_L id is stored, so the stored index
                // has a value before the lead screen opens.
                int index = tab != null ? tab.id : UnitSystem.MMOL_L.id;
                vm.tabIndex$delegate.set(index);
                // A toast event is posted when the lead is not connected, and openHeartLead runs
                // whether or not it is.
                if (!vm.leadConnected) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new events.ToastEvent(2));
                }
                vm.openHeartLead();
            }
        } else if (branch == 3) {
            vm = viewModel;
            if (vm != null) {
                tab = UnitSystem.MMOL_L;
                vm.tabState.setValue(tab);
            }
        } else if (branch == 4) {
            vm = viewModel;
            if (vm != null) {
                tab = UnitSystem.MG_DL;
                vm.tabState.setValue(tab);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long current;
        synchronized (this) {
            current = dirtyFlags;
            dirtyFlags = 0L;
        }

        HeartLeadActivity vm = this.viewModel;
        String leftTitle = null;
        String rightTitle = null;

        // The tab labels are constant, so they are computed only on a full refresh.
        long focusMask = current & 4L;
        if (focusMask != 0L) {
            leftTitle = UnitSystem.MG_DL.label();
            rightTitle = UnitSystem.MMOL_L.label();
        }

        boolean isFirstTab = false;
        boolean isSecondTab = false;
        int textVisibility = 0;
        Drawable leftDrawable = null;

        // 7 covers all three bits, and the 6 below is the view model plus a full refresh. For
        // example, a tabState change sets only bit 1: 1 & 7 updates the selected state, but 1 & 6
        // is zero, so the visibility and the drawable are left as they were.
        long vmMask = current & 7L;
        boolean hasVm = vmMask != 0L;
        if (hasVm) {
            LiveData<UnitSystem> liveData = null;
            if (vm != null) {
                liveData = vm.tabState;
            }
            // Re-registering slot 0 attaches the observer to the current view model's tabState, or
            // drops it when the view model is null, in which case neither tab is selected.
            updateLiveDataRegistration(0, liveData);
            UnitSystem tab = null;
            if (liveData != null) {
                tab = liveData.getValue();
            }
            isFirstTab = tab == UnitSystem.MG_DL;
            isSecondTab = tab == UnitSystem.MMOL_L;

            long stateMask = current & 6L;
            if (stateMask != 0L) {
                boolean connected = false;
                if (vm != null) {
                    connected = vm.leadConnected;
                }
                if (stateMask != 0L) {
                    if (connected) {
                        current |= 16L;
                        current |= 64L;
                    } else {
                        current |= 8L;
                        current |= 32L;
                    }
                }
                if (!connected) {
                    Context content = fourthText.getContext();
                    leftDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(content, R.drawable.ic_selected_mark);
                }
                // 0 is View.VISIBLE and 8 is View.GONE. When connected, thirdText shows and
                // fourthText loses its start drawable; when disconnected, the text is hidden and
                // the selected mark appears.
                textVisibility = connected ? 0 : 8;
            }
        }

        // Listeners and labels are set only on a full refresh: fifthText uses id 2, firstText uses
        // id 3 with the MMOL_L label, secondText uses id 4 with the MG_DL label, and fourthText
        // uses id 1.
        if ((current & 4L) != 0L) {
            fifthText.setOnClickListener(clickListener2);
            firstText.setOnClickListener(clickListener3);
            TextViewBindingAdapter.setText(firstText, rightTitle);
            secondText.setOnClickListener(clickListener4);
            TextViewBindingAdapter.setText(secondText, leftTitle);
            fourthText.setOnClickListener(clickListener1);
        }

        if ((current & 7L) != 0L) {
            // firstText carries the MMOL_L label, so it is selected when the tab is MMOL_L, and
            // secondText likewise for MG_DL.
            firstText.setSelected(isSecondTab);
            secondText.setSelected(isFirstTab);
        }

        if ((current & 6L) != 0L) {
            thirdText.setVisibility(textVisibility);
            if (leftDrawable != null) {
                // Relative compound drawables need bounds before they are drawn, and using the
                // intrinsic size draws the mark at its natural size.
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            }
            // Replace only the start drawable, keeping top, end and bottom
            Drawable[] existing = fourthText.getCompoundDrawablesRelative();
            fourthText.setCompoundDrawablesRelative(leftDrawable, existing[1], existing[2], existing[3]);
        }
    }
}
