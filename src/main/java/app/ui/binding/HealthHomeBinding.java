/*
 * Binds a layout of four record cards and several chart panels to a ChartViewModel through Android
 * data binding. The constructor pulls every view out of the mapped bindings array, creates
 * thirteen click listeners and forces a full first bind. setVariable and onFieldChange never touch
 * views. They only set bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings then takes and clears that mask, re-subscribes to the view model's eleven
 * LiveData fields, and writes visibility, text and listeners only for the parts whose bits are
 * set. onClick turns a listener id into an analytics event and an Intent sent through Navigator.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.health.app.obvalin.view.page.BMIRecordScreen;
import com.health.app.obvalin.view.page.BPRecordScreen;
import com.health.app.obvalin.view.page.BSRecordScreen;
import com.health.app.obvalin.view.page.FuncManagerScreen;
import com.health.app.obvalin.view.page.HeartClockScreen;
import com.health.app.obvalin.view.page.MeasureDetailsScreen;

import analytics.EventAction;
import analytics.EventLabel;
import analytics.EventCategory;
import analytics.EventLogger;
import app.health.viewmodel.ChartViewModel;
import app.model.BodyProfile;
import app.model.ScheduleEntry;
import strings.StringDecoder;
import types.ActionKind;
import app.base.Navigator;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the ClickHandler for its own listeners, so every tap on a bound view comes back into
 * onClick with the id its listener was built with.
 */
public final class HealthHomeBinding extends HealthHomeBaseBinding implements ClickListener.ClickHandler {
  /**
   * Maps view ids that carry no binding expression to slots 37 to 55 of the array that mapBindings
   * fills. Those slots then hold the charts and helper views passed to the base constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // bits 0x1-0x400: observed fields, 0x800: view model, 0x1000: full rebind
  public long mDirtyFlags = -1L;

  /**
   * These fields hold the content, title, empty-state and empty-button views of the four cards.
   * They are filled once in the constructor from fixed slots of the bindings array.
   */
  @NonNull
  public final LinearLayoutCompat bsContentLayout;

  @NonNull
  public final AppCompatTextView bsTitleText;

  @NonNull
  public final LinearLayoutCompat bsEmptyLayout;

  @NonNull
  public final LinearLayoutCompat bsEmptyButton;

  @NonNull
  public final AppCompatTextView bsEmptyText;

  @NonNull
  public final LinearLayoutCompat measureContentLayout;

  @NonNull
  public final LinearLayoutCompat bpContentLayout;

  @NonNull
  public final AppCompatTextView measureTitleText;

  @NonNull
  public final LinearLayoutCompat measureEmptyLayout;

  @NonNull
  public final LinearLayoutCompat measureEmptyButton;

  @NonNull
  public final AppCompatTextView measureEmptyText;

  @NonNull
  public final LinearLayoutCompat bmiContentLayout;

  @NonNull
  public final AppCompatTextView bmiTitleText;

  @NonNull
  public final LinearLayoutCompat bmiEmptyLayout;

  @NonNull
  public final LinearLayoutCompat bmiEmptyButton;

  @NonNull
  public final AppCompatTextView bmiEmptyText;

  @NonNull
  public final AppCompatTextView bpTitleText;

  @NonNull
  public final LinearLayoutCompat bpEmptyLayout;

  @NonNull
  public final LinearLayoutCompat bpEmptyButton;

  @NonNull
  public final AppCompatTextView bpEmptyText;

  /**
   * Each listener is built with a number from 1 to 13, and onClick switches on that number. The
   * field name's suffix and the id differ, for example mCallback9 carries id 1 and mCallback21
   * carries id 12.
   */
  @Nullable
  public final ClickListener mCallback21;

  @Nullable
  public final ClickListener mCallback22;

  @Nullable
  public final ClickListener mCallback9;

  @Nullable
  public final ClickListener mCallback15;

  @Nullable
  public final ClickListener mCallback18;

  @Nullable
  public final ClickListener mCallback20;

  @Nullable
  public final ClickListener mCallback19;

  @Nullable
  public final ClickListener mCallback13;

  @Nullable
  public final ClickListener mCallback16;

  @Nullable
  public final ClickListener mCallback14;

  @Nullable
  public final ClickListener mCallback17;

  @Nullable
  public final ClickListener mCallback10;

  @Nullable
  public final ClickListener mCallback12;

  static {
    // Each slot number must stay below the 56 passed to mapBindings in the public constructor, or
    // the mapping has no place for the view.
    sViewsWithIds.put(R.id.body_text, 37);
    sViewsWithIds.put(R.id.view_326, 38);
    sViewsWithIds.put(R.id.candle_chart, 39);
    sViewsWithIds.put(R.id.view_66c, 40);
    sViewsWithIds.put(R.id.view_327, 41);
    sViewsWithIds.put(R.id.line_chart, 42);
    sViewsWithIds.put(R.id.view_66e, 43);
    sViewsWithIds.put(R.id.view_328, 44);
    sViewsWithIds.put(R.id.view_32f, 45);
    sViewsWithIds.put(R.id.volume_chart, 46);
    sViewsWithIds.put(R.id.dots_layout_2, 47);
    sViewsWithIds.put(R.id.helper_text, 48);
    sViewsWithIds.put(R.id.note_text, 49);
    sViewsWithIds.put(R.id.hint_text, 50);
    sViewsWithIds.put(R.id.view_69b, 51);
    sViewsWithIds.put(R.id.pie_value, 52);
    sViewsWithIds.put(R.id.view_325, 53);
    sViewsWithIds.put(R.id.bar_chart_2, 54);
    sViewsWithIds.put(R.id.view_669, 55);
  }

  /**
   * mapBindings walks the root view's hierarchy into a 56-element array, indices 0 to 55. The
   * private constructor then casts fixed indices of that array to concrete view types.
   */
  public HealthHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A layout change that moves a view to a different index or type breaks these casts with a
    // ClassCastException at inflation.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, null, sViewsWithIds));
  }

  /**
   * Receives the mapped array and hands the chart and text slots to the base binding before it
   * fills its own card fields.
   */
  private HealthHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((com.github.mikephil.charting.charts.BarChart) bindings[54]), ((com.github.mikephil.charting.charts.CandleStickChart) bindings[39]), ((com.github.mikephil.charting.charts.LineChart) bindings[42]), ((com.github.mikephil.charting.charts.BarChart) bindings[46]), ((androidx.appcompat.widget.AppCompatImageView) bindings[1]), ((android.widget.LinearLayout) bindings[30]), ((android.widget.LinearLayout) bindings[3]), ((android.widget.LinearLayout) bindings[11]), ((android.widget.LinearLayout) bindings[22]), ((androidx.appcompat.widget.AppCompatTextView) bindings[36]), ((androidx.appcompat.widget.AppCompatTextView) bindings[9]), ((androidx.appcompat.widget.AppCompatTextView) bindings[17]), ((com.health.app.obvalin.libs.aide.view.HealthMateTextView) bindings[28]), ((androidx.appcompat.widget.AppCompatTextView) bindings[19]), ((androidx.appcompat.widget.AppCompatTextView) bindings[20]), ((androidx.appcompat.widget.AppCompatTextView) bindings[21]), ((com.health.app.obvalin.libs.aide.view.HealthMateTextView) bindings[52]), ((androidx.appcompat.widget.AppCompatTextView) bindings[32]), ((androidx.appcompat.widget.AppCompatTextView) bindings[5]), ((androidx.appcompat.widget.AppCompatTextView) bindings[13]), ((androidx.appcompat.widget.AppCompatTextView) bindings[24]));
    // Clears the tag that data binding used to locate each view while mapping, so the view's tag
    // is free once its place in the array is known.
    this.iconView.setTag(null);
    this.chartContainer.setTag(null);
    this.legendContainer.setTag(null);
    this.summaryContainer.setTag(null);
    this.detailContainer.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Each card field is cast from its slot and has its tag cleared in the same way as the base
    // views above.
    this.bsContentLayout = (LinearLayoutCompat) bindings[10];
    this.bsContentLayout.setTag(null);
    this.bsTitleText = (AppCompatTextView) bindings[12];
    this.bsTitleText.setTag(null);
    this.bsEmptyLayout = (LinearLayoutCompat) bindings[14];
    this.bsEmptyLayout.setTag(null);
    this.bsEmptyButton = (LinearLayoutCompat) bindings[15];
    this.bsEmptyButton.setTag(null);
    this.bsEmptyText = (AppCompatTextView) bindings[16];
    this.bsEmptyText.setTag(null);
    this.measureContentLayout = (LinearLayoutCompat) bindings[18];
    this.measureContentLayout.setTag(null);
    this.bpContentLayout = (LinearLayoutCompat) bindings[2];
    this.bpContentLayout.setTag(null);
    this.measureTitleText = (AppCompatTextView) bindings[23];
    this.measureTitleText.setTag(null);
    this.measureEmptyLayout = (LinearLayoutCompat) bindings[25];
    this.measureEmptyLayout.setTag(null);
    this.measureEmptyButton = (LinearLayoutCompat) bindings[26];
    this.measureEmptyButton.setTag(null);
    this.measureEmptyText = (AppCompatTextView) bindings[27];
    this.measureEmptyText.setTag(null);
    this.bmiContentLayout = (LinearLayoutCompat) bindings[29];
    this.bmiContentLayout.setTag(null);
    this.bmiTitleText = (AppCompatTextView) bindings[31];
    this.bmiTitleText.setTag(null);
    this.bmiEmptyLayout = (LinearLayoutCompat) bindings[33];
    this.bmiEmptyLayout.setTag(null);
    this.bmiEmptyButton = (LinearLayoutCompat) bindings[34];
    this.bmiEmptyButton.setTag(null);
    this.bmiEmptyText = (AppCompatTextView) bindings[35];
    this.bmiEmptyText.setTag(null);
    this.bpTitleText = (AppCompatTextView) bindings[4];
    this.bpTitleText.setTag(null);
    this.bpEmptyLayout = (LinearLayoutCompat) bindings[6];
    this.bpEmptyLayout.setTag(null);
    this.bpEmptyButton = (LinearLayoutCompat) bindings[7];
    this.bpEmptyButton.setTag(null);
    this.bpEmptyText = (AppCompatTextView) bindings[8];
    this.bpEmptyText.setTag(null);
    // The summary, label and value views were passed into the base class, so only their tags are
    // cleared here.
    this.summaryTitle.setTag(null);
    this.summaryValue.setTag(null);
    this.summaryUnit.setTag(null);
    this.volumeText.setTag(null);
    this.barLabel.setTag(null);
    this.lineLabel.setTag(null);
    this.pieLabel.setTag(null);
    this.maxValue.setTag(null);
    this.minValue.setTag(null);
    this.unitText.setTag(null);
    this.timeText.setTag(null);
    // marks the root view as bound to this binding
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback21 = new ClickListener(this, 12);
    // The ids 1 to 13 must match the cases in onClick. A listener built with an id that has no
    // case falls through to default and does nothing.
    mCallback22 = new ClickListener(this, 13);
    mCallback9 = new ClickListener(this, 1);
    mCallback15 = new ClickListener(this, 6);
    mCallback18 = new ClickListener(this, 9);
    mCallback20 = new ClickListener(this, 11);
    mCallback19 = new ClickListener(this, 10);
    mCallback13 = new ClickListener(this, 4);
    mCallback16 = new ClickListener(this, 7);
    mCallback14 = new ClickListener(this, 5);
    mCallback17 = new ClickListener(this, 8);
    mCallback10 = new ClickListener(this, 2);
    mCallback12 = new ClickListener(this, 3);
    // Overwrites the initial all-ones mask with only the full-rebind bit 0x1000. That bit is
    // inside every mask tested in executeBindings, so the first pass computes and applies every
    // value.
    invalidateAll();
  }

  /**
   * Accepts only variable id 4 and returns false for any other id, so the caller can tell that the
   * value was not taken.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // A null view model is allowed here. executeBindings then sees no LiveData, and safeUnbox
    // turns every value into false or 0.
    if (4 == variableId) {
      this.viewModel = (ChartViewModel) variable;
      synchronized(this) {
          // Bit 0x800 is part of every LiveData mask, so a new view model makes each LiveData
          // block run again. Each block then re-registers against the new model's fields.
          mDirtyFlags |= 0x800L;
      }
      // Notifies observers of this binding that property 4 changed, then schedules executeBindings
      // instead of binding at once.
      notifyPropertyChanged(4);
      requestRebind();
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Reports pending work whenever any dirty bit is set, including the full-rebind bit left by
   * invalidateAll and bits set by onFieldChange after the last pass.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the value, so any finer bits still pending are dropped. This is
        // harmless because 0x1000 alone makes every block in executeBindings run.
        mDirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  /**
   * Looks up the view model at tap time, so a tap before setVariable, or after the model is set to
   * null, does nothing.
   */
  @Override
  public final void onClick(int sourceId) {
    switch (sourceId) {
      // Id 1 comes from iconView. It is the only case that logs no event, and it puts the int 1
      // into the Intent before navigating to HeartClockScreen.
      case 1: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          Intent intent = new Intent();
          // Each case uses the same Navigator call shape: the view model, a new Intent holding one
          // extra, the target screen class and the constant 4.
          intent.putExtra(StringDecoder.decode(""), 1);
          Navigator.navigate(viewModel, intent, HeartClockScreen.class, 4);
        }
        break;
      }
      // Ids 2 (minValue) and 3 (bpEmptyButton) do the same thing: they log a click and open
      // FuncManagerScreen with the blood-pressure ActionKind value.
      case 2: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
          Navigator.navigate(viewModel, intent, FuncManagerScreen.class, 4);
        }
        break;
      }
      case 3: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
          Navigator.navigate(viewModel, intent, FuncManagerScreen.class, 4);
        }
        break;
      }
      // Id 4 comes from summaryValue. It logs a click and opens BPRecordScreen with a boolean
      // extra set to true.
      case 4: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), true);
          Navigator.navigate(viewModel, intent, BPRecordScreen.class, 4);
        }
        break;
      }
      // Ids 5 (unitText) and 6 (bsEmptyButton) both open FuncManagerScreen with the blood-sugar
      // ActionKind value.
      case 5: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
          Navigator.navigate(viewModel, intent, FuncManagerScreen.class, 4);
        }
        break;
      }
      case 6: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
          Navigator.navigate(viewModel, intent, FuncManagerScreen.class, 4);
        }
        break;
      }
      // Id 7 comes from summaryUnit and opens BSRecordScreen with a boolean extra set to true.
      case 7: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), true);
          Navigator.navigate(viewModel, intent, BSRecordScreen.class, 4);
        }
        break;
      }
      // Ids 8 (timeText) and 9 (measureEmptyButton) both open FuncManagerScreen with the
      // heart-rate ActionKind value.
      case 8: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
          Navigator.navigate(viewModel, intent, FuncManagerScreen.class, 4);
        }
        break;
      }
      case 9: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
          Navigator.navigate(viewModel, intent, FuncManagerScreen.class, 4);
        }
        break;
      }
      // Id 10 comes from volumeText. It is the only case that passes a parameter map to
      // EventLogger. The map has a single entry keyed by EventLogger.PARAM_KEY with the MEASURE
      // label value.
      case 10: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          String label = StringDecoder.decode("");
          // A LinkedHashMap keeps insertion order. With one entry, that order has no effect on
          // what is logged.
          LinkedHashMap map = new LinkedHashMap<>();
          map.put(EventLogger.PARAM_KEY, EventLabel.MEASURE.value);
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, label, map);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), true);
          Navigator.navigate(viewModel, intent, MeasureDetailsScreen.class, 4);
        }
        break;
      }
      // Ids 11 (maxValue) and 12 (bmiEmptyButton) both open FuncManagerScreen with the BMI
      // ActionKind value.
      case 11: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
          Navigator.navigate(viewModel, intent, FuncManagerScreen.class, 4);
        }
        break;
      }
      case 12: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
          Navigator.navigate(viewModel, intent, FuncManagerScreen.class, 4);
        }
        break;
      }
      // Id 13 comes from summaryTitle and opens BMIRecordScreen with a boolean extra set to true.
      case 13: {
        ChartViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          EventLogger.track(EventCategory.CLICK, EventAction.HOME, StringDecoder.decode(""), null);
          Intent intent = new Intent();
          intent.putExtra(StringDecoder.decode(""), true);
          Navigator.navigate(viewModel, intent, BMIRecordScreen.class, 4);
        }
        break;
      }
      // Ids outside 1 to 13 are ignored without logging or navigation.
      default:
        break;
    }
  }

  /**
   * Computes every value first, then applies it to the views, and each step is gated by the same
   * bit mask. A bit set during the pass is not lost, because the mask is copied and zeroed under
   * the lock. A LiveData change that arrives mid-pass sets a fresh bit in mDirtyFlags, and that
   * bit triggers another pass.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Reads the view model once into a local, so a concurrent setVariable cannot switch models
    // partway through this pass.
    ChartViewModel viewModel = this.viewModel;
    boolean chartHidden = false;
    boolean summaryHidden = false;
    boolean legendHidden = false;
    boolean detailHidden = false;
    String systolicValue = null;
    String pulseValue = null;
    String diastolicValue = null;
    // These defaults are 0, which equals View.VISIBLE. They are never applied, because each
    // setVisibility call below is gated by the same mask as the block that assigns the value.
    int bpContentVisibility = 0;
    int bpEmptyVisibility = 0;
    int measureContentVisibility = 0;
    int measureEmptyVisibility = 0;
    int bmiContentVisibility = 0;
    int bmiEmptyVisibility = 0;
    int bsContentVisibility = 0;
    int bsEmptyVisibility = 0;

    // 0x1fff covers the eleven LiveData bits, the view-model bit 0x800 and the full-rebind bit
    // 0x1000. No bit outside it can be set by this class's entry points.
    if ((dirtyFlags & 0x1fffL) != 0) {
        // Each mask is 0x1800 plus one LiveData bit. For example, 0x1801 runs this block on a full
        // rebind, on a new view model, or when local field 0 reports a change.
        if ((dirtyFlags & 0x1801L) != 0) {
            LiveData viewModelChartVisible = null;
            if (viewModel != null) {
                viewModelChartVisible = viewModel.stepTwoLive;
            }
            // Registers local field 0 against the current LiveData. A null value, or a different
            // object from last time, moves the observation so later changes reach onFieldChange
            // with this id.
            updateLiveDataRegistration(0, viewModelChartVisible);
            // safeUnbox turns a null Boolean into false. So before the LiveData has a value,
            // chartHidden is false.
            chartHidden = ViewDataBinding.safeUnbox(viewModelChartVisible != null ? (Boolean) viewModelChartVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            LiveData viewModelSystolic = null;
            if (viewModel != null) {
                viewModelSystolic = viewModel.systolicLiveData;
            }
            updateLiveDataRegistration(1, viewModelSystolic);
            // A null Integer unboxes to 0, so the label shows "0" rather than an empty string
            // until the systolic value is posted. The diastolic and pulse labels behave the same
            // way.
            systolicValue = String.valueOf(ViewDataBinding.safeUnbox(viewModelSystolic != null ? (Integer) viewModelSystolic.getValue() : null));
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            LiveData<List<ScheduleEntry>> viewModelDayRecords = null;
            if (viewModel != null) {
                viewModelDayRecords = viewModel.dayRecords;
            }
            updateLiveDataRegistration(2, viewModelDayRecords);
            List<ScheduleEntry> viewModelDayRecordsValue = null;
            if (viewModelDayRecords != null) {
                viewModelDayRecordsValue = viewModelDayRecords.getValue();
            }
            // A null list counts as size 0. For example, a list of 3 entries gives true and shows
            // the blood-pressure content, while null or an empty list shows its empty layout.
            boolean hasDayRecords = (viewModelDayRecordsValue != null ? viewModelDayRecordsValue.size() : 0) > 0;
            // The bits ORed into the local dirtyFlags here, and in the matching branches below,
            // lie above 0x1fff. No later test in this method reads them, and they are not stored
            // back into mDirtyFlags.
            if ((dirtyFlags & 0x1804L) != 0) {
                if (hasDayRecords) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            // The content and empty layouts are always opposite: one is VISIBLE and the other is
            // GONE. There is no state in which both show.
            bpEmptyVisibility = hasDayRecords ? View.GONE : View.VISIBLE;
            bpContentVisibility = hasDayRecords ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            LiveData viewModelMax = null;
            if (viewModel != null) {
                viewModelMax = viewModel.maxLiveData;
            }
            updateLiveDataRegistration(3, viewModelMax);
            // Only a value above zero counts. A null value unboxes to 0, so a null, zero or
            // negative maxLiveData shows the empty layout of the measure card.
            boolean hasMax = ViewDataBinding.safeUnbox(viewModelMax != null ? (Integer) viewModelMax.getValue() : null) > 0;
            if ((dirtyFlags & 0x1808L) != 0) {
                if (hasMax) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            // The measure card's two layouts follow maxLiveData and not any list, so its
            // visibility changes only with local field 3.
            measureContentVisibility = hasMax ? View.VISIBLE : View.GONE;
            measureEmptyVisibility = hasMax ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            LiveData viewModelSummaryVisible = null;
            if (viewModel != null) {
                viewModelSummaryVisible = viewModel.stepFourLive;
            }
            updateLiveDataRegistration(4, viewModelSummaryVisible);
            // stepFourLive drives summaryContainer through CommonBindings.setHidden. stepOneLive
            // drives legendContainer, and stepThreeLive drives detailContainer.
            summaryHidden = ViewDataBinding.safeUnbox(viewModelSummaryVisible != null ? (Boolean) viewModelSummaryVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            LiveData viewModelLegendVisible = null;
            if (viewModel != null) {
                viewModelLegendVisible = viewModel.stepOneLive;
            }
            updateLiveDataRegistration(5, viewModelLegendVisible);
            legendHidden = ViewDataBinding.safeUnbox(viewModelLegendVisible != null ? (Boolean) viewModelLegendVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            LiveData viewModelPulse = null;
            if (viewModel != null) {
                viewModelPulse = viewModel.pulseLiveData;
            }
            updateLiveDataRegistration(6, viewModelPulse);
            pulseValue = String.valueOf(ViewDataBinding.safeUnbox(viewModelPulse != null ? (Integer) viewModelPulse.getValue() : null));
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            LiveData viewModelDetailVisible = null;
            if (viewModel != null) {
                viewModelDetailVisible = viewModel.stepThreeLive;
            }
            updateLiveDataRegistration(7, viewModelDetailVisible);
            detailHidden = ViewDataBinding.safeUnbox(viewModelDetailVisible != null ? (Boolean) viewModelDetailVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            LiveData viewModelDiastolic = null;
            if (viewModel != null) {
                viewModelDiastolic = viewModel.diastolicLiveData;
            }
            updateLiveDataRegistration(8, viewModelDiastolic);
            diastolicValue = String.valueOf(ViewDataBinding.safeUnbox(viewModelDiastolic != null ? (Integer) viewModelDiastolic.getValue() : null));
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            LiveData<List<BodyProfile>> viewModelBodyProfiles = null;
            if (viewModel != null) {
                viewModelBodyProfiles = viewModel.bodyProfiles;
            }
            updateLiveDataRegistration(9, viewModelBodyProfiles);
            List<BodyProfile> viewModelBodyProfilesValue = null;
            if (viewModelBodyProfiles != null) {
                viewModelBodyProfilesValue = viewModelBodyProfiles.getValue();
            }
            // Uses the same empty test as the blood-pressure card, applied to bodyProfiles: null
            // or zero entries show the BMI card's empty layout.
            boolean hasBodyProfiles = (viewModelBodyProfilesValue != null ? viewModelBodyProfilesValue.size() : 0) > 0;
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (hasBodyProfiles) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            bmiContentVisibility = hasBodyProfiles ? View.VISIBLE : View.GONE;
            bmiEmptyVisibility = hasBodyProfiles ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            LiveData viewModelMin = null;
            if (viewModel != null) {
                viewModelMin = viewModel.minLiveData;
            }
            updateLiveDataRegistration(10, viewModelMin);
            // minLiveData drives the blood-sugar card's layouts with the same rule as maxLiveData:
            // only a value above zero shows the content.
            boolean hasMin = ViewDataBinding.safeUnbox(viewModelMin != null ? (Integer) viewModelMin.getValue() : null) > 0;
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (hasMin) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            bsEmptyVisibility = hasMin ? View.GONE : View.VISIBLE;
            bsContentVisibility = hasMin ? View.VISIBLE : View.GONE;
        }
    }
    // Listeners and card texts depend only on resources and not on the view model. They are
    // therefore set only on a full rebind, and a new view model does not rebuild them.
    if ((dirtyFlags & 0x1000L) != 0) {
        this.iconView.setOnClickListener(mCallback9);
        // Builds each title by passing a card name string as the argument of the card_chart_note
        // format. Each empty message uses the empty_records format the same way.
        TextViewBindingAdapter.setText(bsTitleText, bsTitleText.getResources().getString(R.string.card_chart_note, bsTitleText.getResources().getString(R.string.card_name_blood_sugar)));
        this.bsEmptyButton.setOnClickListener(mCallback15);
        TextViewBindingAdapter.setText(bsEmptyText, bsEmptyText.getResources().getString(R.string.empty_records, bsEmptyText.getResources().getString(R.string.card_name_blood_sugar)));
        TextViewBindingAdapter.setText(measureTitleText, measureTitleText.getResources().getString(R.string.card_chart_note, measureTitleText.getResources().getString(R.string.card_name_heart_rate)));
        this.measureEmptyButton.setOnClickListener(mCallback18);
        TextViewBindingAdapter.setText(measureEmptyText, measureEmptyText.getResources().getString(R.string.empty_records, measureEmptyText.getResources().getString(R.string.card_name_heart_rate)));
        TextViewBindingAdapter.setText(bmiTitleText, bmiTitleText.getResources().getString(R.string.card_chart_note, bmiTitleText.getResources().getString(R.string.name_bmi)));
        this.bmiEmptyButton.setOnClickListener(mCallback21);
        TextViewBindingAdapter.setText(bmiEmptyText, bmiEmptyText.getResources().getString(R.string.empty_records, bmiEmptyText.getResources().getString(R.string.card_name_bmi)));
        TextViewBindingAdapter.setText(bpTitleText, bpTitleText.getResources().getString(R.string.card_chart_note, bpTitleText.getResources().getString(R.string.name_blood_pressure)));
        this.bpEmptyButton.setOnClickListener(mCallback12);
        TextViewBindingAdapter.setText(bpEmptyText, bpEmptyText.getResources().getString(R.string.empty_records, bpEmptyText.getResources().getString(R.string.name_blood_pressure)));
        // These assignments pair each view with its listener id. For example, summaryTitle gets id
        // 13, and maxValue gets id 11.
        this.summaryTitle.setOnClickListener(mCallback22);
        this.summaryValue.setOnClickListener(mCallback13);
        this.summaryUnit.setOnClickListener(mCallback16);
        this.volumeText.setOnClickListener(mCallback19);
        this.maxValue.setOnClickListener(mCallback20);
        this.minValue.setOnClickListener(mCallback10);
        this.unitText.setOnClickListener(mCallback14);
        this.timeText.setOnClickListener(mCallback17);
    }
    // Visibility from the step LiveData fields goes through CommonBindings.setHidden with the
    // boolean computed above, not through setVisibility directly.
    if ((dirtyFlags & 0x1801L) != 0) {
        CommonBindings.setHidden(this.chartContainer, chartHidden);
    }
    if ((dirtyFlags & 0x1820L) != 0) {
        CommonBindings.setHidden(this.legendContainer, legendHidden);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
        CommonBindings.setHidden(this.summaryContainer, summaryHidden);
    }
    if ((dirtyFlags & 0x1880L) != 0) {
        CommonBindings.setHidden(this.detailContainer, detailHidden);
    }
    // Each card's pair of layouts is updated together, under the same mask that computed their
    // values.
    if ((dirtyFlags & 0x1c00L) != 0) {
        this.bsContentLayout.setVisibility(bsContentVisibility);
        this.bsEmptyLayout.setVisibility(bsEmptyVisibility);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
        this.measureContentLayout.setVisibility(measureContentVisibility);
        this.measureEmptyLayout.setVisibility(measureEmptyVisibility);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
        this.bpContentLayout.setVisibility(bpContentVisibility);
        this.bpEmptyLayout.setVisibility(bpEmptyVisibility);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
        this.bmiContentLayout.setVisibility(bmiContentVisibility);
        this.bmiEmptyLayout.setVisibility(bmiEmptyVisibility);
    }
    // systolicValue goes to barLabel, diastolicValue goes to lineLabel, and pulseValue goes to
    // pieLabel.
    if ((dirtyFlags & 0x1802L) != 0) {
        TextViewBindingAdapter.setText(this.barLabel, systolicValue);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
        TextViewBindingAdapter.setText(this.lineLabel, diastolicValue);
    }
    if ((dirtyFlags & 0x1840L) != 0) {
        TextViewBindingAdapter.setText(this.pieLabel, pulseValue);
    }
  }

  // a fieldId of 0 means the whole observed field changed
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each localFieldId is the id given to updateLiveDataRegistration in executeBindings, and the
    // case sets bit 1 shifted left by that id. For example, a pulse change arrives as id 6, sets
    // 0x40, and on the next pass reruns only the pulse block and pieLabel.
    switch (localFieldId) {
        // Returning true tells the framework that a rebind is needed. A nonzero fieldId returns
        // false and leaves the mask unchanged.
        case 0:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x1L;
              }
              return true;
            }
            return false;
        case 1:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x2L;
              }
              return true;
            }
            return false;
        case 2:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x4L;
              }
              return true;
            }
            return false;
        case 3:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x8L;
              }
              return true;
            }
            return false;
        case 4:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x10L;
              }
              return true;
            }
            return false;
        case 5:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x20L;
              }
              return true;
            }
            return false;
        case 6:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x40L;
              }
              return true;
            }
            return false;
        case 7:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x80L;
              }
              return true;
            }
            return false;
        case 8:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x100L;
              }
              return true;
            }
            return false;
        case 9:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x200L;
              }
              return true;
            }
            return false;
        case 10:
            if (fieldId == 0) {
              synchronized(this) {
                  mDirtyFlags |= 0x400L;
              }
              return true;
            }
            return false;
        // Ids above 10 are not registered by this class, so they are reported as not handled.
        default:
            return false;
    }
  }
}
