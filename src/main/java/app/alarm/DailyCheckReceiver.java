/*
 * Reacts to three broadcast actions and ignores all others. Two of them lead only to a throttled
 * sync, which refreshes AppHelper and then starts the AlertCardManager sync at most once per five
 * minutes, timed by an in-memory field. The third launches a push-message attempt on the manager's
 * dispatcher. It then uses a persisted timestamp to log one ALARM analytics event per calendar day
 * when ChartUtils reports enabled, and it returns without reaching the sync.
 */
package app.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import common.AppContext;
import core.CachedValue;
import util.ChartUtils;

import kotlin.reflect.KProperty;

import alert.AlertCardManager;
import alert.TryPushMessageContinuation;

import com.health.app.obvalin.helper.AppHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import strings.StringDecoder;

public final class DailyCheckReceiver extends BroadcastReceiver {
    public static final KProperty<Object>[] properties;
    /**
     * Persisted timestamp with a default of 0; the epoch is never today, so the first check after
     * install records and may log.
     */
    public final CachedValue lastCheckMillis = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), 0L);
    /**
     * Kept only in this receiver object, starting at 0, so the first qualifying broadcast it sees
     * always syncs.
     */
    public long lastCheckTime;

    static {
        KProperty[] propertyArray = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(DailyCheckReceiver.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        propertyArray[0] = reference;
        properties = propertyArray;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String header = intent.getAction();
            if (header != null) {
                switch (header.hashCode()) {
                    case -2128145023:
                        String firstAction = StringDecoder.decode("");
                        // Both of the first two cases only break out of the switch on a match,
                        // which sends control to the throttled sync below.
                        if (!header.equals(firstAction)) {
                            return;
                        }
                        break;
                    case -1454123155:
                        String secondAction = StringDecoder.decode("");
                        if (!header.equals(secondAction)) {
                            return;
                        }
                        break;
                    case 823795052:
                        if (!header.equals(StringDecoder.decode(""))) {
                            return;
                        }
                        AlertCardManager companion = AlertCardManager.Companion.getInstance();
                        // The push attempt is fired without waiting and runs even when the daily
                        // logging step is skipped.
                        BuildersKt.launch(companion.dispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TryPushMessageContinuation(companion, null));
                        // Log at most once per calendar day
                        if (!DateUtils.isToday(((Number) lastCheckMillis.getValue()).longValue())) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The timestamp is saved before the ChartUtils check, so the day
                            // counts as done even when nothing is logged.
                            lastCheckMillis.set(currentTimeMillis);
                            if (ChartUtils.isEnabled()) {
                                EventLogger.logCategory(EventCategory.ALARM, EventAction.ALT, StringDecoder.decode(""), null);
                                return;
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
                // Sync at most once every five minutes
                long curt = System.currentTimeMillis();
                // Math.abs keeps the throttle working if the clock moves backward; with a last
                // sync at 10:00:00, a broadcast at 10:04:59 is 299000 ms later and skipped, and
                // one at 10:05:00 syncs.
                if (Math.abs(curt - lastCheckTime) >= 300000L) {
                    lastCheckTime = System.currentTimeMillis();
                    AppHelper companion2 = AppHelper.Companion.getInstance();
                    // AppHelper is refreshed before the alert card sync is started.
                    companion2.refresh();
                    AlertCardManager companion3 = AlertCardManager.Companion.getInstance();
                    companion3.startSync();
                }
            }
        }
    }
}
