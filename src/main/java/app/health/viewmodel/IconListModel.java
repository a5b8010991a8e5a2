package app.health.viewmodel;
import sync.UserDataSyncManager;

import androidx.lifecycle.LiveData;
import hometypes.ImageItem;
import ui.LegendType;

import java.util.ArrayList;

public final class IconListModel extends HomeViewModel {
    public LiveData<Integer> countLiveData;

    public IconListModel() {
        this.countLiveData = UserDataSyncManager.Companion.getInstance().heartRate.dao.observeCount();
    }

    public final void loadItemsForMode(int i) {
        ArrayList<ImageItem> arrayList = new ArrayList<>();
        if (i == 1) {
            arrayList.add(new ImageItem(LegendType.SLOW.id, 2131231150, LegendType.SLOW.label()));
            arrayList.add(new ImageItem(LegendType.NORMAL.id, 2131231151, LegendType.NORMAL.label()));
            arrayList.add(new ImageItem(LegendType.ELEVATED.id, 2131231153, LegendType.ELEVATED.label()));
            arrayList.add(new ImageItem(LegendType.FAST.id, 2131231155, LegendType.FAST.label()));
        } else {
            arrayList.add(new ImageItem(LegendType.SLOW.id, 2131231150, LegendType.SLOW.label()));
            arrayList.add(new ImageItem(LegendType.NORMAL.id, 2131231151, LegendType.NORMAL.label()));
            arrayList.add(new ImageItem(LegendType.FAST.id, 2131231155, LegendType.FAST.label()));
        }
        this.historyItems.setValue(arrayList);
    }
}
