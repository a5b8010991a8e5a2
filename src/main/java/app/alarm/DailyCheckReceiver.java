package app.alarm;

import prefs.LiveSingle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import common.AppContext;
import common.CachedValue;
import util.ChartUtils;

import hz3.F67s_2;

import alert.AlertCardManager;
import alert.TryPushMessageContinuation;

import app.obvalin.chart.DataSyncManager;

import FK.zR_2;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;

import kFj.eqbB_2;

import strings.StringDecoder;

public final class DailyCheckReceiver extends BroadcastReceiver {
    public static final F67s_2<Object>[] properties;
    public final CachedValue lastCheckMillis = LiveSingle.create(AppContext.INSTANCE, StringDecoder.decode(""), 0L);
    public long lastCheckTime;

    static {
        F67s_2[] propertyArray = new F67s_2[1];
        eqbB_2 reference = new eqbB_2(DailyCheckReceiver.class, StringDecoder.decode(""),
                StringDecoder.decode(""));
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
                        zR_2.s5Ck(companion.scope, null, null, new TryPushMessageContinuation(companion, null), 3);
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
