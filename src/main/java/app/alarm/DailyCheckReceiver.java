package app.alarm;

import prefs.LiveSingle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import common.AppContext;
import common.CachedValue;
import util.ChartUtils;

import kotlin.reflect.KProperty;

import alert.AlertCardManager;
import alert.TryPushMessageContinuation;

import app.obvalin.chart.DataSyncManager;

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
    public final CachedValue lastCheckMillis = LiveSingle.create(AppContext.INSTANCE, StringDecoder.decode(""), 0L);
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
                        BuildersKt.launch(companion.dispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TryPushMessageContinuation(companion, null));
                        // Log at most once per calendar day
                        if (!DateUtils.isToday(((Number) lastCheckMillis.getValue()).longValue())) {
                            long currentTimeMillis = System.currentTimeMillis();
                            lastCheckMillis.setValue(currentTimeMillis);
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
                if (Math.abs(curt - lastCheckTime) >= 300000L) {
                    lastCheckTime = System.currentTimeMillis();
                    DataSyncManager companion2 = DataSyncManager.Companion.getInstance();
                    companion2.requestSync();
                    AlertCardManager companion3 = AlertCardManager.Companion.getInstance();
                    companion3.requestSync();
                }
            }
        }
    }
}
