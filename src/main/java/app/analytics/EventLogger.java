/*
 * Builds page-event records and hands them to a coroutine that stores them and may trigger an
 * upload; separately, it reports result info to Firebase Analytics. recordEvent packs up to five
 * key/value parameters into the record's slots and turns the extras into a JSON string. sendEvent
 * then launches LogEventAction on the IO scope, and that action calls back into scheduleUpload
 * once enough rows are stored. scheduleUpload queues a BackgroundTask on a single-thread executor,
 * so queued tasks run one at a time in submission order.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.health.app.obvalin.helper.AppHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import records.PageRecord;
import reporting.Priority;
import reporting.ReportCategory;
import model.ResultInfo;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import core.CachedValue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import strings.StringDecoder;

import app.endicon.BackgroundTask;


public final class EventLogger {

    public static final KProperty<Object>[] properties;
    public final OkHttpClient httpClient;
    public CoroutineScope scope;
    public ExecutorService executor;

    static {
        StringDecoder.decode("");
        // Two property references on EventLogger are built once, when the class loads, and kept in
        // properties.
        KProperty[] refs = new KProperty[2];
        refs[0] = new MutablePropertyReference1Impl(EventLogger.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        refs[1] = new MutablePropertyReference1Impl(EventLogger.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        properties = refs;
    }

    public EventLogger() {
        super();
        // Connect and write time out after 60 seconds and reads after 30, and with
        // retryOnConnectionFailure(false) OkHttp does not quietly retry a failed connection.
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        // Dispatchers.IO keeps the database work started by sendEvent off the caller's thread.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // With one worker thread, upload tasks queued by scheduleUpload never overlap.
        this.executor = Executors.newSingleThreadExecutor();
    }

    // Reports the result to Firebase Analytics under the given event name.
    public static void logEvent(String eventName, ResultInfo info) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        Objects.toString(info);
        // The Firebase instance is looked up from the app context on every call, and info must be
        // non-null because its fields are read directly.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppHelper.Companion.getInstance().getContext());
        Bundle bundle = new Bundle();
        // The code and detail fields are converted with String.valueOf, while message and raw are
        // stored as they are.
        bundle.putString(StringDecoder.decode(""), String.valueOf(info.code));
        bundle.putString(StringDecoder.decode(""), info.message);
        bundle.putString(StringDecoder.decode(""), String.valueOf(info.detail));
        bundle.putString(StringDecoder.decode(""), info.raw);
        analytics.logEvent(eventName, bundle);
    }

    // True when at least one of the two stored preference values is non-empty.
    public static boolean hasStoredValues() {
        CachedValue<String> firstValue = new CachedValue<>(StringDecoder.decode(""), "");
        CachedValue<String> secondValue = new CachedValue<>(StringDecoder.decode(""), "");
        // This returns false only when both values have length zero, so "" and "x" give true.
        if (firstValue.get().length() == 0) {
            if (secondValue.get().length() == 0) {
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
            // The timestamp is taken when recordEvent is called, not when the record is later
            // stored.
            long now = System.currentTimeMillis();
            PageRecord record = new PageRecord(now, eventName, categoryName, priorityName);
            if (params != null) {
                // Each entry goes into the first empty parameter slot; entries beyond five are ignored.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Key and value are joined with nothing between them, so ("id", "7") becomes
                    // "id7". An entry whose key and value are both empty yields "", which leaves
                    // that slot free for the next entry.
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

            // A null extras map leaves record.extras as the constructor set it, while an empty map
            // gives "{}".
            if (extras != null) {
                JSONObject object = new JSONObject();
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    // With org.json, putting a null value removes the key, so entries with null
                    // values do not appear in the JSON.
                    object.put(entry.getKey(), entry.getValue());
                }

                record.extras = object.toString();
            }

            // sendEvent returns at once, and the record is stored later on the IO scope.
            this.sendEvent(record);
        } catch (Throwable thrown) {
            // The original throwable, for example a JSONException, is rethrown unchanged without
            // being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This is the default-argument bridge: mask bit 8 replaces params with null, and extras is
     * always null here. So mask 8 drops params, and mask 0 passes them through.
     */
    public static void recordEvent$default(EventLogger logger, String eventName, ReportCategory category,
            Priority priority, LinkedHashMap params, int mask) {
        logger.recordEvent(eventName, category, priority, (mask & 8) != 0 ? null : params, null);
    }

    public final void sendEvent(PageRecord record) {
        // The LogEventAction passed here has a null continuation, and launch calls its create
        // method to get the instance that actually runs.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogEventAction(record, this, null));
    }

    public final void scheduleUpload() {
        // This is called from LogEventAction on an IO thread, each time the stored count is at or
        // past the limit.
        this.executor.execute(new BackgroundTask(this, 3));
    }

    /**
     * Because the cast to T is erased, any Throwable passes through, and the RuntimeException
     * return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
