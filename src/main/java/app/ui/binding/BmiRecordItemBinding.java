/*
 * Binds one BMI record row: it shows the record's date, BMI value and category icon and label, and
 * opens the record screen on click. Setters store a variable, OR a bit into mDirtyFlags (1 view
 * model, 2 item, 4 everything) and request a rebind. executeBindings then takes and clears those
 * bits and updates only the views they cover.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.view.page.BMIRecordScreen;

import metrics.ImageInfo;
import strings.StringDecoder;
import app.model.BodyProfile;
import app.base.Navigator;
import util.ChartUtils;
import strings.StringDecoder;
import app.health.viewmodel.BmiHistoryModel;

public final class BmiRecordItemBinding extends ProfileHeaderBinding implements ClickListener.ClickHandler {
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 4.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final ConstraintLayout mboundView0;
   @Nullable
   public final ClickListener mCallback1;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Index 5 is mapped by id; the other slots are found through the layout's binding tags.
      ids.put(R.id.arrow_view, 5);
   }

   public BmiRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Collects the six views, indices 0 to 5, into the array that the private constructor casts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private BmiRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[4], (AppCompatTextView) bindings[2], (TextView) bindings[3]);
      AppCompatImageView iconView = (AppCompatImageView) bindings[1];
      AppCompatImageView arrowView = (AppCompatImageView) bindings[5];
      // Clearing the binding tags marks these views as already mapped.
      this.avatarImage.setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.nameText.setTag(null);
      this.ageText.setTag(null);
      this.genderText.setTag(null);
      // Stores this binding on the root so it can be looked up again from the view.
      root.setTag(R.id.dataBinding, this);
      this.mCallback1 = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Variable id 4 is the view model and id 3 is the item; any other id returns false so the
      // caller knows it was not accepted.
      if (4 == variableId) {
         this.setViewModel((BmiHistoryModel) variable);
      } else {
         if (3 != variableId) {
            return false;
         }
         this.setItem((BodyProfile) variable);
      }
      return true;
   }

   @Override
   public final void setItem(@Nullable BodyProfile item) {
      this.item = item;
      synchronized (this) {
         // Bit 2 falls inside the mask 6 in executeBindings, so a new item refreshes the row's
         // views.
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces any pending bits with 4 alone, which still covers the item views and also sets
         // the click listener.
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId) {
      BmiHistoryModel viewModel = this.viewModel;
      BodyProfile item = this.item;
      // With no view model nothing happens; the item is put in the extra even when it is null.
      if (viewModel != null) {
         Intent intent = new Intent();
         intent.putExtra(StringDecoder.decode(""), item);
         Navigator.navigate(viewModel, intent, BMIRecordScreen.class, 4);
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes the flags and zeroes them under the lock, so a setter that runs after this point
      // leaves its bit for the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      float bmi = 0.0F;
      int iconRes = 0;
      BodyProfile item = this.item;
      String description = null;
      String measuredDate = null;
      // Non-zero for an item change (2) or a full invalidate (4), but not for a view-model-only
      // change (1), because the view model is read only in onClick.
      long itemFlags = 6L & dirtyFlags;
      String bmiText;
      if (itemFlags != 0L) {
         ImageInfo category;
         if (item != null) {
            bmi = item.bmi();
            measuredDate = ChartUtils.formatDate(item.measuredAt, StringDecoder.decode(""));
            category = item.bmiCategory();
         } else {
            category = null;
         }
         // With a null item, bmi keeps its 0.0F default, so the text becomes "0.0" while the date
         // stays null.
         bmiText = String.valueOf(bmi);
         if (category != null) {
            iconRes = category.iconRes();
            description = category.label();
         }
      } else {
         bmiText = null;
      }
      if (itemFlags != 0L) {
         // The date goes to nameText, the category label to ageText and the BMI text to
         // genderText; with no category the icon resource is 0 and the label is null.
         this.avatarImage.setImageResource(iconRes);
         TextViewBindingAdapter.setText(this.nameText, measuredDate);
         TextViewBindingAdapter.setText(this.ageText, description);
         TextViewBindingAdapter.setText(this.genderText, bmiText);
      }
      // The click listener is attached only on a full invalidate, which the constructor triggers
      // once.
      if ((dirtyFlags & 4L) != 0L) {
         this.mboundView0.setOnClickListener(this.mCallback1);
      }
   }

   @Override
   public final void setViewModel(@Nullable BmiHistoryModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 1 is not in the mask 6, so this change updates no views.
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(4);
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning false means no field change ever marks the binding dirty.
      return false;
   }
}
