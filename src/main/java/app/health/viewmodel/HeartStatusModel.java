/*
 * View model holding observable text fields and Boolean flags for a status screen, plus two
 * helpers. The constructor gives the four Boolean flags an initial false and leaves every text
 * field unset. refreshPermissionState reads stored settings from the shared sync manager and
 * recomputes canShowHeartRate. iconForIndex maps a card position to one of four drawables in a
 * repeating cycle.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import sync.UserDataSyncManager;
import app.base.Navigator;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import android.os.Build;

import java.util.List;


import hometypes.CardItem;
import app.storage.RawStore;
import app.model.Span;
import app.permission.NotificationPermission;
import strings.StringDecoder;

public final class HeartStatusModel extends Navigator {
    /**
     * One property reference, built once in the static initializer.
     */
    public static final KProperty<Object>[] delegates;

    /**
     * Starts with no value, so it reads null until refreshPermissionState sets it.
     */
    public MutableLiveData<Boolean> canShowHeartRate = new MutableLiveData<>();

    public MutableLiveData<List<CardItem>> items = new MutableLiveData<>();

    public MutableLiveData<Boolean> isConnected;

    public MutableLiveData<Boolean> isEnabled;

    public MutableLiveData<Boolean> isRefreshing;

    public MutableLiveData<Boolean> isSyncing;

    public MutableLiveData<String> subtitleText;

    public MutableLiveData<String> titleText;

    public MutableLiveData<String> dateText;

    public MutableLiveData<String> valueText;

    public MutableLiveData<String> unitText;

    public MutableLiveData<String> statusText;
    public MutableLiveData<String> hintText;
    public MutableLiveData<String> footerText;

    static {
        KProperty[] propertyRefs = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(HeartStatusModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        propertyRefs[0] = reference;
        delegates = propertyRefs;
    }

    public HeartStatusModel() {
        Boolean valueOf = Boolean.FALSE;

        this.isSyncing = new MutableLiveData<>(valueOf);

        this.isConnected = new MutableLiveData<>(valueOf);

        this.isEnabled = new MutableLiveData<>(valueOf);

        this.isRefreshing = new MutableLiveData<>(valueOf);

        this.titleText = new MutableLiveData<>();

        this.subtitleText = new MutableLiveData<>();

        this.dateText = new MutableLiveData<>();

        this.valueText = new MutableLiveData<>();

        this.unitText = new MutableLiveData<>();

        this.statusText = new MutableLiveData<>();
        this.hintText = new MutableLiveData<>();
        this.footerText = new MutableLiveData<>();
    }

    public final void refreshPermissionState() {
        RawStore trackerSettingsStorage = UserDataSyncManager.Companion.getInstance().settings.dao;
        Span settings = trackerSettingsStorage.read();
        // With settings present, the flag is true only when notification permission is not
        // granted, the device runs API 33 or newer, and settings.enabled is set; on API 32, for
        // example, it is always false.
        if (settings != null) {
            this.canShowHeartRate.setValue(
                    !NotificationPermission.isGranted() && Build.VERSION.SDK_INT >= 33 && settings.enabled);
        }
        // Missing settings store false rather than leaving an earlier value in place.
        if (settings == null) {
            this.canShowHeartRate.setValue(Boolean.FALSE);
        }
    }

    // Picks one of four drawable resources in rotation
    public final int iconForIndex(int index) {
        // Java's remainder keeps the sign, so negative indexes and multiples of 4 both fall
        // through to card_tag_1. Examples: 0 gives card_tag_1, 1 gives card_tag_3, 2 gives
        // card_tag_2, 3 gives card_tag_0, 5 gives card_tag_3, and -1 gives card_tag_1.
        int mod = index % 4;
        return mod != 1 ? mod != 2 ? mod != 3 ? R.drawable.card_tag_1 : R.drawable.card_tag_0 : R.drawable.card_tag_2 : R.drawable.card_tag_3;
    }
}
