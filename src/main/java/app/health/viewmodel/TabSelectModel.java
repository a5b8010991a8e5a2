package app.health.viewmodel;

import android.content.Intent;

import app.base.IntentViewModel;
import app.lang.internal.PropertyReference;
import app.lang.reflect.PropertyRef;
import common.AppContext;
import app.prefs.CachedValue;
import app.prefs.delegates.IntPrefs;
import app.prefs.factory.LongPrefs;
import strings.StringDecoder;
import app.type.ThemeKind;

public final class TabSelectModel extends IntentViewModel {
    public androidx.lifecycle.Raw_2<Integer> tabIndex;
    public final CachedValue countPref;
    public final CachedValue timestampPref;
    public static final PropertyRef<Object>[] propertyRefs;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Select the tab of every kind whose value matches launchType.
        for (ThemeKind td : ThemeKind.values()) {
            if (launchType == td.value) {
                selectTab(td.tab);
            }
        }
    }

    public void selectTab(int index) {
        tabIndex.Sa9dK(index);
    }

    public TabSelectModel() {
        timestampPref =
                LongPrefs.of(AppContext.AppContextHolder, StringDecoder.decode(""), 0L);

        countPref = IntPrefs.of(AppContext.AppContextHolder, StringDecoder.decode(""), 0);
        this.tabIndex = new androidx.lifecycle.Raw_2<>();
        androidx.lifecycle.Raw_2<Integer> integersFromDb = tabIndex;
        int initialTab = 0;
        integersFromDb.Sa9dK(Integer.valueOf(initialTab));
    }

    static {
        PropertyReference firstRef = new PropertyReference(
                TabSelectModel.class,
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
        PropertyRef[] array = new PropertyRef[]{firstRef, new PropertyReference(
                TabSelectModel.class,
                StringDecoder.decode(""),
                StringDecoder.decode("")
        )
        };
        propertyRefs = array;
    }

}
