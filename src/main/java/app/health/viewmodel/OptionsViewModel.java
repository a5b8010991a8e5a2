package app.health.viewmodel;
import app.base.Navigator;

import androidx.lifecycle.MutableLiveData;

import alert.AlertCardManager;
import android.content.res.TypedArray;
import common.AppContext;
import app.item.Mode;
import app.item.ModeItem;
import app.item.RangeItem;
import app.state.ItemState;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel that provides the list of modes and the range items of the selected mode.
 */

public final class OptionsViewModel extends Navigator {
    public final MutableLiveData<List<ModeItem>> modeItems = new MutableLiveData<List<ModeItem>>();
    public final MutableLiveData<List<RangeItem>> rangeItems = new MutableLiveData<List<RangeItem>>();

    public final void loadItems(Mode mode) {
        try {
            String[] strod_values = new String[0];
            String[] strodto_descriptions = new String[0];
            TypedArray obtainTypedArray = AppContext.getContext().getResources().obtainTypedArray(2130903129);
            TypedArray obtainTypedArray2 = AppContext.getContext().getResources().obtainTypedArray(2130903104);
            int ordinal = mode.ordinal();
            if (ordinal == 0) {
                strod_values = AppContext.getContext().getResources().getStringArray(2130903074);
                strodto_descriptions = AppContext.getContext().getResources().getStringArray(2130903073);
                obtainTypedArray = AppContext.getContext().getResources().obtainTypedArray(2130903072);
                obtainTypedArray2 = AppContext.getContext().getResources().obtainTypedArray(2130903047);
            } else if (ordinal == 1) {
                strod_values = AppContext.getContext().getResources().getStringArray(2130903102);
                strodto_descriptions = AppContext.getContext().getResources().getStringArray(2130903101);
                obtainTypedArray = AppContext.getContext().getResources().obtainTypedArray(2130903100);
                obtainTypedArray2 = AppContext.getContext().getResources().obtainTypedArray(2130903075);
            } else if (ordinal == 2) {
                strod_values = AppContext.getContext().getResources().getStringArray(2130903131);
                strodto_descriptions = AppContext.getContext().getResources().getStringArray(2130903130);
                obtainTypedArray = AppContext.getContext().getResources().obtainTypedArray(2130903129);
                obtainTypedArray2 = AppContext.getContext().getResources().obtainTypedArray(2130903104);
            }
            // Initialize the ArrayList to hold RangeItem objects
            ArrayList<RangeItem> rangeItems = new ArrayList<>();

            // Loop through the values to create RangeItem objects
            int i = 0; // Index into the parallel resource arrays
            for (String rang_id2string : strod_values) {
                // The drawable cycles with the item position
                int iconRes = i % 4 == 1 ? 2131231687 : i % 4 == 2 ? 2131231686 : i % 4 == 3 ? 2131231684 : 2131231685;
                // The item of the current step goes to the beginning of the list
                if (i == AlertCardManager.Companion.getInstance().currentStep) {
                    // Create a RangeItem object with all necessary data
                    rangeItems.add(0, new RangeItem(i, rang_id2string, obtainTypedArray.getResourceId(i, 0), obtainTypedArray2.getResourceId(i, 0), iconRes, strodto_descriptions[i], ItemState.Preset.DEFAULT, mode, i == AlertCardManager.Companion.getInstance().currentStep));
                } else {
                    // Create a RangeItem object with all necessary data
                    rangeItems.add(new RangeItem(i, rang_id2string, obtainTypedArray.getResourceId(i, 0), obtainTypedArray2.getResourceId(i, 0), iconRes, strodto_descriptions[i], ItemState.Preset.DEFAULT, mode, i == AlertCardManager.Companion.getInstance().currentStep));
                }
                i++;
            }

            // Set the created ArrayList to the LiveData object
            this.rangeItems.setValue((List<RangeItem>) rangeItems);

            obtainTypedArray.recycle();
            obtainTypedArray2.recycle();
        } catch (Exception e) {
            e.printStackTrace(); // Print stack trace for debugging
        }
    }

    /**
     * Loads the range items of the selected mode and fills the modeItems LiveData with all modes.
     */
    public final void loadModeItems(Mode selectedMode) {
        loadItems(selectedMode);
        ArrayList<ModeItem> modeItems = new ArrayList<>();

        // Add each mode option
        Mode interactive = Mode.INTERACTIVE;
        modeItems.add(new ModeItem(interactive,
                AppContext.getString(interactive.titleRes),
                selectedMode == interactive));

        Mode focus = Mode.FOCUS;
        modeItems.add(new ModeItem(focus,
                AppContext.getString(focus.titleRes),
                selectedMode == focus));

        Mode challenge = Mode.CHALLENGE;
        modeItems.add(new ModeItem(challenge,
                AppContext.getString(challenge.titleRes),
                selectedMode == challenge));
        this.modeItems.setValue(modeItems);
    }
}
