/*
 * Keeps a DashboardModel's LiveData sources observed and turns each one into list contents or a
 * visibility. setVariable marks bit 0x20 and invalidateAll marks bit 0x40. onFieldChange marks one
 * low bit per source when that source's LiveData changes. executeBindings then reads each dirty
 * source and applies it to its views. Each section's mask joins its own bit with 0x20 and 0x40, so
 * a new model or a full rebind refreshes every section, while a single source change touches only
 * its own views.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.health.viewmodel.DashboardModel;
import app.model.ListItem;

/**
 * Binds five LiveData sources of a DashboardModel to four lists, their visibility, and a loading
 * indicator.
 */
public final class MainContentBinding extends AbstractDashboardBinding {
    /**
     * Maps five layout ids to slots 10 to 14. Slots 0 to 9 are found through the layout's binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    // Bits 0-4: observed records/loading data changed, bit 5: list model replaced, bit 6: full rebind.
    public long dirtyFlags;

    static {
        (viewIds = new SparseIntArray()).put(R.id.body_text, 10);
        MainContentBinding.viewIds.put(R.id.root_layout, 11);
        MainContentBinding.viewIds.put(R.id.content_layout, 12);
        MainContentBinding.viewIds.put(R.id.summary_text, 13);
        MainContentBinding.viewIds.put(R.id.overlay_layout, 14);
    }

    public MainContentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are fifteen slots: 0 to 9 from tags plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, MainContentBinding.viewIds));
    }

    private MainContentBinding(final DataBindingComponent bindingComponent, final View root, Object[] mapBindings) {
        super(bindingComponent, root, (ConstraintLayout) mapBindings[11], (ConstraintLayout) mapBindings[12], (AppCompatImageView) mapBindings[1], (RelativeLayout) mapBindings[14], (RecyclerView) mapBindings[9], (RecyclerView) mapBindings[3], (RecyclerView) mapBindings[7], (RecyclerView) mapBindings[5], (AppCompatTextView) mapBindings[8], (AppCompatTextView) mapBindings[2], (AppCompatTextView) mapBindings[6], (AppCompatTextView) mapBindings[4], (AppCompatTextView) mapBindings[13], (AppCompatTextView) mapBindings[10]);
        this.dirtyFlags = -1L;
        // Clears the tags on the tag-found views; the id-mapped views in slots 10 to 14 are left
        // as they are.
        this.iconView.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.tertiaryList.setTag(null);
        this.footerList.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.badgeText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object boundValue) {
        boolean b = true;
        // Only id 4 is the model. Any other id returns false.
        if (4 != variableId) {
            b = false;
        }
        else {
            // Replacing the model sets bit 0x20, which every section mask includes, so all five
            // LiveData registrations move to the new model's sources on the next pass.
            this.listModel = (DashboardModel)boundValue;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
        }
        return b;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 6 (64) alone forces a full rebind, since every section and every view update
            // tests a mask that contains 0x40.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared together under the lock, so a source change arriving
            // during this pass sets its bit again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DashboardModel listViewModel = this.listModel;
        int yearVisibility;
        List<ListItem> weekItems;
        int weekVisibility;
        List<ListItem> allItems;
        int monthVisibility;
        List<ListItem> yearItems;
        int loadingVisibility;
        List<ListItem> monthItems;
        int allVisibility;
        // 0x7F covers bits 0 to 6. If none of them is set, every local keeps its default and no
        // view is touched, because each update below tests a narrower mask.
        if ((0x7FL & dirtyFlags) != 0L) {
            // Starts as GONE (8) and becomes VISIBLE (0) only when allRecords has items.
            allVisibility = 8;
            // 0x61 is bit 0 (month data), bit 5 and bit 6. For example, onFieldChange field 0 sets only
            // 0x1, so only this section and the footerList/footerText update run.
            final long monthDirty = dirtyFlags & 0x61L;
            if (monthDirty != 0L) {
                LiveData<List<ListItem>> monthRecords;
                if (listViewModel != null) {
                    monthRecords = listViewModel.monthRecords;
                }
                else {
                    monthRecords = null;
                }
                // Slot 0 ties later changes of this LiveData back to onFieldChange field 0. A null source,
                // such as a null model, clears the slot.
                this.updateLiveDataRegistration(0, monthRecords);
                if (monthRecords != null) {
                    monthItems = monthRecords.getValue();
                }
                else {
                    monthItems = null;
                }
                // A missing list and an empty list both count as having no items. Zero items gives
                // footerText visibility 8 (GONE), and one or more gives 0 (VISIBLE).
                final boolean hasMonthItems = (monthItems != null ? monthItems.size() : 0) > 0;
                if (monthDirty != 0L) {
                    dirtyFlags |= hasMonthItems ? 65536L : 32768L;
                }
                if (!hasMonthItems) {
                    monthVisibility = 8;
                }
                else {
                    monthVisibility = 0;
                }
            }
            else {
                // These defaults are never applied, because the footerList and footerText update
                // below uses the same 0x61 mask.
                monthItems = null;
                monthVisibility = 0;
            }
            // Combines bit 1 (yearRecords) with 0x20 and 0x40. Through registration slot 1, it
            // drives tertiaryList and badgeText.
            final long yearDirty = dirtyFlags & 0x62L;
            if (yearDirty != 0L) {
                LiveData<List<ListItem>> yearRecords;
                if (listViewModel != null) {
                    yearRecords = listViewModel.yearRecords;
                }
                else {
                    yearRecords = null;
                }
                this.updateLiveDataRegistration(1, yearRecords);
                if (yearRecords != null) {
                    yearItems = yearRecords.getValue();
                }
                else {
                    yearItems = null;
                }
                final boolean hasYearItems = (yearItems != null ? yearItems.size() : 0) > 0;
                if (yearDirty != 0L) {
                    dirtyFlags |= hasYearItems ? 1024L : 512L;
                }
                if (!hasYearItems) {
                    yearVisibility = 8;
                }
                else {
                    yearVisibility = 0;
                }
            }
            else {
                yearItems = null;
                yearVisibility = 0;
            }
            // Combines bit 2 (isLoading) with 0x20 and 0x40. Its value decides whether iconView is
            // shown.
            final long loadingDirty = dirtyFlags & 0x64L;
            if (loadingDirty != 0L) {
                LiveData isLoading;
                if (listViewModel != null) {
                    isLoading = listViewModel.isLoading;
                }
                else {
                    isLoading = null;
                }
                this.updateLiveDataRegistration(2, isLoading);
                // safeUnbox turns a null value, from a missing model or an unset LiveData, into
                // false, so iconView is hidden (8) until isLoading holds true. For example, when
                // isLoading emits true, onFieldChange for field 2 sets 0x4, and this pass gives
                // iconView visibility 0.
                final boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 4096L : 2048L;
                }
                if (!loading) {
                    loadingVisibility = 8;
                }
                else {
                    loadingVisibility = 0;
                }
            }
            else {
                loadingVisibility = 0;
            }
            // Combines bit 3 (weekRecords) with 0x20 and 0x40. Through slot 3, it drives
            // secondaryList and actionText.
            final long weekDirty = dirtyFlags & 0x68L;
            if (weekDirty != 0L) {
                LiveData<List<ListItem>> weekRecords;
                if (listViewModel != null) {
                    weekRecords = listViewModel.weekRecords;
                }
                else {
                    weekRecords = null;
                }
                this.updateLiveDataRegistration(3, weekRecords);
                if (weekRecords != null) {
                    weekItems = weekRecords.getValue();
                }
                else {
                    weekItems = null;
                }
                final boolean hasWeekItems = (weekItems != null ? weekItems.size() : 0) > 0;
                if (weekDirty != 0L) {
                    dirtyFlags |= hasWeekItems ? 256L : 128L;
                }
                if (!hasWeekItems) {
                    weekVisibility = 8;
                }
                else {
                    weekVisibility = 0;
                }
            }
            else {
                weekItems = null;
                weekVisibility = 0;
            }
            // Combines bit 4 (allRecords) with 0x20 and 0x40, registered in slot 4.
            final long allDirty = dirtyFlags & 0x70L;
            if (allDirty != 0L) {
                LiveData<List<ListItem>> allRecords;
                if (listViewModel != null) {
                    allRecords = listViewModel.allRecords;
                }
                else {
                    allRecords = null;
                }
                this.updateLiveDataRegistration(4, allRecords);
                if (allRecords != null) {
                    allItems = allRecords.getValue();
                }
                else {
                    allItems = null;
                }
                final boolean hasAllItems = (allItems != null ? allItems.size() : 0) > 0;
                if (allDirty != 0L) {
                    dirtyFlags |= hasAllItems ? 16384L : 8192L;
                }
                // Unlike the other sections, this one keeps the GONE default set at the top unless
                // items exist.
                if (hasAllItems) {
                    allVisibility = 0;
                }
            }
            else {
                allItems = null;
                allVisibility = 0;
            }
        }
        else {
            // None of bits 0 to 6 is dirty, so none of these values reaches a view.
            allItems = null;
            allVisibility = 0;
            yearItems = null;
            weekItems = null;
            weekVisibility = 0;
            loadingVisibility = 0;
            monthItems = null;
            yearVisibility = 0;
            monthVisibility = 0;
        }
        // Each view update uses the same mask that decided whether its values were computed, so
        // only freshly read values are applied.
        if ((dirtyFlags & 0x64L) != 0L) {
            this.iconView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // allRecords fills primaryList, and its emptiness decides whether titleText is
            // shown.
            CommonBindings.setItems(this.primaryList, allItems);
            this.titleText.setVisibility(allVisibility);
        }
        // weekRecords fills secondaryList, and its emptiness shows or hides actionText.
        if ((dirtyFlags & 0x68L) != 0L) {
            CommonBindings.setItems(this.secondaryList, weekItems);
            this.actionText.setVisibility(weekVisibility);
        }
        // yearRecords fills tertiaryList, and its emptiness shows or hides badgeText.
        if ((0x62L & dirtyFlags) != 0L) {
            CommonBindings.setItems(this.tertiaryList, yearItems);
            this.badgeText.setVisibility(yearVisibility);
        }
        // monthRecords fills footerList, and its emptiness shows or hides footerText.
        if ((dirtyFlags & 0x61L) != 0L) {
            CommonBindings.setItems(this.footerList, monthItems);
            this.footerText.setVisibility(monthVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final Object object, final int variableId) {
        // fieldId is the slot passed to updateLiveDataRegistration, so 0 to 4 are month, year,
        // isLoading, week and all records. Any other slot returns false.
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                final LiveData<List<ListItem>> liveData = (LiveData<List<ListItem>>)object;
                // Only a change reported with id 0 marks the binding. Returning true leads the
                // library to schedule a rebind.
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 1: {
                final LiveData<List<ListItem>> liveData2 = (LiveData<List<ListItem>>)object;
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    // Slot 1 marks 0x2, so only tertiaryList and badgeText are refreshed.
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 2: {
                final androidx.lifecycle.MutableLiveData<Boolean> isLoading = (androidx.lifecycle.MutableLiveData<Boolean>)object;
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    // Slot 2 marks 0x4, so only iconView's visibility is refreshed.
                    this.dirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 3: {
                final LiveData<List<ListItem>> liveData3 = (LiveData<List<ListItem>>)object;
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 4: {
                final LiveData<List<ListItem>> liveData4 = (LiveData<List<ListItem>>)object;
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                    return true;
                }
            }
        }
    }
}
