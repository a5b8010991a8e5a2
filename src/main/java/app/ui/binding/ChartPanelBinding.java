/*
 * Binds a chart screen layout to a MoodStatsViewModel. setVariable stores the view model,
 * onFieldChange turns LiveData change callbacks into bits of mDirtyFlags, and executeBindings
 * reads and clears those bits under the object lock. It then rereads only the LiveData whose bits
 * are set, re-registers their observers and pushes the results into lists, visibility,
 * clickability and text. Each LiveData has its own bit, 0x80 marks a new view model and 0x100 a
 * full rebind, and every data block's mask includes both. The constructor calls invalidateAll so
 * the first pass binds everything.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.MoodStatsViewModel;
import app.model.ScheduleEntry;
import stats.ChartData;
import app.ui.state.StatsData;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

public final class ChartPanelBinding extends ChartScreenBinding {

  /**
   * Maps layout ids of views that have no binding expression to fixed slots 14 through 36 of the
   * array that mapBindings fills. Slots 0 through 13 hold the views the layout tags for binding.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Pending-update bits are 0x1 to 0x40 for the seven observed LiveData in local field order 0 to
   * 6, 0x80 for a new view model and 0x100 for a full rebind. The constructor replaces the
   * starting -1 through invalidateAll.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatTextView titleText2;
  @NonNull
  public final ConstraintLayout detailLayout;
  @NonNull
  public final AppCompatTextView subtitleText;

  static {
    sViewsWithIds.put(com.health.app.obvalin.R.id.header_description_field, 14);
    sViewsWithIds.put(com.health.app.obvalin.R.id.left_guide_line, 15);
    sViewsWithIds.put(com.health.app.obvalin.R.id.share_icon, 16);
    sViewsWithIds.put(com.health.app.obvalin.R.id.sub_container, 17);
    sViewsWithIds.put(com.health.app.obvalin.R.id.first_container, 18);
    sViewsWithIds.put(com.health.app.obvalin.R.id.legend_field1, 19);
    sViewsWithIds.put(com.health.app.obvalin.R.id.legend_field2, 20);
    sViewsWithIds.put(com.health.app.obvalin.R.id.legend_container2, 21);
    sViewsWithIds.put(com.health.app.obvalin.R.id.legend_description_field2, 22);
    sViewsWithIds.put(com.health.app.obvalin.R.id.legend_unit_field2, 23);
    sViewsWithIds.put(com.health.app.obvalin.R.id.legend_container3, 24);
    sViewsWithIds.put(com.health.app.obvalin.R.id.legend_field3, 25);
    sViewsWithIds.put(com.health.app.obvalin.R.id.legend_value_field3, 26);
    sViewsWithIds.put(com.health.app.obvalin.R.id.third_container, 27);
    sViewsWithIds.put(com.health.app.obvalin.R.id.pie_container, 28);
    sViewsWithIds.put(com.health.app.obvalin.R.id.advanced_button, 29);
    sViewsWithIds.put(com.health.app.obvalin.R.id.repeat_container, 30);
    sViewsWithIds.put(com.health.app.obvalin.R.id.divider_icon, 31);
    sViewsWithIds.put(com.health.app.obvalin.R.id.cancel_button, 32);
    sViewsWithIds.put(com.health.app.obvalin.R.id.close_icon, 33);
    sViewsWithIds.put(com.health.app.obvalin.R.id.delete_icon, 34);
    sViewsWithIds.put(com.health.app.obvalin.R.id.edit_field, 35);
    sViewsWithIds.put(com.health.app.obvalin.R.id.edit_icon, 36);
  }

  public ChartPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 37 slots, one more than the highest index in sViewsWithIds, so every tagged and
    // id-mapped view has a place.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
  }
  private ChartPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These casts fix which slot feeds which parent view field. A slot whose view has another type
    // in the layout would throw ClassCastException here.
    super(bindingComponent, root
        , (CandleStickChart) bindings[28]
        , (PieChart) bindings[31]
        , (FrameLayout) bindings[30]
        , (RecyclerView) bindings[12]
        , (AppCompatImageView) bindings[33]
        , (AppCompatImageView) bindings[36]
        , (AppCompatImageView) bindings[2]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[10]
        , (RecyclerView) bindings[9]
        , (AppCompatTextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (AppCompatTextView) bindings[14]
        );
    // Clears the tags that mapBindings read to locate the bound views.
    this.recordList.setTag(null);
    this.iconTertiary.setTag(null);
    this.leftPanel.setTag(null);
    this.bottomPanel.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.titleText2 = (AppCompatTextView) bindings[11];
    this.titleText2.setTag(null);
    this.detailLayout = (ConstraintLayout) bindings[13];
    this.detailLayout.setTag(null);
    this.subtitleText = (AppCompatTextView) bindings[8];
    this.subtitleText.setTag(null);
    this.subRecordList.setTag(null);
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    this.unitText.setTag(null);
    this.labelText.setTag(null);
    // tag the root view with this binding
    root.setTag(R.id.dataBinding, this);
    // Sets only the 0x100 bit and schedules a pass, so the first executeBindings runs every block,
    // including the fixed header strings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x100 is part of every block's mask and makes any
        // earlier bits redundant.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any set bit, including the full-rebind bit, counts as pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 4 is accepted. Any other id returns false and leaves the binding's state
    // untouched.
    boolean variableSet = true;
    // variable id of the view model
    if (4 == variableId) {
      this.viewModel = (MoodStatsViewModel) variable;
      synchronized(this) {
          // Bit 0x80 is in every data mask but not in the 0x100-only header block. A new view
          // model therefore rereads all seven LiveData without rewriting the header strings.
          mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration in executeBindings, so case 0 is
    // moodState and case 6 is selectedMood. Unknown ids return false and schedule nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelMoodState((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelLeftActive((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelBottomActive((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelSummaryRecords((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewModelChartItems((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelDayRecords((LiveData) object, fieldId);
        case 6 :
            return onChangeViewModelSelectedMood((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0, a change of the whole LiveData value, sets the bit; other field ids return
   * false. The six handlers below repeat this pattern, each with its own bit.
   */
  private boolean onChangeViewModelMoodState(androidx.lifecycle.MutableLiveData ViewModelMoodState, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
  }
  private boolean onChangeViewModelLeftActive(androidx.lifecycle.MutableLiveData ViewModelLeftActive, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
  }
  private boolean onChangeViewModelBottomActive(androidx.lifecycle.MutableLiveData ViewModelBottomActive, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
  }
  private boolean onChangeViewModelSummaryRecords(androidx.lifecycle.MutableLiveData ViewModelSummaryRecords, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
  }
  private boolean onChangeViewModelChartItems(androidx.lifecycle.MutableLiveData ViewModelChartItems, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
  }
  private boolean onChangeViewModelDayRecords(LiveData ViewModelDayRecords, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
  }
  private boolean onChangeViewModelSelectedMood(androidx.lifecycle.MutableLiveData ViewModelSelectedMood, int fieldId) {
      if (fieldId != 0) {
          return false;
      }
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
  }

  @Override
  public final void executeBindings() {
    // Copies and zeroes the flags under the lock, so a change that arrives while views are being
    // updated sets fresh bits and leads to another pass.
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // The view model is read once. When it is null, every LiveData below is null, its id is
    // registered with null, and the values bind as null, false or zero.
    MoodStatsViewModel viewModel = this.viewModel;
    String viewModelMoodStateTitle = null;
    boolean viewModelLeftInactive = false;
    boolean viewModelBottomInactive = false;
    List viewModelSummaryRecords = null;
    List viewModelChartItems = null;
    boolean viewModelDayRecordsNotEmpty = false;
    int rootLayoutVisibility = 0;
    int detailLayoutVisibility = 0;
    String viewModelSelectedMoodAvg = null;
    String viewModelSelectedMoodMin = null;
    String viewModelSelectedMoodMax = null;

    // 0x1ff covers all nine bits. With none set, no value is computed, and every write block below
    // is skipped as well.
    if ((dirtyFlags & 0x1ffL) != 0L) {

        // Worked example: when moodState posts a new value, dirtyFlags is 0x1. Only this block and
        // the titleText write pass, and the other six LiveData are neither read nor re-registered.
        if ((dirtyFlags & 0x181L) != 0L) {
            LiveData viewModelMoodState = viewModel != null ? viewModel.moodState : null;
            // Points the id 0 observer at the current view model's LiveData, so after a view model
            // swap, changes are reported from the new source.
            updateLiveDataRegistration(0, viewModelMoodState);
            ChartData viewModelMoodStateValue = viewModelMoodState != null ? (ChartData) viewModelMoodState.getValue() : null;
            if (viewModelMoodStateValue != null) {
                // The title comes from the ChartData's string resource id through AppContext. A
                // null LiveData or null value leaves the title null.
                viewModelMoodStateTitle = common.AppContext.getString(viewModelMoodStateValue.titleRes);
            }
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            LiveData viewModelLeftActive = viewModel != null ? viewModel.stepOneLive : null;
            updateLiveDataRegistration(1, viewModelLeftActive);
            // safeUnbox turns a null Boolean into false, so a null value gives true here. TRUE
            // gives false and FALSE gives true.
            viewModelLeftInactive = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLeftActive != null ? (Boolean) viewModelLeftActive.getValue() : null));
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            LiveData viewModelBottomActive = viewModel != null ? viewModel.stepSixLive : null;
            updateLiveDataRegistration(2, viewModelBottomActive);
            // Applies the same inversion to the stepSixLive value that feeds bottomPanel.
            viewModelBottomInactive = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelBottomActive != null ? (Boolean) viewModelBottomActive.getValue() : null));
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            LiveData viewModelSummaryRecordsLive = viewModel != null ? viewModel.historyItems : null;
            updateLiveDataRegistration(3, viewModelSummaryRecordsLive);
            if (viewModelSummaryRecordsLive != null) {
                // The raw List is passed on as is. A null LiveData leaves it null for
                // CommonBindings.setItems.
                viewModelSummaryRecords = (List) viewModelSummaryRecordsLive.getValue();
            }
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            LiveData viewModelChartItemsLive = viewModel != null ? viewModel.chartItems : null;
            updateLiveDataRegistration(4, viewModelChartItemsLive);
            if (viewModelChartItemsLive != null) {
                viewModelChartItems = (List) viewModelChartItemsLive.getValue();
            }
        }
        // Kept in a local because the visibility and clickability values are derived only inside
        // this block.
        long dayRecordsFlags = dirtyFlags & 0x1a0L;
        if (dayRecordsFlags != 0L) {
            LiveData<List<ScheduleEntry>> viewModelDayRecords = viewModel != null ? viewModel.dayRecords : null;
            updateLiveDataRegistration(5, viewModelDayRecords);
            List<ScheduleEntry> viewModelDayRecordsValue = viewModelDayRecords != null ? viewModelDayRecords.getValue() : null;
            // A null list and an empty list both count as empty. With size 0, rootLayout is
            // hidden, detailLayout is shown and iconTertiary is not clickable.
            viewModelDayRecordsNotEmpty = (viewModelDayRecordsValue != null ? viewModelDayRecordsValue.size() : 0) > 0;
            if (dayRecordsFlags != 0L) {
                if (viewModelDayRecordsNotEmpty) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            // Worked example: three entries give size 3, so rootLayout is VISIBLE, detailLayout is
            // GONE and iconTertiary is clickable.
            rootLayoutVisibility = viewModelDayRecordsNotEmpty ? View.VISIBLE : View.GONE;
            detailLayoutVisibility = viewModelDayRecordsNotEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            LiveData viewModelSelectedMood = viewModel != null ? viewModel.selectedMood : null;
            updateLiveDataRegistration(6, viewModelSelectedMood);
            StatsData viewModelSelectedMoodValue = viewModelSelectedMood != null ? (StatsData) viewModelSelectedMood.getValue() : null;
            if (viewModelSelectedMoodValue != null) {
                // String.valueOf renders the numbers with no formatting. When selectedMood has no
                // value, all three strings stay null and the text views receive null.
                viewModelSelectedMoodAvg = String.valueOf(viewModelSelectedMoodValue.avg);
                viewModelSelectedMoodMin = String.valueOf(viewModelSelectedMoodValue.min);
                viewModelSelectedMoodMax = String.valueOf(viewModelSelectedMoodValue.max);
            }
        }
    }

        // Each write block tests the same mask as its read block above, so a view is touched only
        // when its source was read in this pass.
        if ((dirtyFlags & 0x190L) != 0L) {
            CommonBindings.setItems(this.recordList, viewModelChartItems);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // iconTertiary, rootLayout and detailLayout change together because all three derive
            // from the one emptiness test.
            this.iconTertiary.setClickable(viewModelDayRecordsNotEmpty);
            this.rootLayout.setVisibility(rootLayoutVisibility);
            this.detailLayout.setVisibility(detailLayoutVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // Receives the negated stepOneLive value computed in the read block above.
            CommonBindings.setVisible(this.leftPanel, viewModelLeftInactive);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            CommonBindings.setVisible(this.bottomPanel, viewModelBottomInactive);
        }
        // Runs only on a full rebind. Each header is a format resource whose argument is another
        // resolved string resource, so neither depends on the view model.
        if ((dirtyFlags & 0x100L) != 0L) {
            AppCompatTextView titleText2 = this.titleText2;
            TextViewBindingAdapter.setText(titleText2,
                    titleText2.getResources().getString(R.string.kind_summary, this.titleText2.getResources().getString(R.string.name_blood_pressure)));
            AppCompatTextView subtitleText = this.subtitleText;
            TextViewBindingAdapter.setText(subtitleText,
                    subtitleText.getResources().getString(R.string.card_chart_note, this.subtitleText.getResources().getString(R.string.name_blood_pressure)));
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            CommonBindings.setItems(this.subRecordList, viewModelSummaryRecords);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelMoodStateTitle);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // The three text views take the avg, max and min of the same StatsData snapshot.
            TextViewBindingAdapter.setText(this.valueText, viewModelSelectedMoodAvg);
            TextViewBindingAdapter.setText(this.unitText, viewModelSelectedMoodMax);
            TextViewBindingAdapter.setText(this.labelText, viewModelSelectedMoodMin);
        }
  }
}
