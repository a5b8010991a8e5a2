/*
 * Shows a two-column grid of single-choice text items built from the hr_measure_types string
 * array. onCreate reads a PickerArgs argument that gives the starting choice and a primary flag.
 * bindViews uses that flag to decide which buttons and header are visible. It then fills the
 * adapter and wires a click handler that leaves only the tapped TextItemState selected. The logo,
 * buttons and header send their taps to DialogButtonListener and ButtonClickListener instances,
 * each given this fragment and an integer code.
 */
package app.dialog;
import android.view.View;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import strings.StringDecoder;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.binding.DialogList2BaseBinding;
import app.recycler.SelectedItemAdapter;
import core.CachedValue;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import types.PickerArgs;

public final class ItemPickerFragment extends BaseDialogFragment<DialogList2BaseBinding> {
    /**
     * Filled in the static initializer with one mutable property reference for this class, in the
     * Kotlin delegated-property pattern.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final EmptyToken TOKEN;
    public SelectionListener listener;
    /**
     * Preference-backed value with a default of Boolean.TRUE, created once for each fragment
     * instance.
     */
    public final CachedValue enabledPref$delegate = CachedValue.create(common.AppContext.INSTANCE,
            StringDecoder.decode(""), Boolean.TRUE);
    public final SelectedItemAdapter adapter = new SelectedItemAdapter();
    /**
     * Default until onCreate copies the arguments: non-primary mode with item 0 preselected.
     */
    public PickerArgs selection = new PickerArgs(false, 0);

    public ItemPickerFragment() {
        super(R.layout.dialog_list2);
    }

    public static final class EmptyToken {
    }

    public interface SelectionListener {
        void onItemDeselected(int index);

        void onItemSelected(int index);
    }

    static {
        MutablePropertyReference1Impl propertyRef = new MutablePropertyReference1Impl(ItemPickerFragment.class,
                StringDecoder.decode(""), StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(propertyRef);
        $$delegatedProperties = new KProperty[]{propertyRef};
        TOKEN = new EmptyToken();
    }

    @Override
    public final void bindViews() {
        // Primary mode shows only secondButton. The other mode shows firstButton and the header,
        // and also logs a page event labelled ITEM_PICKER.
        if (this.selection.primary) {
            getBinding().firstButton.setVisibility(View.GONE);
            getBinding().secondButton.setVisibility(View.VISIBLE);
            getBinding().headerText.setVisibility(View.GONE);
        } else {
            analytics.EventLogger.trackPage(StringDecoder.decode(""), analytics.EventCategory.UI,
                    analytics.EventAction.CLICK, analytics.EventLabel.ITEM_PICKER);
            getBinding().firstButton.setVisibility(View.VISIBLE);
            getBinding().secondButton.setVisibility(View.GONE);
            getBinding().headerText.setVisibility(View.VISIBLE);
        }
        this.adapter.itemClickListener = new navigator.RecyclerItemClickCallback() {
            @Override
            public final void onItemClick(int position, Object it) {
                SelectedItemAdapter selectedItemAdapter = ItemPickerFragment.this.adapter;
                // Taps on rows that are not a TextItemState change nothing.
                if (selectedItemAdapter.items.get(position) instanceof state.TextItemState) {
                    Object obj = selectedItemAdapter.items.get(position);
                    Intrinsics.checkNotNull(obj, StringDecoder.decode(""));
                    state.TextItemState textItemState = (state.TextItemState) obj;
                    // Select the tapped item, clear the others and remember the previous selection
                    int index = 0;
                    int previousIndex = 0;
                    for (Object element : selectedItemAdapter.items) {
                        int nextIndex = index + 1;
                        // index turns negative only if the counter overflows past
                        // Integer.MAX_VALUE, and in that case the collection helper throws.
                        if (index >= 0) {
                            if (element instanceof state.TextItemState) {
                                if (((state.TextItemState) element).selected) {
                                    // Read before the flag is rewritten, so this finds the old
                                    // selection. If several rows were selected, the last one wins;
                                    // if none was, the value stays 0.
                                    previousIndex = index;
                                }
                                if (index == position) {
                                    ((state.TextItemState) element).selected = true;
                                } else {
                                    ((state.TextItemState) element).selected = false;
                                }
                            }
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    // Only the old row and the new row are rebound. For example, tapping row 3
                    // while row 1 was selected refreshes rows 1 and 3.
                    selectedItemAdapter.notifyItemChanged(previousIndex);
                    selectedItemAdapter.notifyItemChanged(position);
                }
            }
        };
        RecyclerView recyclerView = getBinding().recycler;
        common.AppContext.getContext();
        // Two spans per row, so the items fill the grid two at a time.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.setAdapter(this.adapter);
        getBinding().logoView.setOnClickListener(new DialogButtonListener(this, 0));
        getBinding().firstButton.setOnClickListener(new ButtonClickListener(this, 0));
        getBinding().secondButton.setOnClickListener(new DialogButtonListener(this, 1));
        getBinding().headerText.setOnClickListener(new ButtonClickListener(this, 1));
        ArrayList items = new ArrayList();
        String[] stringArray = common.AppContext.getContext().getResources().getStringArray(R.array.hr_measure_types);
        // The last entry of the array is not offered
        int index = 0;
        for (String str : stringArray) {
            int nextIndex = index + 1;
            // For example, with 5 strings, indices 0 to 3 become items and index 4 is skipped.
            if (index <= stringArray.length - 2) {
                // The item whose index equals selection.value starts selected. A value outside 0
                // to length−2 leaves no item selected.
                if (index == this.selection.value) {
                    items.add(new state.TextItemState(index, str, true));
                } else {
                    items.add(new state.TextItemState(index, str, false));
                }
            }
            index = nextIndex;
        }
        // toList returns a new list, so the adapter does not share the local ArrayList.
        this.adapter.setItems(CollectionsKt.toList(items));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The stored value must be a PickerArgs. A missing value fails the not-null check, and
            // a value of another type fails the cast.
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(""));
            Intrinsics.checkNotNull(serializable, StringDecoder.decode(""));
            PickerArgs pickerState = (PickerArgs) serializable;
            // The fields are copied into a new PickerArgs, so selection is a separate object from
            // the one held in the arguments.
            this.selection = new PickerArgs(pickerState.primary, pickerState.value);
        }
    }
}
