/*
 * Holds state for an unlock screen: a persisted counter read once at construction, an enabled flag
 * that starts false, a live list of body-metric records observed from the shared sync manager's
 * store, a message channel, and the currently selected record.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.base.Navigator;
import core.CachedValue;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import common.AppContext;
import app.model.BodyMetrics;
import strings.StringDecoder;

import java.util.List;

public final class UnlockViewModel extends Navigator {
    public static final KProperty<Object>[] delegates = new KProperty[]{new MutablePropertyReference1Impl(UnlockViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0)};
    public final CachedValue countPref = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), 0);
    /**
     * Read once when the model is created, so later changes to the stored value are not seen here.
     */
    public int count = ((Number) countPref.getValue()).intValue();
    public MutableLiveData<Boolean> enabled;
    public LiveData<List<BodyMetrics>> unlockItems;
    public MutableLiveData<String> message;
    public BodyMetrics selectedItem;

    public UnlockViewModel() {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.setValue(Boolean.FALSE);
        this.enabled = mutableLiveData;
        // The LiveData comes from the store's observeAll, so it is expected to refresh as the
        // stored records change.
        this.unlockItems = UserDataSyncManager.Companion.getInstance().conditions.dao.observeAll();
        // Starts with no value, so observers receive nothing until a message is set.
        this.message = new MutableLiveData<>();
    }
}
