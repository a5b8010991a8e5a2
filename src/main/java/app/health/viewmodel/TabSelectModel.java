/*
 * Holds the selected tab index as LiveData, starting at 0, along with two CachedValue preferences.
 * On a new intent it selects the tab of the matching ThemeKind.
 */
package app.health.viewmodel;
import app.base.Navigator;
import core.CachedValue;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import android.content.Intent;

import common.AppContext;
import strings.StringDecoder;
import types.ThemeKind;

public final class TabSelectModel extends Navigator {
    public MutableLiveData<Integer> tabIndex;
    public final CachedValue countPref;
    public final CachedValue timestampPref;
    public static final KProperty<Object>[] propertyRefs;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Select the tab of every kind whose value matches themeKind.
        for (ThemeKind td : ThemeKind.values()) {
            // themeKind is compared with every ThemeKind's value. If several match, the last one's
            // tab wins; if none match, the tab stays unchanged.
            if (themeKind == td.value) {
                selectTab(td.tab);
            }
        }
    }

    public void selectTab(int index) {
        tabIndex.setValue(index);
    }

    public TabSelectModel() {
        // Both preferences are created from the app context with keys from StringDecoder, one with
        // a long 0 and one with an int 0 as the value argument.
        timestampPref =
                CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), 0L);

        countPref = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), 0);
        this.tabIndex = new MutableLiveData<>();
        MutableLiveData<Integer> integersFromDb = tabIndex;
        integersFromDb.setValue(Integer.valueOf(0));
    }

    static {
        // Builds the two mutable property references to this class that are stored in
        // propertyRefs.
        MutablePropertyReference1Impl firstRef = new MutablePropertyReference1Impl(
                TabSelectModel.class,
                StringDecoder.decode(""),
                StringDecoder.decode(""), 0
        );
        KProperty[] array = new KProperty[]{firstRef, new MutablePropertyReference1Impl(
                TabSelectModel.class,
                StringDecoder.decode(""),
                StringDecoder.decode(""), 0
        )
        };
        propertyRefs = array;
    }

}
