package app.health.viewmodel;
import com.health.app.obvalin.R;
import app.base.Navigator;

import androidx.lifecycle.MutableLiveData;

import alert.AlertCardManager;
import android.content.res.TypedArray;
import common.AppContext;
import analytics.EventLabel;
import hometypes.CardItem;
import options.OptionItem;
import types.ThemeMode;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel that provides the list of modes and the range items of the selected mode.
 */

public final class OptionsViewModel extends Navigator {
    public final MutableLiveData<List<OptionItem>> modeItems = new MutableLiveData<List<OptionItem>>();
    public final MutableLiveData<List<CardItem>> rangeItems = new MutableLiveData<List<CardItem>>();

    public final void loadItems(ThemeMode mode) {
        try {
            String[] strod_values = new String[0];
            String[] strodto_descriptions = new String[0];
            TypedArray obtainTypedArray = AppContext.getContext().getResources().obtainTypedArray(R.array.article_icons_tertiary);
            TypedArray obtainTypedArray2 = AppContext.getContext().getResources().obtainTypedArray(R.array.article_images_tertiary);
            int ordinal = mode.ordinal();
            if (ordinal == 0) {
                strod_values = AppContext.getContext().getResources().getStringArray(R.array.article_titles_primary);
                strodto_descriptions = AppContext.getContext().getResources().getStringArray(R.array.article_descriptions_primary);
                obtainTypedArray = AppContext.getContext().getResources().obtainTypedArray(R.array.article_icons_primary);
                obtainTypedArray2 = AppContext.getContext().getResources().obtainTypedArray(R.array.article_images_primary);
            } else if (ordinal == 1) {
                strod_values = AppContext.getContext().getResources().getStringArray(R.array.article_titles_secondary);
                strodto_descriptions = AppContext.getContext().getResources().getStringArray(R.array.article_descriptions_secondary);
                obtainTypedArray = AppContext.getContext().getResources().obtainTypedArray(R.array.article_icons_secondary);
                obtainTypedArray2 = AppContext.getContext().getResources().obtainTypedArray(R.array.article_images_secondary);
            } else if (ordinal == 2) {
                strod_values = AppContext.getContext().getResources().getStringArray(R.array.article_titles_tertiary);
                strodto_descriptions = AppContext.getContext().getResources().getStringArray(R.array.article_descriptions_tertiary);
                obtainTypedArray = AppContext.getContext().getResources().obtainTypedArray(R.array.article_icons_tertiary);
                obtainTypedArray2 = AppContext.getContext().getResources().obtainTypedArray(R.array.article_images_tertiary);
            }
            // Initialize the ArrayList to hold CardItem objects
            ArrayList<CardItem> rangeItems = new ArrayList<>();

            // Loop through the values to create CardItem objects
            int i = 0; // Index into the parallel resource arrays
            for (String rang_id2string : strod_values) {
                // The drawable cycles with the item position
                int iconRes = i % 4 == 1 ? R.drawable.card_tag_3 : i % 4 == 2 ? R.drawable.card_tag_2 : i % 4 == 3 ? R.drawable.card_tag_0 : R.drawable.card_tag_1;
                // The item of the current step goes to the beginning of the list
                if (i == AlertCardManager.Companion.getInstance().currentStep) {
                    // Create a CardItem object with all necessary data
                    rangeItems.add(0, new CardItem(i, rang_id2string, obtainTypedArray.getResourceId(i, 0), obtainTypedArray2.getResourceId(i, 0), iconRes, strodto_descriptions[i], EventLabel.DEFAULT.source, mode, i == AlertCardManager.Companion.getInstance().currentStep));
                } else {
                    // Create a CardItem object with all necessary data
                    rangeItems.add(new CardItem(i, rang_id2string, obtainTypedArray.getResourceId(i, 0), obtainTypedArray2.getResourceId(i, 0), iconRes, strodto_descriptions[i], EventLabel.DEFAULT.source, mode, i == AlertCardManager.Companion.getInstance().currentStep));
                }
                i++;
            }

            // Set the created ArrayList to the LiveData object
            this.rangeItems.setValue((List<CardItem>) rangeItems);

            obtainTypedArray.recycle();
            obtainTypedArray2.recycle();
        } catch (Exception e) {
            e.printStackTrace(); // Print stack trace for debugging
        }
    }

    /**
     * Loads the range items of the selected mode and fills the modeItems LiveData with all modes.
     */
    public final void loadModeItems(ThemeMode selectedMode) {
        loadItems(selectedMode);
        ArrayList<OptionItem> modeItems = new ArrayList<>();

        // Add each mode option
        ThemeMode interactive = ThemeMode.PRIMARY;
        modeItems.add(new OptionItem(interactive,
                AppContext.getString(interactive.titleRes),
                selectedMode == interactive));

        ThemeMode focus = ThemeMode.SECONDARY;
        modeItems.add(new OptionItem(focus,
                AppContext.getString(focus.titleRes),
                selectedMode == focus));

        ThemeMode challenge = ThemeMode.TERTIARY;
        modeItems.add(new OptionItem(challenge,
                AppContext.getString(challenge.titleRes),
                selectedMode == challenge));
        this.modeItems.setValue(modeItems);
    }
}
