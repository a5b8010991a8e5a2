package app.health.viewmodel;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import com.health.app.goodmate.helper.ActivityHelper;
import common.AppContext;
import core.CachedValue;
import util.ChartUtils;
import kotlin.reflect.KProperty;
import navigator.BaseViewModel;
import strings.StringDecoder;
import types.ItemText;
import types.SelectableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LanguageSettingsModel extends BaseViewModel {
    public static final String EXTRA_FLAG = StringDecoder.decode("");
    public static final KProperty<Object>[] languageKeys;
    public androidx.lifecycle.Raw_2<List<SelectableItem>> languagesLiveData = new androidx.lifecycle.Raw_2<>();
    public androidx.lifecycle.Raw_2<String> titleLiveData;
    public SelectableItem selectedLanguage;
    public boolean showBack;
    public final CachedValue languageKey;

    static {
        KProperty<Object>[] refs = new KProperty[1];
        kFj.eqbB_2 ref = new kFj.eqbB_2(LanguageSettingsModel.class, StringDecoder.decode(""), StringDecoder.decode(""));
        kFj.rYEs_2.H5KSG.getClass();
        refs[0] = ref;
        languageKeys = refs;
    }

    public LanguageSettingsModel() {
        androidx.lifecycle.Raw_2<String> title = new androidx.lifecycle.Raw_2<>();
        AppContext.INSTANCE.getClass();
        title.Sa9dK(AppContext.getString(2131952030));
        titleLiveData = title;
        String s = StringDecoder.decode("");
        languageKey = new CachedValue<>(s, "");
    }

    @Override
    public final void onIntent(Intent intent) {
        super.onIntent(intent);
        showBack = intent.getBooleanExtra(EXTRA_FLAG, false);
        String s = StringDecoder.decode("");
        EventLogger logger = EventLogger.INSTANCE;
        EventCategory category = EventCategory.SETTINGS;
        EventAction action = EventAction.SHOW;
        EventLabel params = eventParams();
        logger.getClass();
        EventLogger.logScreen(s, category, action, params);
        ChartUtils.INSTANCE.getClass();
        ItemText current = ChartUtils.currentLanguage();
        ArrayList<SelectableItem> list = new ArrayList<>();
        // The current language is listed first and marked as selected
        for (ItemText item : ItemText.values()) {
            if (item == current) {
                list.add(0, new SelectableItem(item, true));
            } else {
                list.add(new SelectableItem(item, false));
            }
        }
        languagesLiveData.Sa9dK(list);
    }

    public final void setLanguage(ItemText language) {
        if (language != null) {
            String key = language.key;
            CachedValue cached = languageKey;
            KProperty<Object> ref = languageKeys[0];
            cached.set(key);
            Locale locale = new Locale(language.languageCode, language.countryCode);
            AppContext.INSTANCE.getClass();
            Configuration configuration = AppContext.getContext().getResources().getConfiguration();
            configuration.setLocale(locale);
            if (Build.VERSION.SDK_INT < 28) {
                AppContext.getContext().getResources().updateConfiguration(configuration, AppContext.getContext().getResources().getDisplayMetrics());
            } else {
                AppContext.context = AppContext.getContext().createConfigurationContext(configuration);
            }
        }
        ActivityHelper.getInstance().recreateAll();
    }
}
