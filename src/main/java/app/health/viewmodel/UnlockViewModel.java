package app.health.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import common.AppContext;
import core.CachedValue;
import app.model.BodyMetrics;
import navigator.Navigator;
import prefs.CachedValueKt;
import query.RecordQuery;
import reflect.PropertyRef;
import refs.PropertyReference;
import strings.StringDecoder;
import sync.UserDataSyncManager;

import java.util.List;

public final class UnlockViewModel extends Navigator {
    public static final PropertyRef<Object>[] delegates = new PropertyRef[]{new PropertyReference(UnlockViewModel.class, StringDecoder.decode(""), StringDecoder.decode(""))};
    public final CachedValue countPref = CachedValueKt.cachedValue(AppContext.AppContextHolder, StringDecoder.decode(""), 0);
    public int count = ((Number) countPref.getValue()).intValue();
    public MutableLiveData<Boolean> enabled;
    public LiveData<List<BodyMetrics>> unlockItems;
    public MutableLiveData<String> message;
    public BodyMetrics selectedItem;

    public UnlockViewModel() {
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.Sa9dK(Boolean.FALSE);
        this.enabled = mutableLiveData;
        this.unlockItems = UserDataSyncManager.Holder.getInstance().repository.store.getRecords(RecordQuery.Default.INSTANCE);
        this.message = new MutableLiveData<>();
    }
}
