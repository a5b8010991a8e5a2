/*
 * Binds a result screen to a BSResultModel. Six LiveData sources (cards, selected record, status
 * level, two step flags, history items) and the included layout's binding are observed as local
 * fields, and each change sets its own dirty bit. executeBindings snapshots and clears the bits,
 * then re-reads and re-registers only the sources whose bit, the view-model bit or the
 * invalidate-all bit is set, and writes the matching views. Clicks from three ClickListener ids
 * route through onClick to the view model. The included binding shares the lifecycle owner,
 * invalidation and pending state, and it runs at the end of every pass.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import app.base.Navigator;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import strings.StringDecoder;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;

import java.util.List;

import chart.BsLevel;
import app.model.ListItem;
import app.health.viewmodel.BSResultModel;

public final class FragmentReportDetail2Binding extends AbstractDetailBinding implements ClickListener.ClickHandler {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(28);
   @Nullable
   public static final SparseIntArray viewsWithIds;
   /**
    * Bits: 1 cards, 2 selected record, 4 status level, 8 stepFourLive, 16 included binding, 32
    * history items, 64 stepFiveLive, 128 view model, 256 invalidate all.
    */
   public long dirtyFlags;
   @NonNull
   public final AppCompatTextView hintText;
   @NonNull
   public final AppCompatTextView emptyText;
   @NonNull
   public final View selectArea;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatImageView levelIcon;
   @NonNull
   public final AppCompatTextView levelText;
   @NonNull
   public final AppCompatTextView noteText;
   /**
    * These handlers are built once in the constructor; the id each one is given picks its branch
    * in onClick.
    */
   @Nullable
   public final ClickListener selectListener;
   @Nullable
   public final ClickListener closeListener;
   @Nullable
   public final ClickListener finishListener;

   static {
      // Registers the one include: inside the view at slot 2, the root of R.layout.view_svga_card
      // becomes slot 20, where mapBindings places its binding.
      includes.setIncludes(2, new String[]{strings.StringDecoder.decode("")}, new int[]{20}, new int[]{R.layout.view_svga_card});
      // Views without a binding tag are found by id and placed in slots 21 to 27.
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.bar_chart, 21);
      viewsWithIds.put(R.id.header_button, 22);
      viewsWithIds.put(R.id.content_wrapper, 23);
      viewsWithIds.put(R.id.chart_pie, 24);
      viewsWithIds.put(R.id.extra_button, 25);
      viewsWithIds.put(R.id.arrow_view, 26);
      viewsWithIds.put(R.id.extra_text, 27);
   }

   public FragmentReportDetail2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills all 28 slots in one walk of the view tree, using includes and
      // viewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
   }

   private FragmentReportDetail2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 20 holds the included layout's binding rather than a view, and it is passed to the
      // base as its include.
      super(bindingComponent, root, (AppCompatButton)bindings[19], (CheckBox)bindings[16], (LineChart)bindings[21], (PieChart)bindings[24], (ConstraintLayout)bindings[13], (HealthMateSmartColorBarView)bindings[6], (FrameLayout)bindings[23], (LinearContainerBinding)bindings[20], (LinearLayout)bindings[7], (LinearLayout)bindings[10], (RecyclerView)bindings[18], (RecyclerView)bindings[9], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[1]);
      // Set to all ones here; invalidateAll at the end narrows the flags to bit 256 and schedules
      // the first pass.
      this.dirtyFlags = -1L;
      // these views have no fields; the casts still check the layout's view types
      AppCompatButton primaryButton = (AppCompatButton)bindings[22];
      AppCompatButton secondaryButton = (AppCompatButton)bindings[25];
      AppCompatImageView iconView = (AppCompatImageView)bindings[26];
      AppCompatTextView labelText = (AppCompatTextView)bindings[27];
      this.buttonSave.setTag((Object)null);
      this.checkBox.setTag((Object)null);
      this.clMain.setTag((Object)null);
      this.colorBar.setTag((Object)null);
      ViewDataBinding included = this.include;
      if (included != null) {
         // Records this binding as the container of the included binding.
         this.setContainedBinding(included);
      }
      this.layoutFooter.setTag((Object)null);
      this.layoutTrend.setTag((Object)null);
      ((LinearLayoutCompat)bindings[0]).setTag((Object)null);
      this.hintText = (AppCompatTextView)bindings[11];
      this.hintText.setTag((Object)null);
      this.emptyText = (AppCompatTextView)bindings[12];
      this.emptyText.setTag((Object)null);
      this.selectArea = (View)bindings[17];
      this.selectArea.setTag((Object)null);
      ((LinearLayoutCompat)bindings[2]).setTag((Object)null);
      this.titleText = (AppCompatTextView)bindings[3];
      this.titleText.setTag((Object)null);
      this.levelIcon = (AppCompatImageView)bindings[4];
      this.levelIcon.setTag((Object)null);
      this.levelText = (AppCompatTextView)bindings[5];
      this.levelText.setTag((Object)null);
      this.noteText = (AppCompatTextView)bindings[8];
      this.noteText.setTag((Object)null);
      this.list.setTag((Object)null);
      this.listRange.setTag((Object)null);
      this.tvTitle.setTag((Object)null);
      this.tvTrendValue.setTag((Object)null);
      this.tvValue.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Ids 1 to 3 match the branches of onClick: 2 goes on the selection area, 1 on tvValue and 3
      // on the save button, as wired in executeBindings.
      this.selectListener = new ClickListener(this, 2);
      this.closeListener = new ClickListener(this, 1);
      this.finishListener = new ClickListener(this, 3);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included binding counts as pending here too, since this binding runs
      // it at the end of each pass.
      if (this.include.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Only bit 256 is set, and every mask in executeBindings contains it, so the next pass
         // reads every source and writes every view.
         this.dirtyFlags = 256L;
      }

      // The included binding is invalidated as well, so its own views are redone on the same pass.
      this.include.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId) {
      // Ids 1 and 3 both close the screen through the view model as a Navigator; id 2 acts on the
      // selected record; other ids and a null view model do nothing.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               Navigator navigator = this.viewModel;
               if (navigator != null) {
                  navigator.closeScreen(null);
               }
            }
         } else {
            BSResultModel viewModel = this.viewModel;
            if (viewModel != null) {
               ListItem selected = viewModel.selectedRecordLiveData.getValue();
               // An enabled selected record is toggled; a null or disabled record sets
               // loadingLiveData to true instead.
               if (selected != null && selected.enabled) {
                  viewModel.toggleSelectedRecord();
               } else {
                  viewModel.loadingLiveData.setValue(Boolean.TRUE);
               }
            }
         }
      } else {
         Navigator navigator = this.viewModel;
         if (navigator != null) {
            navigator.closeScreen(null);
         }
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each local field id maps to one dirty bit. Only fieldId 0, a whole-value change, is
      // accepted; any other id leaves the flags alone and returns false, so no rebind follows.
      boolean handled = true;
      switch(localFieldId) {
      case 0: {
         androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
         } else {
            handled = false;
         }

         return handled;
      }
      case 1: {
         androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
         } else {
            handled = false;
         }

         return handled;
      }
      case 2: {
         androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
         } else {
            handled = false;
         }

         return handled;
      }
      case 3: {
         androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
         } else {
            handled = false;
         }

         return handled;
      }
      case 4: {
         // Bit 16 comes from the included binding; no mask in executeBindings tests it, and the
         // included views are refreshed by the executePendingBindings call at the end of each
         // pass.
         LinearContainerBinding binding = (LinearContainerBinding)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 16L;
            }
         } else {
            handled = false;
         }

         return handled;
      }
      case 5: {
         androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 32L;
            }
         } else {
            handled = false;
         }

         return handled;
      }
      case 6: {
         androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 64L;
            }
         } else {
            handled = false;
         }

         return handled;
      }
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled;
      // Id 4 sets bit 128, which every source mask contains, so a new view model re-registers all
      // six LiveData and rewrites their views.
      if (4 == variableId) {
         this.viewModel = (BSResultModel)value;
         synchronized(this) {
            this.dirtyFlags |= 128L;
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
   public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
      // Forwarding the owner lets the included binding's LiveData observers follow the same
      // lifecycle.
      super.setLifecycleOwner(owner);
      this.include.setLifecycleOwner(owner);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the flags under the lock means a change that arrives during the
         // pass sets fresh bits and is handled by the next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BSResultModel viewModel = this.viewModel;
      boolean checked;
      int barValue;
      int levelIconRes;
      boolean firstVisible;
      int emptyVisibility;
      String levelLabel;
      String trendValue;
      String rangeValue;
      List items;
      List historyItems;
      boolean secondVisible;
      // 0x1ef is every source bit plus 128 and 256, skipping only 16; when none of these is set,
      // all locals take the defaults in the else branch.
      if ((0x1efL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x181L) != 0L) {
            LiveData itemsData;
            if (viewModel != null) {
               itemsData = viewModel.cards;
            } else {
               itemsData = null;
            }
            // Re-registering local field 0 on the current LiveData moves the observer when the
            // view model changes, and a null source drops it.
            this.updateLiveDataRegistration(0, itemsData);
            if (itemsData != null) {
               items = (List)itemsData.getValue();
            } else {
               items = null;
            }
         } else {
            items = null;
         }

         if ((dirtyFlags & 0x182L) != 0L) {
            LiveData selectedData;
            if (viewModel != null) {
               selectedData = viewModel.selectedRecordLiveData;
            } else {
               selectedData = null;
            }
            this.updateLiveDataRegistration(1, selectedData);
            ListItem selected;
            if (selectedData != null) {
               selected = (ListItem)selectedData.getValue();
            } else {
               selected = null;
            }
            // A selected record gives the checkbox state and a formatted hour and minute; with no
            // record the box is unchecked and both texts are set to null.
            if (selected != null) {
               trendValue = util.ChartUtils.formatTime(selected.hour, selected.minute);
               rangeValue = null;
               checked = selected.enabled;
            } else {
               checked = false;
               trendValue = null;
               rangeValue = null;
            }
         } else {
            checked = false;
            trendValue = null;
            rangeValue = null;
         }

         if ((dirtyFlags & 0x184L) != 0L) {
            LiveData levelData;
            if (viewModel != null) {
               levelData = viewModel.statusLiveData;
            } else {
               levelData = null;
            }
            this.updateLiveDataRegistration(2, levelData);
            BsLevel level;
            if (levelData != null) {
               level = (BsLevel)levelData.getValue();
            } else {
               level = null;
            }
            // The level's getLevel value becomes the colour bar index, and the same level supplies
            // the icon resource and label; a null level gives index 0, resource 0 and no label.
            if (level != null) {
               barValue = level.getLevel();
               levelIconRes = level.iconRes;
               levelLabel = level.label();
            } else {
               levelIconRes = 0;
               levelLabel = null;
               barValue = 0;
            }
         } else {
            levelIconRes = 0;
            levelLabel = null;
            barValue = 0;
         }

         if ((dirtyFlags & 0x188L) != 0L) {
            LiveData firstHiddenData;
            if (viewModel != null) {
               firstHiddenData = viewModel.stepFourLive;
            } else {
               firstHiddenData = null;
            }
            this.updateLiveDataRegistration(3, firstHiddenData);
            // The LiveData holds a hidden flag, so the footer is shown when the value is false or
            // null; a true value gives firstVisible false.
            firstVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(firstHiddenData != null ? (Boolean)firstHiddenData.getValue() : null));
         } else {
            firstVisible = false;
         }

         // Bit 32 affects only listRange, which is filled from historyItems.
         if ((dirtyFlags & 0x1a0L) != 0L) {
            LiveData historyData;
            if (viewModel != null) {
               historyData = viewModel.historyItems;
            } else {
               historyData = null;
            }
            this.updateLiveDataRegistration(5, historyData);
            if (historyData != null) {
               historyItems = (List)historyData.getValue();
            } else {
               historyItems = null;
            }
         } else {
            historyItems = null;
         }

         if ((dirtyFlags & 0x1c0L) != 0L) {
            LiveData secondHiddenData;
            if (viewModel != null) {
               secondHiddenData = viewModel.stepFiveLive;
            } else {
               secondHiddenData = null;
            }
            this.updateLiveDataRegistration(6, secondHiddenData);
            secondVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(secondHiddenData != null ? (Boolean)secondHiddenData.getValue() : null));
         } else {
            secondVisible = false;
         }

         // records is a plain list read only when the view model changes or on invalidate-all, so
         // a change to it alone triggers no rebind.
         long viewModelDirty = dirtyFlags & 0x180L;
         if (viewModelDirty != 0L) {
            List<ListItem> entries;
            if (viewModel != null) {
               entries = viewModel.records;
            } else {
               entries = null;
            }
            boolean hasEntries;
            // A null or empty list counts as no entries and leaves the empty-state views visible
            // (0); three records, for example, give 8.
            if ((entries != null ? entries.size() : 0) > 0) {
               hasEntries = true;
            } else {
               hasEntries = false;
            }
            if (viewModelDirty != 0L) {
               dirtyFlags |= hasEntries ? 1024L : 512L;
            }
            // the empty-state views are gone (8) while there are entries
            if (hasEntries) {
               emptyVisibility = 8;
            } else {
               emptyVisibility = 0;
            }
         } else {
            emptyVisibility = 0;
         }
      } else {
         // These defaults serve a pass where only bit 16 is set, and none of them is written,
         // since every write below is guarded by a mask that such a pass does not match.
         emptyVisibility = 0;
         items = null;
         checked = false;
         firstVisible = false;
         rangeValue = null;
         levelIconRes = 0;
         trendValue = null;
         levelLabel = null;
         barValue = 0;
         secondVisible = false;
         historyItems = null;
      }

      // Listeners and fixed texts depend on no data, so they are written only on invalidate-all.
      if ((dirtyFlags & 0x100L) != 0L) {
         this.buttonSave.setOnClickListener(this.finishListener);
         AppCompatTextView hintView = this.hintText;
         Resources resources = hintView.getResources();
         Object[] formatArgs = new Object[1];
         formatArgs[0] = this.hintText.getResources().getString(R.string.card_name_blood_sugar);
         // The card_name_blood_sugar string is formatted into kind_summary; kind_trend and
         // card_chart_note below take the same argument.
         TextViewBindingAdapter.setText(hintView, resources.getString(R.string.kind_summary, formatArgs));
         this.selectArea.setOnClickListener(this.selectListener);
         AppCompatTextView titleView = this.titleText;
         TextViewBindingAdapter.setText(titleView,
                 titleView.getResources().getString(R.string.kind_trend, this.titleText.getResources().getString(R.string.card_name_blood_sugar)));
         AppCompatTextView noteView = this.noteText;
         TextViewBindingAdapter.setText(noteView,
                 noteView.getResources().getString(R.string.card_chart_note, this.noteText.getResources().getString(R.string.card_name_blood_sugar)));
         this.tvValue.setOnClickListener(this.closeListener);
      }

      // The selected-record outputs go to the checkbox and both texts together whenever bit 2, 128
      // or 256 is set.
      if ((0x182L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
         TextViewBindingAdapter.setText(this.tvTitle, rangeValue);
         TextViewBindingAdapter.setText(this.tvTrendValue, trendValue);
      }

      if ((0x180L & dirtyFlags) != 0L) {
         // clMain and emptyText share one visibility value, so they show and hide together.
         this.clMain.setVisibility(emptyVisibility);
         this.emptyText.setVisibility(emptyVisibility);
      }

      if ((dirtyFlags & 0x184L) != 0L) {
         this.colorBar.setSelectedIndex(barValue);
         this.levelIcon.setImageResource(levelIconRes);
         TextViewBindingAdapter.setText(this.levelText, levelLabel);
      }

      // The footer follows stepFourLive and the trend layout follows stepFiveLive, each only when
      // its own bit, 128 or 256 is set.
      if ((dirtyFlags & 0x188L) != 0L) {
         CommonBindings.setVisible(this.layoutFooter, firstVisible);
      }

      if ((0x1c0L & dirtyFlags) != 0L) {
         CommonBindings.setVisible(this.layoutTrend, secondVisible);
      }

      // A null list from a missing view model or LiveData is passed straight to setItems.
      if ((0x181L & dirtyFlags) != 0L) {
         CommonBindings.setItems(this.list, items);
      }

      if ((dirtyFlags & 0x1a0L) != 0L) {
         CommonBindings.setItems(this.listRange, historyItems);
      }

      // Runs the included binding's pending work on every pass, whatever bits were set here.
      this.include.executePendingBindings();
   }
}
