/*
 * Binds a body-scale history screen to a BodyScaleModel through eight LiveData fields. They feed a
 * unit label, three item lists, visibility driven by the record count, two section toggles and the
 * loading layout. setVariable stores the model and sets a dirty bit, and a change in any LiveData
 * reaches onFieldChange, which sets that field's own bit. executeBindings takes and clears the
 * bits under the lock, then re-reads and re-registers only the fields whose masks match and writes
 * only the matching views. mDirtyFlags is the state every method shares, guarded by synchronizing
 * on the binding.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.health.app.obvalin.R;
import com.health.app.obvalin.view.page.BSHistoryScreen;

import app.model.BodyMetrics;
import app.base.Navigator;
import app.health.viewmodel.BodyScaleModel;

import java.util.List;

public final class HistoryScreenBinding extends HistoryBaseBinding implements ClickListener.ClickHandler {
    /**
     * Static and shared by all instances; a new entry needs an index not yet taken and below the
     * count of 28 given to mapBindings.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Declared in this class rather than passed to the base binding; the constructor fills these
     * four fields from tagged slots 1, 10, 14 and 7.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Built once with this binding as its handler and id 1; onClick does not read the id it
     * receives.
     */
    @Nullable
    public final ClickListener mCallback2;
    // bits 0-7: observed LiveData fields, 0x100: view model, 0x200: full rebind
    public long mDirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header_view, 15);
        VIEW_IDS.put(R.id.guideline, 16);
        VIEW_IDS.put(R.id.help_button, 17);
        VIEW_IDS.put(R.id.empty_layout, 18);
        VIEW_IDS.put(R.id.empty_title, 19);
        VIEW_IDS.put(R.id.line_chart, 20);
        VIEW_IDS.put(R.id.import_button, 21);
        VIEW_IDS.put(R.id.sync_button, 22);
        VIEW_IDS.put(R.id.pie_chart, 23);
        VIEW_IDS.put(R.id.delete_button, 24);
        VIEW_IDS.put(R.id.share_button, 25);
        VIEW_IDS.put(R.id.exit_button, 26);
        VIEW_IDS.put(R.id.doc_button, 27);
    }

    public HistoryScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree once and returns the views indexed by binding tag or
        // through VIEW_IDS; an id not found leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, VIEW_IDS));
    }

    private HistoryScreenBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // 28 slots. Indices 15 to 27 are found by view id through VIEW_IDS; 0 to 14 come from the
        // layout's binding tags.
        // checked for their types only, the base binding does not keep them
        super(bindingComponent, root, (LineChart) boundViews[20], (PieChart) boundViews[23], (ConstraintLayout) boundViews[3], (ConstraintLayout) boundViews[13], (RecyclerView) boundViews[5], (FrameLayout) boundViews[22], (RecyclerView) boundViews[11], (AppCompatImageView) boundViews[12], (AppCompatImageView) boundViews[27], (AppCompatImageView) boundViews[2], (LinearLayout) boundViews[6], (LinearLayout) boundViews[9], (RecyclerView) boundViews[8], (AppCompatTextView) boundViews[4], (AppCompatTextView) boundViews[15]);
        AppCompatButton importButton = (AppCompatButton) boundViews[21];
        AppCompatButton deleteButton = (AppCompatButton) boundViews[24];
        Guideline guideline = (Guideline) boundViews[16];
        AppCompatImageView helpIcon = (AppCompatImageView) boundViews[17];
        AppCompatImageView shareIcon = (AppCompatImageView) boundViews[25];
        LinearLayout emptyTitleLayout = (LinearLayout) boundViews[19];
        LinearLayout emptyStateLayout = (LinearLayout) boundViews[18];
        TextView exitText = (TextView) boundViews[26];
        // Clears the binding tag on each tagged view now that it has been mapped, so the tag
        // values are not left on the views.
        this.contentView.setTag(null);
        this.emptyView.setTag(null);
        this.recordList.setTag(null);
        this.summaryList.setTag(null);
        this.detailsView.setTag(null);
        this.historyButton.setTag(null);
        this.firstSectionView.setTag(null);
        this.secondSectionView.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        // Each of these four views is cast before it is stored, so a type mismatch in the layout
        // throws ClassCastException here.
        this.contentLayout = (ConstraintLayout) boundViews[1];
        this.contentLayout.setTag(null);
        this.titleText = (AppCompatTextView) boundViews[10];
        this.titleText.setTag(null);
        this.emptyLayout = (LinearLayout) boundViews[14];
        this.emptyLayout.setTag(null);
        this.subtitleText = (AppCompatTextView) boundViews[7];
        this.subtitleText.setTag(null);
        this.trendList.setTag(null);
        this.unitText.setTag(null);
        // Registers this binding on the root view, so DataBindingUtil.getBinding(root) returns it.
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll, so the listener already exists when a rebind attaches it to
        // historyButton.
        this.mCallback2 = new ClickListener(this, 1);
        // Sets only the 0x200 bit, which every mask in executeBindings contains, so the first pass
        // reads every LiveData field and writes every view, including the fixed title and subtitle
        // text.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 4 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (4 == variableId) {
            this.viewModel = (BodyScaleModel) value;
            synchronized (this) {
                // 0x100 is part of all eight LiveData masks, so the next pass re-reads and
                // re-registers every field against the new model but skips the title text, which
                // is gated by 0x200 alone.
                this.mDirtyFlags |= 0x100L;
            }
            // notifyPropertyChanged reports the new model to this binding's property listeners,
            // and requestRebind then schedules executeBindings rather than running it at once.
            this.notifyPropertyChanged(4);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set: the starting -1, the bits left by invalidateAll or
            // setVariable, or a bit set by onFieldChange.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the full-rebind bit. It replaces any bits already set rather than
            // adding to them, which is enough because every mask includes it.
            this.mDirtyFlags = 512;
        }

        this.requestRebind();
    }

    // opens the history screen
    @Override
    public final void onClick(int typeIndex) {
        // The model is read when the click happens, so a model passed to setVariable is used even
        // before the next rebind; with no model the click does nothing.
        BodyScaleModel repo = this.viewModel;
        if (repo != null) {
            Navigator.navigate(repo, null, BSHistoryScreen.class, 5);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared in one locked step, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Read once for the whole pass. If it is null, every LiveData below is treated as null,
        // its observer is dropped and values fall back to null, false or 0, so the screen shows
        // the empty view, hides the content and the loading layout, and shows both sections.
        BodyScaleModel model = this.viewModel;
        String unitLabel;
        List recordItems;
        boolean hasRecords;
        int contentVisibility;
        boolean firstSectionShown;
        List trendItems;
        boolean secondSectionShown;
        List summaryItems;
        int emptyLayoutVisibility;
        int historyButtonVisibility;
        int emptyViewVisibility;
        // 0x3ff covers the eight field bits plus the model and full-rebind bits, and every view
        // write below tests a mask inside it.
        if ((0x3ffL & dirtyFlags) != 0) {
            // Mask 0x301 is bit 0 for latestMeasurement plus the model and full-rebind bits, and
            // the same mask gates the unitText write at the end. For example, a new measurement
            // sets only 0x1, so this branch and that write run while the list branches skip and
            // their lists stay untouched.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData metricsData;
                if (model != null) {
                    metricsData = model.latestMeasurement;
                } else {
                    metricsData = null;
                }
                // Registration index 0 must match case 0 in onFieldChange, which turns a change in
                // this LiveData into bit 0x1; passing null drops any earlier observer.
                this.updateLiveDataRegistration(0, metricsData);
                BodyMetrics metrics;
                if (metricsData != null) {
                    metrics = (BodyMetrics) metricsData.getValue();
                } else {
                    metrics = null;
                }
                if (metrics != null) {
                    // A null LiveData, value or metrics leaves unitLabel null, and null is what
                    // then gets written to unitText.
                    unitLabel = metrics.getUnitLabel();
                } else {
                    unitLabel = null;
                }
            } else {
                unitLabel = null;
            }

            if ((dirtyFlags & 0x302L) != 0) {
                LiveData recordData;
                if (model != null) {
                    recordData = model.historyItems;
                } else {
                    recordData = null;
                }
                // Index 1 pairs with bit 0x2; the list value is passed unchanged to
                // CommonBindings.setItems for recordList.
                this.updateLiveDataRegistration(1, recordData);
                if (recordData != null) {
                    recordItems = (List) recordData.getValue();
                } else {
                    recordItems = null;
                }
            } else {
                recordItems = null;
            }

            long countFlags = dirtyFlags & 0x304L;
            if (countFlags != 0) {
                LiveData<Integer> countData;
                if (model != null) {
                    countData = model.recordCount;
                } else {
                    countData = null;
                }
                this.updateLiveDataRegistration(2, countData);
                // safeUnbox turns a null LiveData or a null value into 0, so having no model or no
                // count means no records. For example, a count of 3 gives hasRecords true, the
                // content views VISIBLE (0), the history button VISIBLE and clickable, and the
                // empty view GONE (8). A count of 0 gives the content GONE, the history button
                // INVISIBLE (4) and not clickable, and the empty view VISIBLE.
                if (ViewDataBinding.safeUnbox(countData != null ? countData.getValue() : null) > 0) {
                    hasRecords = true;
                } else {
                    hasRecords = false;
                }
                if (countFlags != 0) {
                    long flags;
                    long extraFlag;
                    if (hasRecords) {
                        flags = dirtyFlags | 0x800L | 0x8000L;
                        extraFlag = 131072L;
                    } else {
                        flags = dirtyFlags | 0x400L | 0x4000L;
                        extraFlag = 65536L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                if (hasRecords) {
                    contentVisibility = 0;
                } else {
                    contentVisibility = 8;
                }
                if (hasRecords) {
                    historyButtonVisibility = 0;
                } else {
                    // INVISIBLE rather than GONE keeps the history button's space in the layout
                    // when there are no records.
                    historyButtonVisibility = 4;
                }
                if (hasRecords) {
                    emptyViewVisibility = 8;
                } else {
                    emptyViewVisibility = 0;
                }
            } else {
                // These defaults never reach a view, because the count-driven view updates are
                // gated by the same 0x304 mask.
                hasRecords = false;
                contentVisibility = 0;
                historyButtonVisibility = 0;
                emptyViewVisibility = 0;
            }

            if ((dirtyFlags & 0x308L) != 0) {
                LiveData firstSectionData;
                if (model != null) {
                    firstSectionData = model.stepFourLive;
                } else {
                    firstSectionData = null;
                }
                this.updateLiveDataRegistration(3, firstSectionData);
                // The shown flag is the negation of stepFourLive: a true value hides the first
                // section, while false or null shows it. For example, with a null model
                // safeUnbox(null) gives false, which is negated to true, so the section is
                // visible.
                firstSectionShown = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(firstSectionData != null ? (Boolean) firstSectionData.getValue() : null));
            } else {
                firstSectionShown = false;
            }

            if ((dirtyFlags & 0x310L) != 0) {
                LiveData trendData;
                if (model != null) {
                    trendData = model.trendRecords;
                } else {
                    trendData = null;
                }
                // Index 4 pairs with bit 0x10 in onFieldChange; trendItems feeds trendList near
                // the end of the method.
                this.updateLiveDataRegistration(4, trendData);
                if (trendData != null) {
                    trendItems = (List) trendData.getValue();
                } else {
                    trendItems = null;
                }
            } else {
                trendItems = null;
            }

            if ((dirtyFlags & 0x320L) != 0) {
                LiveData secondSectionData;
                if (model != null) {
                    secondSectionData = model.stepFiveLive;
                } else {
                    secondSectionData = null;
                }
                this.updateLiveDataRegistration(5, secondSectionData);
                // Uses the same negation as the first section, here with stepFiveLive at index 5
                // and bit 0x20.
                secondSectionShown = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(secondSectionData != null ? (Boolean) secondSectionData.getValue() : null));
            } else {
                secondSectionShown = false;
            }

            if ((dirtyFlags & 0x340L) != 0) {
                LiveData summaryData;
                if (model != null) {
                    summaryData = model.summaries;
                } else {
                    summaryData = null;
                }
                // Index 6 pairs with bit 0x40; summaryItems goes to summaryList.
                this.updateLiveDataRegistration(6, summaryData);
                if (summaryData != null) {
                    summaryItems = (List) summaryData.getValue();
                } else {
                    summaryItems = null;
                }
            } else {
                summaryItems = null;
            }

            long emptyFlags = dirtyFlags & 0x380L;
            if (emptyFlags != 0) {
                LiveData emptyData;
                if (model != null) {
                    emptyData = model.loading;
                } else {
                    emptyData = null;
                }
                this.updateLiveDataRegistration(7, emptyData);
                // A true loading value shows emptyLayout (0, VISIBLE); false or null hides it (8,
                // GONE).
                boolean emptyShown = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
                if (emptyFlags != 0) {
                    dirtyFlags |= emptyShown ? 8192L : 4096L;
                }
                emptyLayoutVisibility = emptyShown ? 0 : 8;
            } else {
                emptyLayoutVisibility = 0;
            }
        } else {
            // Defaults for a pass in which no bit inside 0x3ff is set; every write below is gated
            // inside that mask, so none of them reaches a view.
            unitLabel = null;
            recordItems = null;
            trendItems = null;
            summaryItems = null;
            emptyLayoutVisibility = 0;
            historyButtonVisibility = 0;
            hasRecords = false;
            firstSectionShown = false;
            secondSectionShown = false;
            contentVisibility = 0;
            emptyViewVisibility = 0;
        }

        // The count-driven views change together: contentView, detailsView and contentLayout share
        // contentVisibility, so they are shown or hidden as one.
        if ((dirtyFlags & 0x304L) != 0) {
            this.contentView.setVisibility(contentVisibility);
            this.emptyView.setVisibility(emptyViewVisibility);
            this.detailsView.setVisibility(contentVisibility);
            this.historyButton.setVisibility(historyButtonVisibility);
            View historyButton = this.historyButton;
            // Order matters here. View.setOnClickListener makes the view clickable, so
            // setClickable(hasRecords) must come after it to turn clicks off when there are no
            // records.
            historyButton.setOnClickListener(this.mCallback2);
            historyButton.setClickable(hasRecords);
            this.contentLayout.setVisibility(contentVisibility);
        }

        if ((0x302L & dirtyFlags) != 0) {
            // CommonBindings.setItems receives null when there is no model or no list value.
            CommonBindings.setItems(this.recordList, recordItems);
        }

        if ((0x340L & dirtyFlags) != 0) {
            CommonBindings.setItems(this.summaryList, summaryItems);
        }

        if ((dirtyFlags & 0x308L) != 0) {
            CommonBindings.setVisible(this.firstSectionView, firstSectionShown);
        }

        if ((dirtyFlags & 0x320L) != 0) {
            CommonBindings.setVisible(this.secondSectionView, secondSectionShown);
        }

        // The title and subtitle depend on no LiveData, so they are formatted only on a full
        // rebind, each with the stat_icinde string as its format argument.
        if ((0x200L & dirtyFlags) != 0) {
            AppCompatTextView titleText = this.titleText;
            TextViewBindingAdapter.setText(titleText, titleText.getResources().getString(R.string.empty_history_title, this.titleText.getResources().getString(R.string.stat_icinde)));
            AppCompatTextView subtitleText = this.subtitleText;
            TextViewBindingAdapter.setText(subtitleText, subtitleText.getResources().getString(R.string.empty_history_message, this.subtitleText.getResources().getString(R.string.stat_icinde)));
        }

        if ((dirtyFlags & 0x380L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }

        if ((dirtyFlags & 0x310L) != 0) {
            CommonBindings.setItems(this.trendList, trendItems);
        }

        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.unitText, unitLabel);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object item, int phase) {
        // Each case index is the registration index used in executeBindings and sets the matching
        // bit, 1 << index. Only property id 0 is handled; any other id falls through and returns
        // false, so no rebind is requested.
        switch (fieldIndex) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) item;
                if (phase == 0) {
                    synchronized (HistoryScreenBinding.this) {
                        this.mDirtyFlags |= 0x1;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) item;
                if (phase == 0) {
                    synchronized (HistoryScreenBinding.this) {
                        this.mDirtyFlags |= 0x2;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                // Case 2 casts to LiveData rather than MutableLiveData, matching the
                // LiveData<Integer> type under which recordCount is read in executeBindings.
                LiveData liveData = (LiveData) item;
                if (phase == 0) {
                    synchronized (HistoryScreenBinding.this) {
                        this.mDirtyFlags |= 0x4;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) item;
                if (phase == 0) {
                    synchronized (HistoryScreenBinding.this) {
                        this.mDirtyFlags |= 0x8;
                    }
                    return true;
                }
                break;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) item;
                if (phase == 0) {
                    synchronized (HistoryScreenBinding.this) {
                        this.mDirtyFlags |= 0x10;
                    }
                    return true;
                }
                break;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) item;
                if (phase == 0) {
                    synchronized (HistoryScreenBinding.this) {
                        this.mDirtyFlags |= 0x20;
                    }
                    return true;
                }
                break;
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) item;
                if (phase == 0) {
                    synchronized (HistoryScreenBinding.this) {
                        this.mDirtyFlags |= 0x40;
                    }
                    return true;
                }
                break;
            }
            case 7: {
                MutableLiveData liveData = (MutableLiveData) item;
                if (phase == 0) {
                    synchronized (HistoryScreenBinding.this) {
                        this.mDirtyFlags |= 0x80;
                    }
                    return true;
                }
                break;
            }
        }
        // Returning false tells the base binding that this change needs no rebind.
        return false;
    }
}
