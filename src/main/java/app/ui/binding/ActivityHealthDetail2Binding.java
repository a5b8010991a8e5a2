/*
 * Binds a detail screen to a RecordPickerModel: four LiveData fields (unit, list state, level,
 * message) feed labels, wheels, a color bar and two visibility switches, and an included
 * item_stats2 binding shows a summary. Each source owns one bit of mDirtyFlags: 0x1 unit, 0x2 list
 * state, 0x4 summary, 0x8 level, 0x10 message, 0x20 view model, 0x40 full invalidation. Observers
 * and setVariable only set bits and request a rebind. executeBindings then takes and clears the
 * bits, recomputes just the groups whose masks match, re-registers their observers and writes the
 * views. Two ClickListener callbacks route button taps to onClick, which logs an event and acts on
 * the model.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.health.app.obvalin.libs.aide.view.HealthMateMarqueeTextView;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;
import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

import app.health.viewmodel.RecordPickerModel;
import app.health.viewmodel.SaveDataContinuation;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import strings.StringDecoder;
import androidx.appcompat.content.res.AppCompatResources;
import state.DialogEvent;
import bp.ListState;
import state.PressureLevel;
import common.AppContext;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventAction;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityHealthDetail2Binding extends DashboardBinding implements ClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // The layout has 32 binding slots; slot 3's container includes item_stats2, whose binding
    // lands in slot 14 and is cast to FiveTextBinding in the constructor.
    includedLayouts = new ViewDataBinding.IncludedLayouts(32);
    includedLayouts.setIncludes(3, new String[] {StringDecoder.decode("")}, new int[] {14}, new int[] {R.layout.item_stats2});
    // Slots 15 to 31 are views found only by id; they take part in no expression and are passed
    // straight to the superclass.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.first_card, 15);
    viewIdMap.put(R.id.view_682, 16);
    viewIdMap.put(R.id.view_230, 17);
    viewIdMap.put(R.id.view_6c9, 18);
    viewIdMap.put(R.id.view_6ca, 19);
    viewIdMap.put(R.id.view_68a, 20);
    viewIdMap.put(R.id.view_68b, 21);
    viewIdMap.put(R.id.view_6bc, 22);
    viewIdMap.put(R.id.view_6bd, 23);
    viewIdMap.put(R.id.view_2f7, 24);
    viewIdMap.put(R.id.view_2f2, 25);
    viewIdMap.put(R.id.view_2f6, 26);
    viewIdMap.put(R.id.view_233, 27);
    viewIdMap.put(R.id.info_container, 28);
    viewIdMap.put(R.id.second_card, 29);
    viewIdMap.put(R.id.divider, 30);
    viewIdMap.put(R.id.container, 31);
  }
  @NonNull
  public final HealthMateMarqueeTextView marqueeText2;
  @Nullable
  public final ClickListener mCallback1;
  @Nullable
  public final ClickListener mCallback2;

  /**
   * Starts with every bit set, so the binding reads as pending until the first executeBindings,
   * and invalidateAll then narrows it to 0x40.
   */
  public long mDirtyFlags = -1L;
  public ActivityHealthDetail2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns 32 objects indexed by the slot numbers used
    // below and in the static maps.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, includedLayouts, viewIdMap));
  }
  private ActivityHealthDetail2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[31]
        , (AppCompatButton) bindings[13]
        , (ConstraintLayout) bindings[0]
        , (CardView) bindings[15]
        , (CardView) bindings[29]
        , (AppCompatImageView) bindings[2]
        , (LinearLayout) bindings[28]
        , (FiveTextBinding) bindings[14]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[1]
        , (HealthMateMarqueeTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (HealthMateSmartColorBarView) bindings[10]
        , (View) bindings[30]
        , (HealthMateProWheelView) bindings[5]
        , (HealthMateProWheelView) bindings[6]
        , (HealthMateProWheelView) bindings[4]
        );
    // Clearing the layout-time tags on the bound views leaves the root's R.id.dataBinding tag as
    // the only tag this binding sets.
    this.actionButton.setTag(null);
    this.cardLayout.setTag(null);
    this.iconView.setTag(null);
    this.marqueeText2 = (HealthMateMarqueeTextView) bindings[12];
    this.marqueeText2.setTag(null);
    ((ConstraintLayout) bindings[3]).setTag(null);
    // includedSummary is the slot-14 binding handed to the superclass; registering it as contained
    // ties its rebinds to this binding.
    ViewDataBinding summaryBinding = this.includedSummary;
    if (summaryBinding != null) {
        // the included layout's containing binding
        this.setContainedBinding(summaryBinding);
    }
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    this.thirdLabel.setTag(null);
    this.marqueeText.setTag(null);
    this.valueText.setTag(null);
    this.colorBar.setTag(null);
    this.wheelOne.setTag(null);
    this.wheelTwo.setTag(null);
    this.wheelThree.setTag(null);
    // tag the root view with this binding
    root.setTag(R.id.dataBinding, this);
    // The second argument is the source id that onClick switches on: 1 goes to the icon, 2 to the
    // action button, as wired in executeBindings.
    mCallback1 = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    // Sets flag 0x40, which every group mask below contains, so the first pass reads all model
    // fields and installs both click listeners.
    invalidateAll();
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable id 4 is the view model; bit 0x20 is in all four group masks (0x61, 0x62, 0x68,
    // 0x70), so a new model makes each group re-read and re-register its LiveData.
    if (4 == variableId) {
      this.viewModel = (RecordPickerModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(4);
      requestRebind();
      return true;
    }
    return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 unit, 1 list state, 3 level,
    // 4 message, with slot 2 for the summary. Each handler sets its bit only for fieldId 0 and
    // returns true so that a rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeUnitLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeListStateLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeSummary((FiveTextBinding) object, fieldId);
      case 3 :
        return onChangeLevelLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 4 :
        return onChangeMessageLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUnitLiveData(androidx.lifecycle.MutableLiveData viewModelUnitLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeListStateLiveData(androidx.lifecycle.MutableLiveData viewModelListStateLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSummary(FiveTextBinding summary, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLevelLiveData(androidx.lifecycle.MutableLiveData viewModelLevelLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMessageLiveData(androidx.lifecycle.MutableLiveData viewModelMessageLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending work when the included summary binding has unapplied changes of its
    // own.
    if (this.includedSummary.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x40 rather than OR-ing, and invalidates the included binding as
        // well, so both are recomputed in full on the next pass.
        mDirtyFlags = 0x40L;
    }
      this.includedSummary.invalidateAll();

    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
      // A null view model makes either tap a no-op. Source 2 logs and launches the save coroutine
      // in the model's scope on the IO dispatcher. Source 1 posts the confirm value to
      // levelLiveData, which later fires the level observer (bit 0x8) and re-evaluates the marquee
      // visibility.
      switch(sourceId) {
        case 2: {
          RecordPickerModel viewModel = this.viewModel;
          if (viewModel != null) {
              EventLogger.log(EventCategory.DEFAULT, EventAction.CLICK, StringDecoder.decode(""), null);
              BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveDataContinuation(viewModel, null));
          }
          break;
        }
        case 1: {
          RecordPickerModel viewModel = this.viewModel;
          if (viewModel != null) {
              EventLogger.log(EventCategory.DEFAULT, EventAction.CLICK, StringDecoder.decode(""), null);
              viewModel.levelLiveData.postValue(DialogEvent.SHOW_CONFIRM.value);
          }
          break;
        }
      }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking the flags and zeroing them under the lock means a change that arrives during this
    // pass sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      RecordPickerModel viewModel = this.viewModel;
      // level at which the marquee text is shown
      int noticeLevel = (dirtyFlags & 0x68L) != 0 ? DialogEvent.SHOW_NOTICE.value : 0;
      String viewModelUnitLiveDataTitle = null;
      String viewModelUnitLiveDataValue = null;
      String viewModelUnitLiveDataUnit = null;
      int viewModelUnitLiveDataColor = 0;
      int viewModelListStateLiveDataFirst = 0;
      int viewModelListStateLiveDataSecond = 0;
      int viewModelListStateLiveDataThird = 0;
      String viewModelListStateLiveDataLabel = null;
      int actionIconVisibility = 0;
      int marqueeText2Visibility = 0;
      String viewModelMessageLiveDataValue = null;

      // 0x7b covers every bit except the summary's 0x4, so a summary-only change skips reading the
      // model and reaches only the included binding's executePendingBindings at the end.
      if ((dirtyFlags & 0x7bL) != 0) {

          if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelUnitLiveData = null;
                if (viewModel != null) {
                    // read viewModel.unitLiveData
                    viewModelUnitLiveData = viewModel.unitLiveData;
                }
                // Swaps the observer in slot 0 to the current LiveData, or drops it when the model
                // or field is null; the slot number matches case 0 of onFieldChange.
                updateLiveDataRegistration(0, viewModelUnitLiveData);

                PressureLevel viewModelUnitLiveDataGetValue = null;
                if (viewModelUnitLiveData != null) {
                    // read viewModel.unitLiveData.getValue()
                    viewModelUnitLiveDataGetValue = (PressureLevel) viewModelUnitLiveData.getValue();
                }

                // A missing value leaves the texts null and the color index 0, which are the
                // values written to the views.
                if (viewModelUnitLiveDataGetValue != null) {
                    viewModelUnitLiveDataTitle = viewModelUnitLiveDataGetValue.label();
                    viewModelUnitLiveDataValue = viewModelUnitLiveDataGetValue.range();
                    viewModelUnitLiveDataUnit = AppContext.getString(com.health.app.obvalin.R.string.unit_mmhg);
                    viewModelUnitLiveDataColor = viewModelUnitLiveDataGetValue.level;
                }
          }
          if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelListStateLiveData = null;
                if (viewModel != null) {
                    // read viewModel.listStateLiveData
                    viewModelListStateLiveData = viewModel.listStateLiveData;
                }
                updateLiveDataRegistration(1, viewModelListStateLiveData);

                ListState viewModelListStateLiveDataGetValue = null;
                if (viewModelListStateLiveData != null) {
                    // read viewModel.listStateLiveData.getValue()
                    viewModelListStateLiveDataGetValue = (ListState) viewModelListStateLiveData.getValue();
                }

                // A valid state hides the icon (8, GONE); a null state or an invalid one leaves it
                // at 0, VISIBLE, with the wheels at 0 and the label null.
                boolean viewModelListStateLiveDataHideAction = false;
                if (viewModelListStateLiveDataGetValue != null) {
                    viewModelListStateLiveDataFirst = viewModelListStateLiveDataGetValue.firstValue;
                    viewModelListStateLiveDataThird = viewModelListStateLiveDataGetValue.thirdValue;
                    viewModelListStateLiveDataSecond = viewModelListStateLiveDataGetValue.secondValue;
                    viewModelListStateLiveDataHideAction = viewModelListStateLiveDataGetValue.valid;
                    viewModelListStateLiveDataLabel = viewModelListStateLiveDataGetValue.label;
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelListStateLiveDataHideAction) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            actionIconVisibility = viewModelListStateLiveDataHideAction ? 8 : 0;
          }
          if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelLevelLiveData = null;
                if (viewModel != null) {
                    // read viewModel.levelLiveData
                    viewModelLevelLiveData = viewModel.levelLiveData;
                }
                updateLiveDataRegistration(3, viewModelLevelLiveData);

                // safeUnbox turns a null LiveData or null value into 0, so an empty level matches
                // only when the notice value is itself 0.
                boolean levelIsNotice = ViewDataBinding.safeUnbox(viewModelLevelLiveData != null ? (Integer) viewModelLevelLiveData.getValue() : null) == noticeLevel;
            if((dirtyFlags & 0x68L) != 0) {
                if(levelIsNotice) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The marquee text is VISIBLE (0) only when the level equals the notice value, and
            // GONE (8) otherwise.
            if(levelIsNotice) {
                    marqueeText2Visibility = 0;
            }
            else {
                    marqueeText2Visibility = 0x8;
            }
          }
          if ((dirtyFlags & 0x70L) != 0) {
                LiveData viewModelMessageLiveData = null;
                if (viewModel != null) {
                    // read viewModel.messageLiveData
                    viewModelMessageLiveData = viewModel.messageLiveData;
                }
                updateLiveDataRegistration(4, viewModelMessageLiveData);

                if (viewModelMessageLiveData != null) {
                    // read viewModel.messageLiveData.getValue()
                    viewModelMessageLiveDataValue = (String) viewModelMessageLiveData.getValue();
                }
          }
      }

    // The callbacks never change after construction, so listeners are set only on a full
    // invalidation.
    if (((dirtyFlags) & (0x40L)) != 0) {
        this.actionButton.setOnClickListener(mCallback2);
        this.iconView.setOnClickListener(mCallback1);
    }
    // The wheels do not follow field order: wheelOne gets secondValue, wheelTwo thirdValue and
    // wheelThree firstValue.
    if ((dirtyFlags & 0x62L) != 0) {
            this.iconView.setVisibility(actionIconVisibility);

            TextViewBindingAdapter.setText(this.thirdLabel, viewModelListStateLiveDataLabel);

            this.wheelOne.setSelectValue(viewModelListStateLiveDataSecond);

            this.wheelTwo.setSelectValue(viewModelListStateLiveDataThird);

            this.wheelThree.setSelectValue(viewModelListStateLiveDataFirst);
    }
    if ((dirtyFlags & 0x68L) != 0) {
            this.marqueeText2.setVisibility(marqueeText2Visibility);
    }
    if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, viewModelUnitLiveDataTitle);
            TextViewBindingAdapter.setText(this.marqueeText, viewModelUnitLiveDataValue);
            TextViewBindingAdapter.setText(this.valueText, viewModelUnitLiveDataUnit);
            this.colorBar.setSelectedIndex(viewModelUnitLiveDataColor);
    }
    if ((dirtyFlags & 0x70L) != 0) {
            AppCompatTextView messageView = this.secondLabel;
            messageView.setText(viewModelMessageLiveDataValue);
            Context context = messageView.getContext();
            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_message_mark);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so without setting
                // them to its minimum size the icon would take no space.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // the icon goes on the left for this message, on the right otherwise
                if (Intrinsics.areEqual(viewModelMessageLiveDataValue, AppContext.getString(R.string.note_labels_hint))) {
                    messageView.setCompoundDrawables(drawable, null, null, null);
                } else {
                    messageView.setCompoundDrawables(null, null, drawable, null);
                }
            }
    }
      // Runs every pass, whatever the flags, so the included summary applies its own pending
      // changes in the same frame.
      this.includedSummary.executePendingBindings();
  }

  @Override
  public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Gives the included binding the same lifecycle owner, so its LiveData observers start and
    // stop with this screen.
    super.setLifecycleOwner(lifecycleOwner);
    this.includedSummary.setLifecycleOwner(lifecycleOwner);
  }
}
