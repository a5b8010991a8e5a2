package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.health.app.goodmate.helper.ClickBaseBinding;

import coroutines.ConfigHolder;
import coroutines.CoroutineLauncher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import model.PageRecord;
import reporting.Priority;
import reporting.ReportCategory;
import model.ResultInfo;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import prefs.Provider;

import reflect.PropertyRef;

import reflection.PropertyRefImpl;

import scopes.CoroutineScopeHolder;

import strings.StringDecoder;

import app.endicon.BackgroundTask;

import util.Logger;

public final class EventLogger {

    public static final PropertyRef<Object>[] properties;
    public final OkHttpClient httpClient;
    public CoroutineScopeHolder scope;
    public ExecutorService executor;

    static {
        StringDecoder.decode("");
        PropertyRef[] refs = new PropertyRef[2];
        refs[0] = new PropertyRefImpl(EventLogger.class, StringDecoder.decode(""), StringDecoder.decode(""));
        refs[1] = new PropertyRefImpl(EventLogger.class, StringDecoder.decode(""), StringDecoder.decode(""));
        properties = refs;
    }

    public EventLogger() {
        super();
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        this.scope = Logger.get(ConfigHolder.DEFAULT);
        this.executor = Executors.newSingleThreadExecutor();
    }

    // Reports the result to Firebase Analytics under the given event name.
    public static void logEvent(String eventName, ResultInfo info) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        Objects.toString(info);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ClickBaseBinding.Companion.get().getContext());
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), String.valueOf(info.code));
        bundle.putString(StringDecoder.decode(""), info.message);
        bundle.putString(StringDecoder.decode(""), String.valueOf(info.detail));
        bundle.putString(StringDecoder.decode(""), info.raw);
        analytics.logEvent(eventName, bundle);
    }

    // True when at least one of the two stored preference values is non-empty.
    public static boolean hasStoredValues() {
        Provider firstValue = new Provider<>(StringDecoder.decode(""), "");
        Provider secondValue = new Provider<>(StringDecoder.decode(""), "");
        if (((String) firstValue.get()).length() == 0) {
            if (((String) secondValue.get()).length() == 0) {
                return false;
            }
        }
        return true;
    }

    public final void recordEvent(String eventName, ReportCategory category, Priority priority,
            LinkedHashMap<String, String> params, LinkedHashMap<String, String> extras) {
        try {
            String categoryName = category.name;
            String priorityName = priority.name;
            long now = System.currentTimeMillis();
            PageRecord record = new PageRecord(now, eventName, categoryName, priorityName);
            if (params != null) {
                // Each entry goes into the first empty parameter slot; entries beyond five are ignored.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String param = entry.getKey() + "" + entry.getValue();
                    if (record.param1.length() == 0) {
                        record.param1 = param;
                    }
                    else if (record.param2.length() == 0) {
                        record.param2 = param;
                    }
                    else if (record.param3.length() == 0) {
                        record.param3 = param;
                    }
                    else if (record.param4.length() == 0) {
                        record.param4 = param;
                    }
                    else if (record.param5.length() == 0) {
                        record.param5 = param;
                    }
                }
            }

            if (extras != null) {
                JSONObject object = new JSONObject();
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    object.put(entry.getKey(), entry.getValue());
                }

                record.extras = object.toString();
            }

            this.sendEvent(record);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void recordEvent$default(EventLogger logger, String eventName, ReportCategory category,
            Priority priority, LinkedHashMap params, int mask) {
        logger.recordEvent(eventName, category, priority, (mask & 8) != 0 ? null : params, null);
    }

    public final void sendEvent(PageRecord record) {
        CoroutineLauncher.launch(this.scope, null, null, new LogEventAction(record, this, null), 3);
    }

    public final void scheduleUpload() {
        this.executor.execute(new BackgroundTask(this, 3));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
