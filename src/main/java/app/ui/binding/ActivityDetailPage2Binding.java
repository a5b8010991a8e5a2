/*
 * Binds a ResultPickerViewModel to two wheels, a color bar, two selectable text views, an icon and
 * several texts. The model's selectedResult and visible LiveData are observed as local fields 0
 * and 1, and their changes set dirty bits 1 and 2. Setting the model sets bit 4, and invalidateAll
 * sets bit 8. executeBindings reads and clears those bits and refreshes only the view groups whose
 * masks they touch. Three click listeners route back to onClick, which either changes the selected
 * profile's kind or saves it.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.health.app.obvalin.libs.aide.view.HealthMateMarqueeTextView;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;
import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

import types.ActionKind;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import metrics.ImageInfo;
import metrics.ProfileKind;
import alert.AlertCardManager;
import common.AppContext;
import core.CachedValue;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;
import app.model.BodyProfile;
import strings.StringDecoder;
import sync.UserDataSyncManager;
import app.health.viewmodel.ResultPickerViewModel;

/**
 * Implements the click handler interface so the three ClickListener instances can call back into
 * onClick with their source id.
 */
public final class ActivityDetailPage2Binding extends WheelPickerBinding implements ClickListener.ClickHandler {
   /**
    * Views with no binding are found by id and placed in slots 11 to 21. Slots 0 to 10 hold the
    * eleven views that do have bindings, the ones whose tags are cleared in the constructor.
    */
   @Nullable
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   /**
    * Bits: 1 means selectedResult changed, 2 means visible changed, 4 means the view model was
    * replaced and 8 means a full invalidation. The starting -1 is replaced by 8 in the
    * constructor.
    */
   public long dirtyFlags = -1L;
   @Nullable
   public final ClickListener clickListener1;
   @Nullable
   public final ClickListener clickListener2;
   @Nullable
   public final ClickListener clickListener3;

   static {
      viewIdIndex.put(R.id.scroll_view, 11);
      viewIdIndex.put(R.id.content_layout_2, 12);
      viewIdIndex.put(R.id.label_view3, 13);
      viewIdIndex.put(R.id.label_view4, 14);
      viewIdIndex.put(R.id.label_view1, 15);
      viewIdIndex.put(R.id.label_view2, 16);
      viewIdIndex.put(R.id.image_view3, 17);
      viewIdIndex.put(R.id.image_view2, 18);
      viewIdIndex.put(R.id.info_container, 19);
      viewIdIndex.put(R.id.divider, 20);
      viewIdIndex.put(R.id.container, 21);
   }

   public ActivityDetailPage2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are 22 slots; the ids listed in viewIdIndex fill 11 to 21.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdIndex));
   }

   private ActivityDetailPage2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (LinearLayout) bindings[21], (AppCompatButton) bindings[10], (ConstraintLayout) bindings[0], (HealthMateSmartColorBarView) bindings[9], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1],
            (HealthMateMarqueeTextView) bindings[7], (AppCompatTextView) bindings[8], (View) bindings[20], (HealthMateProWheelView) bindings[6], (HealthMateProWheelView) bindings[5]);
      LinearLayout linearLayout = (LinearLayout) bindings[21];
      AppCompatButton confirmButton = (AppCompatButton) bindings[10];
      ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
      ConstraintLayout contentLayout = (ConstraintLayout) bindings[12];
      HealthMateSmartColorBarView colorBar = (HealthMateSmartColorBarView) bindings[9];
      AppCompatImageView imageView = (AppCompatImageView) bindings[2];
      AppCompatImageView imageView2 = (AppCompatImageView) bindings[18];
      AppCompatImageView imageView3 = (AppCompatImageView) bindings[17];
      LinearLayout linearLayout2 = (LinearLayout) bindings[19];
      NestedScrollView scrollView = (NestedScrollView) bindings[11];
      AppCompatTextView textView = (AppCompatTextView) bindings[4];
      TextView labelView1 = (TextView) bindings[15];
      TextView labelView2 = (TextView) bindings[16];
      AppCompatTextView textView2 = (AppCompatTextView) bindings[3];
      AppCompatTextView textView3 = (AppCompatTextView) bindings[1];
      HealthMateMarqueeTextView marqueeView = (HealthMateMarqueeTextView) bindings[7];
      AppCompatTextView textView4 = (AppCompatTextView) bindings[8];
      TextView labelView3 = (TextView) bindings[13];
      TextView labelView4 = (TextView) bindings[14];
      // The views in slots 0 to 10 carry bindings, and their layout tags are cleared once mapped;
      // the root is tagged with this binding instead.
      this.confirmButton.setTag(null);
      this.rootLayout.setTag(null);
      this.colorBar.setTag(null);
      this.iconView.setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      this.valueView.setTag(null);
      this.marqueeText.setTag(null);
      this.unitView.setTag(null);
      this.leftWheel.setTag(null);
      this.rightWheel.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Source ids: 2 goes on titleView, 3 on confirmButton and 1 on subtitleView, matching where
      // executeBindings attaches them.
      this.clickListener1 = new ClickListener(this, 2);
      this.clickListener2 = new ClickListener(this, 3);
      this.clickListener3 = new ClickListener(this, 1);
      // Sets the flags to 8, so the first pass attaches the listeners and fills both view groups.
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // Id 4 replaces the view model. Bit 4 is set, so both view groups refresh and the LiveData
      // registrations move to the new model's fields on the next pass.
      if (4 == variableId) {
         this.mViewModel = (ResultPickerViewModel) variable;
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
         this.notifyPropertyChanged(4);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns 8 rather than OR-ing. Bit 8 is in both masks, 0xd and 0xe, and also gates the
         // listeners, so the next pass refreshes everything.
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   // Source ids 1 and 2 select a kind, 3 confirms the selected result.
   @Override
   public final void onClick(int sourceId) {
      // Any other source id falls through every branch and does nothing. Each branch also does
      // nothing without a view model or a selected profile.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               ResultPickerViewModel viewModel = this.mViewModel;
               if (viewModel != null) {
                  String eventName = StringDecoder.decode("");
                  EventCategory category = EventCategory.DEFAULT;
                  EventAction eventAction = EventAction.DEFAULT;
                  // The event is logged before the profile is checked, so it is recorded even when
                  // no result is selected.
                  EventLogger.log(category, eventAction, eventName, null);
                  BodyProfile profile = viewModel.selectedResult.getValue();
                  if (profile != null) {
                     // Stamps the moment of confirmation on the profile before it is inserted.
                     profile.measuredAt = System.currentTimeMillis();
                     UserDataSyncManager.Companion.getInstance().bmiRecords.dao.insert(profile);
                     // Stores the save time in a CachedValue whose default when unset is
                     // Long.MIN_VALUE.
                     CachedValue<Long> lastSaved = CachedValue.create(AppContext.INSTANCE,
                           StringDecoder.decode(""), Long.MIN_VALUE);
                     long currentTimeMillis = System.currentTimeMillis();
                     lastSaved.set(currentTimeMillis);
                     // After the insert, posts a BMI action event on the default EventBus and
                     // starts the alert card sync. It then signals confirmation through postValue,
                     // which delivers on the main thread later rather than at once.
                     EventBus.getDefault().post(new ActionEvent(ActionKind.BMI, true));
                     AlertCardManager.Companion.getInstance().startSync();
                     viewModel.confirmed.postValue(Boolean.TRUE);
                  }
               }
            }
         } else {
            ResultPickerViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
               ProfileKind source = ProfileKind.SECONDARY;
               if (source != null) {
                  int kind = source.value;
                  BodyProfile profile = viewModel.selectedResult.getValue();
                  if (profile != null) {
                     // The kind is changed on the same object and set back into the LiveData.
                     // setValue notifies observers even for the same instance, so this binding
                     // gets bit 1 and re-marks titleView and subtitleView.
                     profile.kind = kind;
                     viewModel.selectedResult.setValue(profile);
                  }
               }
            }
         }
      } else {
         ResultPickerViewModel viewModel = this.mViewModel;
         if (viewModel != null) {
            ProfileKind source = ProfileKind.PRIMARY;
            if (source != null) {
               int kind = source.value;
               BodyProfile profile = viewModel.selectedResult.getValue();
               if (profile != null) {
                  profile.kind = kind;
                  viewModel.selectedResult.setValue(profile);
               }
            }
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The flags are copied and cleared under the lock, so a change arriving during the pass
         // sets fresh bits and schedules another pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ResultPickerViewModel viewModel = this.mViewModel;
      // 0xd covers bits 1, 4 and 8, the selected-result group. For example, a selectedResult
      // change alone (1) gives 1 & 0xd = 1 but 1 & 0xe = 0. Only the color bar, the two selectors,
      // the two texts and the wheels then refresh.
      long resultFlags = dirtyFlags & 0xdL;
      int secondaryValue;
      int primaryValue;
      if (resultFlags != 0L) {
         secondaryValue = ProfileKind.SECONDARY.value;
         primaryValue = ProfileKind.PRIMARY.value;
      } else {
         secondaryValue = 0;
         primaryValue = 0;
      }
      int weight;
      boolean secondarySelected;
      boolean primarySelected;
      String description;
      String visibilityText;
      int height;
      String label;
      int closeVisibility;
      int categoryIndex;
      if ((0xfL & dirtyFlags) != 0L) {
         if (resultFlags != 0L) {
            LiveData selectedResult;
            if (viewModel != null) {
               selectedResult = viewModel.selectedResult;
            } else {
               selectedResult = null;
            }
            // Observes selectedResult as local field 0, dropping any earlier registration; a null
            // model passes null and unregisters.
            this.updateLiveDataRegistration(0, selectedResult);
            BodyProfile profile;
            if (selectedResult != null) {
               profile = (BodyProfile) selectedResult.getValue();
            } else {
               profile = null;
            }
            int kind;
            ImageInfo category;
            // With no profile, the wheels go to 0, the color bar to index 0, and both texts are
            // cleared.
            if (profile != null) {
               weight = profile.weight;
               height = profile.height;
               kind = profile.kind;
               categoryIndex = profile.categoryIndex();
               category = profile.bmiCategory();
            } else {
               height = 0;
               category = null;
               weight = 0;
               kind = 0;
               categoryIndex = 0;
            }
            // A selector is marked selected when the profile's kind equals that ProfileKind's
            // value. titleView tracks SECONDARY and subtitleView tracks PRIMARY.
            secondarySelected = kind == secondaryValue;
            primarySelected = kind == primaryValue;
            if (category != null) {
               // The marquee text and unitView both show the category's label.
               description = category.label();
               label = category.label();
            } else {
               label = null;
               description = null;
            }
         } else {
            secondarySelected = false;
            primarySelected = false;
            height = 0;
            label = null;
            weight = 0;
            description = null;
            categoryIndex = 0;
         }
         // 0xe covers bits 2, 4 and 8, the visibility group.
         long visibleFlags = dirtyFlags & 0xeL;
         if (visibleFlags != 0L) {
            LiveData visible;
            if (viewModel != null) {
               visible = viewModel.visible;
            } else {
               visible = null;
            }
            this.updateLiveDataRegistration(1, visible);
            // safeUnbox turns a null LiveData value into false.
            boolean isVisible = ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
            if (visibleFlags != 0L) {
               dirtyFlags |= isVisible ? 32L : 16L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. When visible is true, iconView is hidden and
            // valueView shows action_hide; otherwise iconView shows and the text is action_show.
            closeVisibility = isVisible ? 8 : 0;
            if ((dirtyFlags & 0xeL) != 0L) {
               dirtyFlags |= isVisible ? 128L : 64L;
            }
            // The resources are taken from valueView, the view that shows this text.
            visibilityText = this.valueView.getResources().getString(isVisible ? R.string.action_hide : R.string.action_show);
         } else {
            closeVisibility = 0;
            visibilityText = null;
         }
      } else {
         height = 0;
         secondarySelected = false;
         primarySelected = false;
         categoryIndex = 0;
         closeVisibility = 0;
         label = null;
         weight = 0;
         description = null;
         visibilityText = null;
      }
      // The listeners never change, so they are attached only on a full invalidation (bit 8).
      if ((dirtyFlags & 8L) != 0L) {
         this.confirmButton.setOnClickListener(this.clickListener2);
         this.titleView.setOnClickListener(this.clickListener1);
         this.subtitleView.setOnClickListener(this.clickListener3);
      }
      if ((dirtyFlags & 0xdL) != 0L) {
         this.colorBar.setSelectedIndex(categoryIndex);
         this.titleView.setSelected(secondarySelected);
         this.subtitleView.setSelected(primarySelected);
         TextViewBindingAdapter.setText(this.marqueeText, description);
         TextViewBindingAdapter.setText(this.unitView, label);
         this.leftWheel.setSelectValue(height);
         this.rightWheel.setSelectValue(weight);
      }
      if ((dirtyFlags & 0xeL) != 0L) {
         this.iconView.setVisibility(closeVisibility);
         TextViewBindingAdapter.setText(this.valueView, visibilityText);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0 is selectedResult and 1 is visible; fieldId 0 is the whole-value change a
      // LiveData reports. Returning true makes the framework schedule a rebind, while any other
      // local field or fieldId returns false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }
         androidx.lifecycle.MutableLiveData visible = (androidx.lifecycle.MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      androidx.lifecycle.MutableLiveData selectedResult = (androidx.lifecycle.MutableLiveData) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}
