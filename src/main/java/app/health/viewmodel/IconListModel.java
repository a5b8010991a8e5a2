package app.health.viewmodel;

import androidx.lifecycle.LiveData;
import app.data.UserDataSyncManager;
import app.item.IconSet;
import app.item.ImageItem;

import java.util.ArrayList;

public final class IconListModel extends HomeViewModel {
    public LiveData<Integer> countLiveData;

    public IconListModel() {
        this.countLiveData = UserDataSyncManager.Companion.getInstance().historyStore.dao.observeCount();
    }

    public final void loadItemsForMode(int i) {
        ArrayList<ImageItem> arrayList = new ArrayList<>();
        if (i == 1) {
            IconSet.ExtendedFirst first;
            arrayList.add(new ImageItem((first = IconSet.EXTENDED_FIRST).id, 2131231150, first.label()));
            IconSet.ExtendedSecond second;
            arrayList.add(new ImageItem((second = IconSet.EXTENDED_SECOND).id, 2131231151, second.label()));
            IconSet.ExtendedThird third;
            arrayList.add(new ImageItem((third = IconSet.EXTENDED_THIRD).id, 2131231153, third.label()));
            IconSet.ExtendedFourth fourth;
            arrayList.add(new ImageItem((fourth = IconSet.EXTENDED_FOURTH).id, 2131231155, fourth.label()));
        } else {
            IconSet.BasicFirst basicFirst;
            arrayList.add(new ImageItem((basicFirst = IconSet.BASIC_FIRST).id, 2131231150, basicFirst.label()));
            IconSet.BasicSecond basicSecond;
            arrayList.add(new ImageItem((basicSecond = IconSet.BASIC_SECOND).id, 2131231151, basicSecond.label()));
            IconSet.BasicThird basicThird;
            arrayList.add(new ImageItem((basicThird = IconSet.BASIC_THIRD).id, 2131231155, basicThird.label()));
        }
        this.historyItems.setValue(arrayList);
    }
}
