package app.health.viewmodel;

import android.content.Context;
import android.content.Intent;

import com.health.app.obvalin.view.page.HeartLeadScreen;
import common.AppContext;
import core.CachedValue;
import navigation.Navigator;
import prefs.PreferenceDelegates;
import strings.StringDecoder;
import ui.TabState;
import chart.ChartMath;

/**
 * 心臟導聯頁面 ViewModel
 *
 * 在使用者確認時開啟心臟導聯 Activity
 */
public final class HeartLeadActivity extends Navigator {

    public static final hz3.F67s_2<Object>[] $$delegatedProperties;

    static {
        hz3.F67s_2[] properties = new hz3.F67s_2[1];
        properties[0] = new kFj.eqbB_2(HeartLeadActivity.class, StringDecoder.decode(""), StringDecoder.decode(""));
        $$delegatedProperties = properties;
    }

    /** 當前導聯類型 */
    public int leadType;

    /** 導聯是否已連接 */
    public boolean leadConnected;

    /** 從偏好設定讀取的分頁索引 */
    public final CachedValue tabIndex$delegate = PreferenceDelegates.intPreference(AppContext.AppContextHolder, StringDecoder.decode(""), TabState.DEFAULT.index);

    /** 分頁狀態 */
    public androidx.lifecycle.Raw_2<TabState> tabState = new androidx.lifecycle.Raw_2<>();

    {
        androidx.lifecycle.Raw_2<TabState> raw2 = this.tabState;
        ChartMath chartMath = ChartMath.INSTANCE;
        int intValue = ((Number) this.tabIndex$delegate.get()).intValue();
        chartMath.getClass();
        raw2.Sa9dK(ChartMath.fromIndex(intValue));
    }

    /**
     * 開啟心臟導聯畫面
     *
     * 若導聯未連接則返回上一頁，
     * 若已連接則啟動 HeartLeadScreen Activity
     */
    public final void openHeartLead() {
        if (!this.leadConnected) {
            Navigator.goBack(this);
            return;
        }
        AppContext.AppContextHolder.getClass();
        Context appContext = AppContext.getContext();
        Intent intent = new Intent(appContext, HeartLeadScreen.class);
        intent.putExtra(StringDecoder.decode(""), this.leadType);
        startScreen(intent, HeartLeadScreen.class, true);
    }
}
