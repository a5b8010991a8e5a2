/*
 * Binds a HeartStatusModel's fourteen LiveData fields onto a detail layout: eight strings go into
 * text views, five booleans set view visibility and one list goes to a RecyclerView. setVariable
 * stores the model, onFieldChange records which LiveData fired, and executeBindings reads the
 * dirty bits and then re-reads and rewrites only the fields and views those bits select. All three
 * share mDirtyFlags, which they read and write only under the binding's own lock so that
 * notifications and a running pass cannot lose each other's bits. The constructor depends on
 * mapBindings having filled the view array first, since every view field is taken from it by slot.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.HeartStatusModel;

import java.util.List;

public final class ItemDetailBinding extends MeasureHistoryBaseBinding {
    /**
     * Maps the layout ids of id-only views to slots 15 through 34 of the array that mapBindings
     * returns; slots 0 to 14 hold the views the constructor binds.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body_text, 15);
        sViewsWithIds.put(R.id.view_444, 16);
        sViewsWithIds.put(R.id.view_6b9, 17);
        sViewsWithIds.put(R.id.view_6b8, 18);
        sViewsWithIds.put(R.id.view_6b7, 19);
        sViewsWithIds.put(R.id.view_2f1, 20);
        sViewsWithIds.put(R.id.footer_layout, 21);
        sViewsWithIds.put(R.id.view_2d9, 22);
        sViewsWithIds.put(R.id.view_66b, 23);
        sViewsWithIds.put(R.id.empty_layout, 24);
        sViewsWithIds.put(R.id.view_2da, 25);
        sViewsWithIds.put(R.id.view_66d, 26);
        sViewsWithIds.put(R.id.dots_layout, 27);
        sViewsWithIds.put(R.id.hero_image, 28);
        sViewsWithIds.put(R.id.view_6bf, 29);
        sViewsWithIds.put(R.id.detail_layout, 30);
        sViewsWithIds.put(R.id.view_2d8, 31);
        sViewsWithIds.put(R.id.view_668, 32);
        sViewsWithIds.put(R.id.view_69d, 33);
        sViewsWithIds.put(R.id.action_button_4, 34);
    }
    
    /**
     * Shows the model's statusText, rewritten when mask 0xc008 is dirty.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAuthor;
    
    /**
     * Shown when isRefreshing holds true; a false or null value, or no model, leaves it GONE.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tvCategory;
    
    /**
     * Shows the model's valueText, rewritten when mask 0xe000 is dirty.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDate;
    
    /**
     * Shows the model's footerText, rewritten when mask 0xc100 is dirty.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDescription;
    
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tvPrice;
    
    /**
     * A text view that shows the model's unitText, rewritten when mask 0xd000 is dirty.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView layoutActions;
    
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutDetails;
    
    /**
     * Shows the model's dateText, rewritten when mask 0xc080 is dirty.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView layoutFooter;
    
    /**
     * Shows the model's hintText, rewritten when mask 0xc400 is dirty.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView layoutSummary;
    
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tvStatus;
    
    /**
     * Shows the model's titleText, rewritten when mask 0xc200 is dirty.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
    
    /**
     * Shows the model's subtitleText, rewritten when mask 0xc002 is dirty.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    
    // Bits 0x1..0x2000 mark the observed fields, 0x4000 the view model, 0x8000 a full rebind.
    public long mDirtyFlags = -1L;
    
    /**
     * Scans the inflated tree once with mapBindings into a 35-slot array, indexes 0 to 34, the top
     * index matching the highest slot in sViewsWithIds, and hands it to the private constructor.
     */
    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, null, sViewsWithIds));
    }
    
    /**
     * Passes seven views to the base class by fixed slot, then casts and stores the rest; a slot
     * holding a view of another type fails at its cast with ClassCastException.
     */
    private ItemDetailBinding(DataBindingComponent bindingComponent, View view, Object[] object) {
        super(bindingComponent, view,
            (AppCompatButton) object[34]
            , (LinearLayoutCompat) object[30]
            , (LinearLayoutCompat) object[21]
            , (LinearLayoutCompat) object[24]
            , (ConstraintLayout) object[1]
            , (LinearLayoutCompat) object[27]
            , (RecyclerView) object[14]
        );
        
        // Clearing each bound view's tag removes the marker mapBindings used to find it, leaving
        // the plain tag free for other code.
        this.eventsLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) object[0]).setTag(null);
        this.tvAuthor = (androidx.appcompat.widget.AppCompatTextView) object[10];
        this.tvAuthor.setTag(null);
        this.tvCategory = (androidx.appcompat.widget.LinearLayoutCompat) object[11];
        this.tvCategory.setTag(null);
        this.tvDate = (androidx.appcompat.widget.AppCompatTextView) object[12];
        this.tvDate.setTag(null);
        this.tvDescription = (androidx.appcompat.widget.AppCompatTextView) object[13];
        this.tvDescription.setTag(null);
        this.tvPrice = (androidx.appcompat.widget.LinearLayoutCompat) object[2];
        this.tvPrice.setTag(null);
        this.tvSubtitle = (androidx.appcompat.widget.AppCompatTextView) object[3];
        this.tvSubtitle.setTag(null);
        this.layoutActions = (androidx.appcompat.widget.AppCompatTextView) object[4];
        this.layoutActions.setTag(null);
        this.layoutDetails = (androidx.appcompat.widget.LinearLayoutCompat) object[5];
        this.layoutDetails.setTag(null);
        this.layoutFooter = (androidx.appcompat.widget.AppCompatTextView) object[6];
        this.layoutFooter.setTag(null);
        this.layoutSummary = (androidx.appcompat.widget.AppCompatTextView) object[7];
        this.layoutSummary.setTag(null);
        this.tvStatus = (androidx.appcompat.widget.LinearLayoutCompat) object[8];
        this.tvStatus.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) object[9];
        this.tvTitle.setTag(null);
        this.recyclerList.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be looked up from that
        // view later.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first pass with bit 0x8000, which every field mask in executeBindings
        // includes, so every view is filled once.
        invalidateAll();
    }
    
    /**
     * Accepts only variable id 4: it stores the model, sets 0x4000 so the next pass re-reads every
     * field from the new model, and notifies listeners of property 4. Any other id returns false
     * and changes nothing. A null model is allowed and makes every string read as null and every
     * boolean as false; a non-null value of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __variable_result = true;
        
        if (4 == variableId) {
            this.mViewModelRef = (HeartStatusModel) variable;
            // The bit is ORed under the lock because executeBindings copies and clears the same
            // field under the same monitor.
            synchronized(this) {
                this.mDirtyFlags |= 0x4000l;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
            __variable_result = false;
        }
        return __variable_result;
    }
    
    /**
     * Reports true while any bit is set, including the whole -1L start value; it turns false only
     * after executeBindings clears the field and no change has arrived since.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Replaces the flags with 0x8000 instead of ORing, which is enough because every field mask
     * tests this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x8000l;
        }
        requestRebind();
    }
    
    /**
     * Dispatches on the slot number that executeBindings gave each LiveData in
     * updateLiveDataRegistration, 0 for items through 13 for valueText. A slot outside 0 to 13
     * returns false and sets no bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewVmItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewVmSubtitleText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewVmIsSyncing((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewVmStatusText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewVmCanShowHeartRate((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewVmIsRefreshing((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewVmIsConnected((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewVmDateText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewVmFooterText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewVmTitleText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewVmHintText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewVmIsEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewVmUnitText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onChangeViewVmValueText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit 1 shifted left by its slot, here 0x1, and returns true only for
     * fieldId 0, the id a LiveData change arrives with; a true result lets the base class request
     * a rebind. Bit 0x1 matches only mask 0xc001, so this change refreshes just recyclerList.
     */
    private boolean onChangeViewVmItems(androidx.lifecycle.MutableLiveData ViewVmItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which matches only mask 0xc002, so a change rewrites tvTitle alone.
     */
    private boolean onChangeViewVmSubtitleText(androidx.lifecycle.MutableLiveData ViewVmSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, so a change recomputes only tvPrice's visibility.
     */
    private boolean onChangeViewVmIsSyncing(androidx.lifecycle.MutableLiveData ViewVmIsSyncing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, so a change rewrites only tvAuthor's text.
     */
    private boolean onChangeViewVmStatusText(androidx.lifecycle.MutableLiveData ViewVmStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, so a change recomputes only eventsLayout's visibility.
     */
    private boolean onChangeViewVmCanShowHeartRate(androidx.lifecycle.MutableLiveData ViewVmCanShowHeartRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, so a change recomputes only tvCategory's visibility.
     */
    private boolean onChangeViewVmIsRefreshing(androidx.lifecycle.MutableLiveData ViewVmIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, so a change recomputes only tvStatus's visibility.
     */
    private boolean onChangeViewVmIsConnected(androidx.lifecycle.MutableLiveData ViewVmIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, so a change rewrites only layoutFooter's text.
     */
    private boolean onChangeViewVmDateText(androidx.lifecycle.MutableLiveData ViewVmDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, so a change rewrites only tvDescription's text.
     */
    private boolean onChangeViewVmFooterText(androidx.lifecycle.MutableLiveData ViewVmFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, so a change rewrites only tvSubtitle's text.
     */
    private boolean onChangeViewVmTitleText(androidx.lifecycle.MutableLiveData ViewVmTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, so a change rewrites only layoutSummary's text.
     */
    private boolean onChangeViewVmHintText(androidx.lifecycle.MutableLiveData ViewVmHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, so a change recomputes only layoutDetails's visibility.
     */
    private boolean onChangeViewVmIsEnabled(androidx.lifecycle.MutableLiveData ViewVmIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, so a change rewrites only layoutActions's text.
     */
    private boolean onChangeViewVmUnitText(androidx.lifecycle.MutableLiveData ViewVmUnitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, so a change rewrites only tvDate's text.
     */
    private boolean onChangeViewVmValueText(androidx.lifecycle.MutableLiveData ViewVmValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Works in two phases: for each dirty field it re-points that field's LiveData registration
     * and reads the current value into a local, then it writes each local into its view under the
     * same mask. Fields whose bits are clear are neither read nor written, so their views keep
     * what they last showed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewVmIsSyncingViewVISIBLEViewGONE = 0;
        java.lang.String viewVmSubtitleTextGetValue = null;
        java.lang.String viewVmValueTextGetValue = null;
        boolean viewVmIsConnectedGetValue = false;
        java.lang.String viewVmFooterTextGetValue = null;
        java.lang.String viewVmDateTextGetValue = null;
        java.lang.String viewVmTitleTextGetValue = null;
        java.lang.String viewVmStatusTextGetValue = null;
        boolean viewVmCanShowHeartRateGetValue = false;
        // The model is read once into a local, so every field in this pass comes from the same
        // model even if setVariable runs meanwhile; that call sets 0x4000 for the next pass.
        HeartStatusModel viewModel = mViewModelRef;
        int viewVmIsEnabledViewVISIBLEViewGONE = 0;
        int viewVmIsConnectedViewVISIBLEViewGONE = 0;
        java.lang.String viewVmHintTextGetValue = null;
        LiveData viewVmItems = null;
        List viewVmItemsGetValue = null;
        LiveData viewVmSubtitleText = null;
        LiveData viewVmHintText = null;
        LiveData viewVmIsSyncing = null;
        java.lang.String viewVmUnitTextGetValue = null;
        LiveData viewVmIsConnected = null;
        int viewVmCanShowHeartRateViewVISIBLEViewGONE = 0;
        LiveData viewVmCanShowHeartRate = null;
        LiveData viewVmStatusText = null;
        LiveData viewVmUnitText = null;
        LiveData viewVmDateText = null;
        boolean viewVmIsSyncingGetValue = false;
        LiveData viewVmValueText = null;
        boolean viewVmIsEnabledGetValue = false;
        LiveData viewVmIsEnabled = null;
        LiveData viewVmTitleText = null;
        LiveData viewVmFooterText = null;
        LiveData viewVmIsRefreshing = null;
        boolean viewVmIsRefreshingGetValue = false;
        int viewVmIsRefreshingViewVISIBLEViewGONE = 0;
        
        // 0xffff covers bits 0 to 15, the fourteen field bits plus the model and full-rebind bits,
        // so the whole read phase is skipped when none of them is set.
        if ((dirtyFlags & 0xffffl) != 0) {
            // Each mask is the field's own bit plus 0x4000 and 0x8000; for example 0xc001 = 0x8000
            // | 0x4000 | 0x1, so items is re-read after a change to items, a new model or
            // invalidateAll, but not after a change to another field.
            if ((dirtyFlags & 0xc001l) != 0) {
                    viewVmItems = null;
                    if (viewModel != null) {
                        viewVmItems = viewModel.items;
                    }
                    // The registration is re-pointed on every read, so after a model swap the old
                    // LiveData no longer reaches onFieldChange. A null LiveData leaves the slot without a
                    // source.
                    updateLiveDataRegistration(0, viewVmItems);
                    if (viewVmItems != null) {
                        viewVmItemsGetValue = (List) viewVmItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xc002l) != 0) {
                    viewVmSubtitleText = null;
                    if (viewModel != null) {
                        viewVmSubtitleText = viewModel.subtitleText;
                    }
                    updateLiveDataRegistration(1, viewVmSubtitleText);
                    if (viewVmSubtitleText != null) {
                        viewVmSubtitleTextGetValue = (java.lang.String) viewVmSubtitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004l) != 0) {
                    viewVmIsSyncing = null;
                    if (viewModel != null) {
                        viewVmIsSyncing = viewModel.isSyncing;
                    }
                    updateLiveDataRegistration(2, viewVmIsSyncing);
                    // safeUnbox turns a null Boolean, whether from no model, no LiveData or no
                    // value yet, into false, so the unboxing cannot throw.
                    viewVmIsSyncingGetValue = ViewDataBinding.safeUnbox(viewVmIsSyncing != null ? (java.lang.Boolean) viewVmIsSyncing.getValue() : null);
                    if ((dirtyFlags & 0xc004l) != 0) {
                        if(viewVmIsSyncingGetValue) {
                                dirtyFlags |= 0x2000000l;
                        } else {
                                dirtyFlags |= 0x1000000l;
                        }
                    }
                    // Example: isSyncing holding true gives View.VISIBLE for tvPrice; holding null
                    // gives false and View.GONE.
                    viewVmIsSyncingViewVISIBLEViewGONE = viewVmIsSyncingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc008l) != 0) {
                    viewVmStatusText = null;
                    if (viewModel != null) {
                        viewVmStatusText = viewModel.statusText;
                    }
                    updateLiveDataRegistration(3, viewVmStatusText);
                    if (viewVmStatusText != null) {
                        viewVmStatusTextGetValue = (java.lang.String) viewVmStatusText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc010l) != 0) {
                    viewVmCanShowHeartRate = null;
                    if (viewModel != null) {
                        viewVmCanShowHeartRate = viewModel.canShowHeartRate;
                    }
                    updateLiveDataRegistration(4, viewVmCanShowHeartRate);
                    viewVmCanShowHeartRateGetValue = ViewDataBinding.safeUnbox(viewVmCanShowHeartRate != null ? (java.lang.Boolean) viewVmCanShowHeartRate.getValue() : null);
                    if ((dirtyFlags & 0xc010l) != 0) {
                        if(viewVmCanShowHeartRateGetValue) {
                                dirtyFlags |= 0x80000l;
                        } else {
                                dirtyFlags |= 0x40000l;
                        }
                    }
                    // The same rule applies here: only a stored true shows eventsLayout, anything
                    // else hides it with GONE, which also frees its layout space.
                    viewVmCanShowHeartRateViewVISIBLEViewGONE = viewVmCanShowHeartRateGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc020l) != 0) {
                    viewVmIsRefreshing = null;
                    if (viewModel != null) {
                        viewVmIsRefreshing = viewModel.isRefreshing;
                    }
                    updateLiveDataRegistration(5, viewVmIsRefreshing);
                    viewVmIsRefreshingGetValue = ViewDataBinding.safeUnbox(viewVmIsRefreshing != null ? (java.lang.Boolean) viewVmIsRefreshing.getValue() : null);
                    if ((dirtyFlags & 0xc020l) != 0) {
                        if(viewVmIsRefreshingGetValue) {
                                dirtyFlags |= 0x800000l;
                        } else {
                                dirtyFlags |= 0x400000l;
                        }
                    }
                    viewVmIsRefreshingViewVISIBLEViewGONE = viewVmIsRefreshingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc040l) != 0) {
                    viewVmIsConnected = null;
                    if (viewModel != null) {
                        viewVmIsConnected = viewModel.isConnected;
                    }
                    updateLiveDataRegistration(6, viewVmIsConnected);
                    viewVmIsConnectedGetValue = ViewDataBinding.safeUnbox(viewVmIsConnected != null ? (java.lang.Boolean) viewVmIsConnected.getValue() : null);
                    if ((dirtyFlags & 0xc040l) != 0) {
                        if(viewVmIsConnectedGetValue) {
                                dirtyFlags |= 0x200000l;
                        } else {
                                dirtyFlags |= 0x100000l;
                        }
                    }
                    viewVmIsConnectedViewVISIBLEViewGONE = viewVmIsConnectedGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc080l) != 0) {
                    viewVmDateText = null;
                    if (viewModel != null) {
                        viewVmDateText = viewModel.dateText;
                    }
                    updateLiveDataRegistration(7, viewVmDateText);
                    if (viewVmDateText != null) {
                        viewVmDateTextGetValue = (java.lang.String) viewVmDateText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100l) != 0) {
                    viewVmFooterText = null;
                    if (viewModel != null) {
                        viewVmFooterText = viewModel.footerText;
                    }
                    updateLiveDataRegistration(8, viewVmFooterText);
                    if (viewVmFooterText != null) {
                        viewVmFooterTextGetValue = (java.lang.String) viewVmFooterText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc200l) != 0) {
                    viewVmTitleText = null;
                    if (viewModel != null) {
                        viewVmTitleText = viewModel.titleText;
                    }
                    updateLiveDataRegistration(9, viewVmTitleText);
                    if (viewVmTitleText != null) {
                        viewVmTitleTextGetValue = (java.lang.String) viewVmTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400l) != 0) {
                    viewVmHintText = null;
                    if (viewModel != null) {
                        viewVmHintText = viewModel.hintText;
                    }
                    updateLiveDataRegistration(10, viewVmHintText);
                    if (viewVmHintText != null) {
                        viewVmHintTextGetValue = (java.lang.String) viewVmHintText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800l) != 0) {
                    viewVmIsEnabled = null;
                    if (viewModel != null) {
                        viewVmIsEnabled = viewModel.isEnabled;
                    }
                    updateLiveDataRegistration(11, viewVmIsEnabled);
                    viewVmIsEnabledGetValue = ViewDataBinding.safeUnbox(viewVmIsEnabled != null ? (java.lang.Boolean) viewVmIsEnabled.getValue() : null);
                    if ((dirtyFlags & 0xc800l) != 0) {
                        if(viewVmIsEnabledGetValue) {
                                dirtyFlags |= 0x20000l;
                        } else {
                                dirtyFlags |= 0x10000l;
                        }
                    }
                    viewVmIsEnabledViewVISIBLEViewGONE = viewVmIsEnabledGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000, the same pattern as the other masks with
            // unitText's own bit 0x1000.
            if ((dirtyFlags & 0xd000l) != 0) {
                    viewVmUnitText = null;
                    if (viewModel != null) {
                        viewVmUnitText = viewModel.unitText;
                    }
                    updateLiveDataRegistration(12, viewVmUnitText);
                    if (viewVmUnitText != null) {
                        viewVmUnitTextGetValue = (java.lang.String) viewVmUnitText.getValue();
                    }
            }
            // 0xe000 is 0x8000 | 0x4000 | 0x2000, with valueText's own bit 0x2000.
            if ((dirtyFlags & 0xe000l) != 0) {
                    viewVmValueText = null;
                    if (viewModel != null) {
                        viewVmValueText = viewModel.valueText;
                    }
                    updateLiveDataRegistration(13, viewVmValueText);
                    if (viewVmValueText != null) {
                        viewVmValueTextGetValue = (java.lang.String) viewVmValueText.getValue();
                    }
            }
        }
        // The write phase repeats each read-phase mask, so a view is touched only when its value
        // was just read; otherwise the local would still hold its default and would blank or hide
        // the view.
        if ((dirtyFlags & 0xc010l) != 0) {
                this.eventsLayout.setVisibility(viewVmCanShowHeartRateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc008l) != 0) {
            // TextViewBindingAdapter.setText compares with the view's current text and skips the
            // call when nothing changed.
            TextViewBindingAdapter.setText(this.tvAuthor, viewVmStatusTextGetValue);
        }
        if ((dirtyFlags & 0xc020l) != 0) {
                // The visibility pairings are canShowHeartRate to eventsLayout, isRefreshing to
                // tvCategory, isSyncing to tvPrice, isEnabled to layoutDetails and isConnected to
                // tvStatus.
                this.tvCategory.setVisibility(viewVmIsRefreshingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe000l) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, viewVmValueTextGetValue);
        }
        if ((dirtyFlags & 0xc100l) != 0) {
            TextViewBindingAdapter.setText(this.tvDescription, viewVmFooterTextGetValue);
        }
        if ((dirtyFlags & 0xc004l) != 0) {
                this.tvPrice.setVisibility(viewVmIsSyncingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc200l) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, viewVmTitleTextGetValue);
        }
        if ((dirtyFlags & 0xd000l) != 0) {
            TextViewBindingAdapter.setText(this.layoutActions, viewVmUnitTextGetValue);
        }
        if ((dirtyFlags & 0xc800l) != 0) {
                this.layoutDetails.setVisibility(viewVmIsEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc080l) != 0) {
            TextViewBindingAdapter.setText(this.layoutFooter, viewVmDateTextGetValue);
        }
        if ((dirtyFlags & 0xc400l) != 0) {
            TextViewBindingAdapter.setText(this.layoutSummary, viewVmHintTextGetValue);
        }
        if ((dirtyFlags & 0xc040l) != 0) {
                this.tvStatus.setVisibility(viewVmIsConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc002l) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewVmSubtitleTextGetValue);
        }
        // recyclerList receives the raw list, which may be null when there is no model or no value
        // yet.
        if ((dirtyFlags & 0xc001l) != 0) {
            // The list object itself is not observed, only its LiveData, so changes made inside
            // the same list reach recyclerList only when the LiveData emits again.
            CommonBindings.setItems(this.recyclerList, viewVmItemsGetValue);
        }
    }
}
