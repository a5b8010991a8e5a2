/*
 * Drives the language settings screen. onNewIntent reads whether a back button is shown, logs a
 * screen view and publishes the list of languages. setLanguage stores the chosen key, applies its
 * locale to the app's resources and recreates every activity so the new language takes effect.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import kotlin.jvm.internal.Reflection;
import app.base.Navigator;
import core.CachedValue;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import com.health.app.obvalin.helper.ActivityHelper;
import common.AppContext;
import util.ChartUtils;
import kotlin.reflect.KProperty;
import strings.StringDecoder;
import types.ItemText;
import types.SelectableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LanguageSettingsModel extends Navigator {
    /**
     * Intent extra read in onNewIntent; when it is absent, showBack defaults to false.
     */
    public static final String EXTRA_FLAG = StringDecoder.decode("");
    public static final KProperty<Object>[] languageKeys;
    public MutableLiveData<List<SelectableItem>> languagesLiveData = new MutableLiveData<>();
    public MutableLiveData<String> titleLiveData;
    public SelectableItem selectedLanguage;
    public boolean showBack;
    public final CachedValue languageKey;

    static {
        KProperty<Object>[] refs = new KProperty[1];
        MutablePropertyReference1Impl ref = new MutablePropertyReference1Impl(LanguageSettingsModel.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(ref);
        refs[0] = ref;
        languageKeys = refs;
    }

    public LanguageSettingsModel() {
        MutableLiveData<String> title = new MutableLiveData<>();
        // The title is resolved once at construction from the current resources, so it reflects
        // the locale active at that time.
        title.setValue(AppContext.getString(R.string.language_title));
        titleLiveData = title;
        languageKey = new CachedValue<>(StringDecoder.decode(""), "");
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showBack = intent.getBooleanExtra(EXTRA_FLAG, false);
        String s = StringDecoder.decode("");
        EventCategory category = EventCategory.SETTINGS;
        EventAction action = EventAction.SHOW;
        EventLabel params = eventParams();
        EventLogger.logScreen(s, category, action, params);
        ItemText current = ChartUtils.currentLanguage();
        ArrayList<SelectableItem> list = new ArrayList<>();
        // The current language is listed first and marked as selected
        for (ItemText item : ItemText.values()) {
            // For example, with values A, B, C and C current, the list becomes C (selected), A, B.
            // If nothing matches, the list keeps enum order with none selected.
            if (item == current) {
                list.add(0, new SelectableItem(item, true));
            } else {
                list.add(new SelectableItem(item, false));
            }
        }
        languagesLiveData.setValue(list);
    }

    public final void setLanguage(ItemText language) {
        if (language != null) {
            String key = language.key;
            CachedValue cached = languageKey;
            KProperty<Object> ref = languageKeys[0];
            cached.set(key);
            // The locale comes from the language's own language and country codes, not from the
            // stored key.
            Locale locale = new Locale(language.languageCode, language.countryCode);
            Configuration configuration = AppContext.getContext().getResources().getConfiguration();
            configuration.setLocale(locale);
            // Below API 28 the existing resources are updated in place. From 28 on, a new
            // configuration context replaces AppContext.context, so code still holding the old
            // context keeps the old locale.
            if (Build.VERSION.SDK_INT < 28) {
                AppContext.getContext().getResources().updateConfiguration(configuration, AppContext.getContext().getResources().getDisplayMetrics());
            } else {
                AppContext.context = AppContext.getContext().createConfigurationContext(configuration);
            }
        }
        // Runs even for a null language, so the screens are rebuilt without any setting changed.
        ActivityHelper.getInstance().recreateAll();
    }
}
