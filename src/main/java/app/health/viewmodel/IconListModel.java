/*
 * A `HomeViewModel` that exposes a live heart-rate record count and builds the heart-rate legend
 * items into `historyItems`.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import sync.UserDataSyncManager;

import androidx.lifecycle.LiveData;
import hometypes.ImageItem;
import ui.LegendType;

import java.util.ArrayList;

public final class IconListModel extends HomeViewModel {
    public LiveData<Integer> countLiveData;

    public IconListModel() {
        // The count comes straight from the DAO's observable query, so it updates as records
        // change without further calls.
        this.countLiveData = UserDataSyncManager.Companion.getInstance().heartRate.dao.observeCount();
    }

    /**
     * Mode 1 yields four items, adding ELEVATED between NORMAL and FAST. Any other mode yields
     * only SLOW, NORMAL and FAST.
     */
    public final void loadItemsForMode(int i) {
        ArrayList<ImageItem> arrayList = new ArrayList<>();
        if (i == 1) {
            arrayList.add(new ImageItem(LegendType.SLOW.id, R.drawable.hr_slow, LegendType.SLOW.label()));
            arrayList.add(new ImageItem(LegendType.NORMAL.id, R.drawable.hr_normal, LegendType.NORMAL.label()));
            arrayList.add(new ImageItem(LegendType.ELEVATED.id, R.drawable.hr_elevated, LegendType.ELEVATED.label()));
            arrayList.add(new ImageItem(LegendType.FAST.id, R.drawable.hr_fast, LegendType.FAST.label()));
        } else {
            arrayList.add(new ImageItem(LegendType.SLOW.id, R.drawable.hr_slow, LegendType.SLOW.label()));
            arrayList.add(new ImageItem(LegendType.NORMAL.id, R.drawable.hr_normal, LegendType.NORMAL.label()));
            arrayList.add(new ImageItem(LegendType.FAST.id, R.drawable.hr_fast, LegendType.FAST.label()));
        }
        // `setValue` requires the main thread.
        this.historyItems.setValue(arrayList);
    }
}
