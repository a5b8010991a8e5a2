/*
 * Navigator holding the heart lead state plus a unit-system tab state, and opening HeartLeadScreen
 * on request. On construction it reads a cached preference value, which defaults to
 * UnitSystem.DEFAULT.id, converts it through ChartMath.unitOf and sets it on tabState.
 * openHeartLead either closes the current screen or starts HeartLeadScreen with leadType as an int
 * extra, depending on leadConnected.
 */
package app.health.viewmodel;
import app.base.Navigator;
import core.CachedValue;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.Intent;

import com.health.app.obvalin.view.page.HeartLeadScreen;
import common.AppContext;
import strings.StringDecoder;
import config.UnitSystem;
import chart.ChartMath;

/**
 * 心臟導聯頁面 ViewModel
 *
 * 在使用者確認時開啟心臟導聯 Activity
 */
public final class HeartLeadActivity extends Navigator {

    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        // Holds one property reference for the single delegated value, tabIndex$delegate.
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(HeartLeadActivity.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        $$delegatedProperties = properties;
    }

    /** 當前導聯類型 */
    public int leadType;

    /** 導聯是否已連接 */
    public boolean leadConnected;

    /** 從偏好設定讀取的分頁索引 */
    public final CachedValue tabIndex$delegate = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), UnitSystem.DEFAULT.id);

    /** 分頁狀態 */
    public MutableLiveData<UnitSystem> tabState = new MutableLiveData<>();

    {
        // Instance initializers run in textual order, so tabIndex$delegate and tabState are
        // already built here. The stored int is mapped to a UnitSystem before being published.
        MutableLiveData<UnitSystem> raw2 = this.tabState;
        int intValue = ((Number) this.tabIndex$delegate.get()).intValue();
        raw2.setValue(ChartMath.unitOf(intValue));
    }

    /**
     * 開啟心臟導聯畫面
     *
     * 若導聯未連接則返回上一頁，
     * 若已連接則啟動 HeartLeadScreen Activity
     */
    public final void openHeartLead() {
        if (!this.leadConnected) {
            this.closeScreen(null);
            return;
        }
        AppContext.AppContextHolder.getClass();
        Context appContext = AppContext.getContext();
        // The intent is built from the application context, not from an activity.
        Intent intent = new Intent(appContext, HeartLeadScreen.class);
        // leadType travels as an int extra. The value is read when the method is called, not when
        // leadConnected was set.
        intent.putExtra(StringDecoder.decode(""), this.leadType);
        startScreen(intent, HeartLeadScreen.class, true);
    }
}
