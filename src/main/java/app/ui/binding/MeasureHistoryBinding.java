/*
 * Binds a HeartTrackerModel's LiveData values to a heart-rate history screen built on
 * ChartPageBinding. The constructor maps 39 views from the root, passes most of them to the
 * superclass, keeps four more, and creates two click listeners. State is one dirty bit mask
 * guarded by this: onFieldChange sets bits 0x1 to 0x80 when the LiveData in observer slots 0 to 7
 * changes, setVariable sets 0x100 when the model is replaced, and invalidateAll sets 0x200.
 * executeBindings takes and clears the mask, then recomputes and writes only the values whose own
 * bit, or either upper bit, is set.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import app.base.Navigator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import strings.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.health.app.obvalin.libs.aide.view.HealthMateTextView;
import com.health.app.obvalin.view.page.MeasureHistoryScreen;

import app.health.viewmodel.HeartTrackerModel;

import java.util.List;

public final class MeasureHistoryBinding extends ChartPageBinding implements ClickListener.ClickHandler
{
    /**
     * Maps view IDs that carry no binding expression to slots 14 to 38 of the array that
     * mapBindings fills; slots 0 to 13, which the constructor also reads, are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();
    @NonNull
    public final AppCompatTextView endLabel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x200
     * before any binding pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built with id 2 and set on primaryButton during a full rebind, so its clicks arrive as
     * onClick(2).
     */
    @Nullable
    public final ClickListener buttonListener;
    @NonNull
    public final ConstraintLayout emptyStateLayout;
    /**
     * Built with id 1 and set on iconImage during a full rebind, so its clicks arrive as
     * onClick(1).
     */
    @Nullable
    public final ClickListener rowListener;

    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatTextView startLabel;

    static {
        // binding view mapping
        sViewIdIndex.put(R.id.body_text, 14);
        sViewIdIndex.put(R.id.view_1ee, 15);
        sViewIdIndex.put(R.id.view_2a9, 16);
        sViewIdIndex.put(R.id.view_2d9, 17);
        sViewIdIndex.put(R.id.content_layout_3, 18);
        sViewIdIndex.put(R.id.view_1f3, 19);
        sViewIdIndex.put(R.id.view_6a8, 20);
        sViewIdIndex.put(R.id.view_6a9, 21);
        sViewIdIndex.put(R.id.view_1f2, 22);
        sViewIdIndex.put(R.id.view_6a2, 23);
        sViewIdIndex.put(R.id.view_6a3, 24);
        sViewIdIndex.put(R.id.view_1e8, 25);
        sViewIdIndex.put(R.id.view_664, 26);
        sViewIdIndex.put(R.id.view_665, 27);
        sViewIdIndex.put(R.id.empty_layout_2, 28);
        // Slot 29 becomes the BarChart handed to the superclass constructor.
        sViewIdIndex.put(R.id.bar_chart, 29);
        sViewIdIndex.put(R.id.header_button, 30);
        sViewIdIndex.put(R.id.content_wrapper, 31);
        sViewIdIndex.put(R.id.tab_layout, 32);
        sViewIdIndex.put(R.id.pager_2, 33);
        sViewIdIndex.put(R.id.extra_button, 34);
        sViewIdIndex.put(R.id.view_2e3, 35);
        sViewIdIndex.put(R.id.view_65f, 36);
        sViewIdIndex.put(R.id.pie_value, 37);
        sViewIdIndex.put(R.id.title_text, 38);
    }

    public MeasureHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 39-element array with the views under root, indexed through sViewIdIndex, with
        // no included layouts, and hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, MeasureHistoryBinding.sViewIdIndex));
    }

    private MeasureHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] array) {
        // Each cast must match the view type the layout puts at that slot, or construction fails
        // with ClassCastException; for example slot 29 must hold the BarChart and slot 33 the
        // ViewPager2.
        super(bindingComponent, view, (BarChart)array[29], (ConstraintLayout)array[13], (AppCompatImageView)array[2], (LinearLayout)array[7], (LinearLayout)array[9], (LinearLayout)array[18], (RecyclerView)array[11], (TabLayout)array[32], (HealthMateTextView)array[38], (TextView)array[6], (AppCompatTextView)array[3], (TextView)array[5], (HealthMateTextView)array[37], (TextView)array[4], (AppCompatTextView)array[14], (ViewPager2)array[33]);
        // Each view taken from slots 0 to 13 has its tag reset to null once it is held in a field.
        this.rootLayout.setTag((Object)null);
        this.iconImage.setTag((Object)null);
        this.emptyLayout.setTag((Object)null);
        this.dotsLayout.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.emptyStateLayout = (ConstraintLayout)array[1];
        this.emptyStateLayout.setTag((Object)null);
        this.startLabel = (AppCompatTextView)array[10];
        this.startLabel.setTag((Object)null);
        this.primaryButton = (AppCompatButton)array[12];
        this.primaryButton.setTag((Object)null);
        this.endLabel = (AppCompatTextView)array[8];
        this.endLabel.setTag((Object)null);
        this.recyclerList.setTag((Object)null);
        this.summaryText.setTag((Object)null);
        this.valueText.setTag((Object)null);
        this.unitText.setTag((Object)null);
        this.rangeText.setTag((Object)null);
        // Tagging the root with R.id.dataBinding lets this binding be looked up from its view
        // later.
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 come back as the argument of onClick, which is how the two click sources
        // are told apart.
        this.rowListener = new ClickListener((ClickListener.ClickHandler)this, 1);
        this.buttonListener = new ClickListener((ClickListener.ClickHandler)this, 2);
        // Sets the mask to 0x200, so the first pass also attaches the listeners and writes the
        // fixed texts.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object viewModel) {
        boolean b;
        if (4 == n) {
            this.viewModel = (HeartTrackerModel)viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n) {
        switch (n) {
            case 2: {
                final HeartTrackerModel viewModel = this.viewModel;
                if (viewModel != null) {
                    analytics.EventLogger.logEvent(analytics.EventCategory.MEASURE, analytics.EventAction.CLICK, strings.StringDecoder.decode(""), null);
                    Navigator.navigate(viewModel, null, MeasureHistoryScreen.class, 5);
                }
                break;
            }
            case 1: {
                final HeartTrackerModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    analytics.EventLogger.logEvent(analytics.EventCategory.MEASURE, analytics.EventAction.CLICK, strings.StringDecoder.decode(""), null);
                    Navigator.navigate(viewModel2, null, MeasureHistoryScreen.class, 5);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Copying and zeroing the mask under the lock means flags raised by onFieldChange while
        // this pass runs are kept for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every value in this pass comes from the same model even if setVariable
        // replaces it meanwhile.
        final HeartTrackerModel viewModel = this.viewModel;
        // These defaults reach views only through blocks guarded by the same masks that compute
        // them, so a view never receives a default that was not recomputed.
        int footerVisibility = 0;
        int emptyStateVisibility = 0;
        int buttonVisibility = 0;
        boolean emptyVisible = false;
        boolean dotsVisible = false;
        String valueString = null;
        String rangeString = null;
        List items = null;
        String unitString = null;
        String summaryString = null;
        // 0x3FF spans the eight LiveData bits plus 0x100 and 0x200. Each block below tests its own
        // bit together with 0x300, so a new model or a full invalidation recomputes everything.
        if ((0x3FFL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x301L) != 0x0L) {
                LiveData recordCount = null;
                if (viewModel != null) {
                    recordCount = viewModel.lastValue;
                }
                // Registering slot 0 makes later changes to this LiveData reach onFieldChange as
                // case 0; with no model, null is passed for the slot.
                this.updateLiveDataRegistration(0, recordCount);
                // A missing LiveData or value counts as 0. For example, 5 records show the button
                // and the empty-state layout and hide rootLayout; 2 records hide the button only;
                // 0 records hide both and show rootLayout.
                final int count = ViewDataBinding.safeUnbox(recordCount != null ? (Integer)recordCount.getValue() : null);
                final boolean manyRecords = count > 3;
                final boolean hasRecords = count > 0;
                if ((mDirtyFlags & 0x301L) != 0x0L) {
                    if (manyRecords) {
                        mDirtyFlags |= 0x800L;
                    }
                    else {
                        mDirtyFlags |= 0x400L;
                    }
                }
                if ((mDirtyFlags & 0x301L) != 0x0L) {
                    if (hasRecords) {
                        mDirtyFlags |= 0x2000L;
                        mDirtyFlags |= 0x8000L;
                    }
                    else {
                        mDirtyFlags |= 0x1000L;
                        mDirtyFlags |= 0x4000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                buttonVisibility = manyRecords ? 0 : 8;
                emptyStateVisibility = hasRecords ? 0 : 8;
                footerVisibility = hasRecords ? 8 : 0;
            }
            if ((mDirtyFlags & 0x302L) != 0x0L) {
                LiveData valueLabel = null;
                if (viewModel != null) {
                    valueLabel = viewModel.dateLabel;
                }
                // Slot 1. A missing LiveData or value leaves valueString null, and that null is
                // still written to valueText.
                this.updateLiveDataRegistration(1, valueLabel);
                if (valueLabel != null) {
                    valueString = (String)valueLabel.getValue();
                }
            }
            if ((mDirtyFlags & 0x304L) != 0x0L) {
                LiveData rangeValue = null;
                if (viewModel != null) {
                    rangeValue = viewModel.currentHeartRate;
                }
                this.updateLiveDataRegistration(2, rangeValue);
                // Unboxing turns a missing rate into 0, so rangeText shows "0" rather than being
                // cleared; a rate of 72 shows "72".
                rangeString = String.valueOf(ViewDataBinding.safeUnbox(rangeValue != null ? (Integer)rangeValue.getValue() : null));
            }
            if ((mDirtyFlags & 0x308L) != 0x0L) {
                LiveData hideEmpty = null;
                if (viewModel != null) {
                    hideEmpty = viewModel.stepThreeLive;
                }
                this.updateLiveDataRegistration(3, hideEmpty);
                // The flag is inverted, and a missing Boolean unboxes to false, so emptyLayout is
                // shown unless stepThreeLive holds true.
                emptyVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(hideEmpty != null ? (Boolean)hideEmpty.getValue() : null));
            }
            if ((mDirtyFlags & 0x310L) != 0x0L) {
                LiveData itemsData = null;
                if (viewModel != null) {
                    itemsData = viewModel.weeklyData;
                }
                // Slot 4. items stays null when the LiveData or its value is missing, and is
                // passed on unchanged.
                this.updateLiveDataRegistration(4, itemsData);
                if (itemsData != null) {
                    items = (List)itemsData.getValue();
                }
            }
            if ((mDirtyFlags & 0x320L) != 0x0L) {
                LiveData unitValue = null;
                if (viewModel != null) {
                    unitValue = viewModel.averageHeartRate;
                }
                this.updateLiveDataRegistration(5, unitValue);
                // Unboxed the same way as the range text, so a missing averageHeartRate is shown
                // as "0" in unitText.
                unitString = String.valueOf(ViewDataBinding.safeUnbox(unitValue != null ? (Integer)unitValue.getValue() : null));
            }
            if ((mDirtyFlags & 0x340L) != 0x0L) {
                LiveData hideDots = null;
                if (viewModel != null) {
                    hideDots = viewModel.stepEightLive;
                }
                this.updateLiveDataRegistration(6, hideDots);
                // As with stepThreeLive, dotsLayout is shown unless stepEightLive holds true.
                dotsVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(hideDots != null ? (Boolean)hideDots.getValue() : null));
            }
            if ((mDirtyFlags & 0x380L) != 0x0L) {
                LiveData summaryValue = null;
                if (viewModel != null) {
                    summaryValue = viewModel.peakHeartRate;
                }
                this.updateLiveDataRegistration(7, summaryValue);
                // peakHeartRate feeds summaryText, and a missing value is shown as "0".
                summaryString = String.valueOf(ViewDataBinding.safeUnbox(summaryValue != null ? (Integer)summaryValue.getValue() : null));
            }
        }
        if ((mDirtyFlags & 0x301L) != 0x0L) {
            // rootLayout, which comes from the superclass, always takes the opposite visibility to
            // emptyStateLayout, so exactly one of the two is shown.
            this.rootLayout.setVisibility(footerVisibility);
            this.emptyStateLayout.setVisibility(emptyStateVisibility);
            this.primaryButton.setVisibility(buttonVisibility);
        }
        // listeners and fixed texts are only set on a full rebind
        if ((mDirtyFlags & 0x200L) != 0x0L) {
            this.iconImage.setOnClickListener(this.rowListener);
            final AppCompatTextView startLabel = this.startLabel;
            // The label is R.string.kind_summary formatted with the heart-rate card name as its
            // argument, both read from the label's own resources.
            TextViewBindingAdapter.setText(startLabel, ((TextView)startLabel).getResources().getString(R.string.kind_summary, ((TextView)this.startLabel).getResources().getString(R.string.card_name_heart_rate)));
            this.primaryButton.setOnClickListener(this.buttonListener);
            final AppCompatTextView endLabel = this.endLabel;
            // Follows the same pattern as startLabel, with R.string.card_chart_note as the format.
            TextViewBindingAdapter.setText(endLabel, ((TextView)endLabel).getResources().getString(R.string.card_chart_note, ((TextView)this.endLabel).getResources().getString(R.string.card_name_heart_rate)));
        }
        if ((mDirtyFlags & 0x308L) != 0x0L) {
            CommonBindings.setVisible(this.emptyLayout, emptyVisible);
        }
        if ((mDirtyFlags & 0x340L) != 0x0L) {
            CommonBindings.setVisible(this.dotsLayout, dotsVisible);
        }
        if ((mDirtyFlags & 0x310L) != 0x0L) {
            // recyclerList receives the weeklyData list, which may be null.
            CommonBindings.setItems(this.recyclerList, items);
        }
        if ((mDirtyFlags & 0x380L) != 0x0L) {
            TextViewBindingAdapter.setText(this.summaryText, summaryString);
        }
        if ((mDirtyFlags & 0x302L) != 0x0L) {
            TextViewBindingAdapter.setText(this.valueText, valueString);
        }
        if ((mDirtyFlags & 0x320L) != 0x0L) {
            TextViewBindingAdapter.setText(this.unitText, unitString);
        }
        if ((mDirtyFlags & 0x304L) != 0x0L) {
            TextViewBindingAdapter.setText(this.rangeText, rangeString);
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 7: {
                final androidx.lifecycle.MutableLiveData raw = (androidx.lifecycle.MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                break;
            }
            case 6: {
                final androidx.lifecycle.MutableLiveData raw = (androidx.lifecycle.MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                break;
            }
            case 5: {
                final androidx.lifecycle.MutableLiveData raw = (androidx.lifecycle.MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            }
            case 4: {
                final androidx.lifecycle.MutableLiveData raw = (androidx.lifecycle.MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                final androidx.lifecycle.MutableLiveData raw = (androidx.lifecycle.MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                final androidx.lifecycle.MutableLiveData raw = (androidx.lifecycle.MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData raw = (androidx.lifecycle.MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            }
            case 0: {
                final androidx.lifecycle.MutableLiveData raw = (androidx.lifecycle.MutableLiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            }
        }
        // Unknown slots or nonzero property ids leave the mask untouched and request no rebind.
        return false;
    }
}
