/*
 * Handles two broadcast actions and ignores every other action. For the first, it makes sure the
 * shared AppContext exists, reads a ListItem from the intent and saves it in the ChartDataStore
 * singleton. When the current hour and minute equal the item's, it also launches a coroutine on
 * the AlertCardManager dispatcher to update the card. Any failure in that path clears the chart
 * store. For the second, it reads an integer type extra, matches it against AlertCardType codes
 * and logs an ALARM analytics event with labels chosen per type; the four item-card types also
 * stop the manager's refresh.
 */
package app.alarm;

import app.obvalin.chart.ChartDataStore;

import app.model.ListItem;

import alert.AlertCardManager;
import alert.AlertCardType;
import alert.CardUpdateContinuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import common.AppContext;

import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

public final class AlarmEventReceiver extends BroadcastReceiver {
    /**
     * Intent extra key for the integer card-type code read in the second branch.
     */
    public static final String EXTRA_TYPE = StringDecoder.decode("");

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String header = intent.getAction();
            if (header != null) {
                // The hash code only picks a branch; the equals check inside each case confirms
                // the action, so a different string with the same hash does nothing.
                switch (header.hashCode()) {
                    case 940162931:
                        if (header.equals(StringDecoder.decode(""))) {
                            // AppContext is initialised from the receiver's context only when it
                            // is still null, so an existing context is never replaced.
                            if (AppContext.context == null) {
                                AppContext.init(context);
                            }
                            try {
                                Serializable serializableExtra = intent.getSerializableExtra(StringDecoder.decode(""));
                                // A missing extra makes this throw, and the catch below then
                                // clears the chart store instead of letting the receiver crash.
                                Intrinsics.checkNotNull(serializableExtra, StringDecoder.decode(""));
                                // A value of another type fails this cast, and that failure also
                                // ends in the catch block.
                                ListItem listItem = (ListItem) serializableExtra;
                                String str3 = StringDecoder.decode("") + StringDecoder.decode("") + listItem;
                                // The item is stored before the time check, so it is saved even
                                // when it is not due this minute.
                                ChartDataStore.Companion.getInstance().storeData(listItem);
                                // Only hour and minute are compared; for an item at 7:30 a
                                // broadcast at 07:30:59 matches, while one at 07:31:00 or a day
                                // later at 07:30 also matches if it arrives in that minute.
                                Calendar instance = Calendar.getInstance();
                                instance.setTime(new Date());
                                // Only act when the item's scheduled time is the current minute
                                if (instance.get(Calendar.HOUR_OF_DAY) == listItem.hour && instance.get(Calendar.MINUTE) == listItem.minute) {
                                    AlertCardManager companion = AlertCardManager.Companion.getInstance();
                                    // The coroutine starts on the manager's own dispatcher and
                                    // onReceive returns without waiting for the card update to
                                    // finish.
                                    BuildersKt.launch(companion.dispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardUpdateContinuation(companion, listItem, null));
                                }
                            } catch (Exception unused) {
                                // Covers a missing extra, a wrong type and any exception thrown by
                                // storeData or the launch call alike.
                                ChartDataStore.Companion.getInstance().clear();
                            }
                        }
                        break;
                    case -2073854633:
                        String o = StringDecoder.decode("");
                        if (header.equals(o)) {
                            // A missing extra reads as 0, which only has an effect if some card
                            // type's code is 0.
                            int int1 = intent.getIntExtra(EXTRA_TYPE, 0);
                            // Codes are tested in order and the first match wins; a code matching
                            // no type logs nothing and leaves the refresh running.
                            if (int1 == AlertCardType.FLAG.code) {
                                EventLogger.log(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_1);
                            } else if (int1 == AlertCardType.SCHEDULE.code) {
                                // The detailed events form a grid: DETAIL_2, DETAIL_7 and DETAIL_8
                                // each pair with DETAIL_3, DETAIL_4, DETAIL_5 or DETAIL_6 as the
                                // second label.
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_2, EventLabel.DETAIL_3);
                            } else if (int1 == AlertCardType.TASK_LIMIT.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_2, EventLabel.DETAIL_4);
                            } else if (int1 == AlertCardType.SESSION_LIMIT.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_2, EventLabel.DETAIL_5);
                            } else if (int1 == AlertCardType.DEVICE.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_2, EventLabel.DETAIL_6);
                            } else if (int1 == AlertCardType.STATUS.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_7, EventLabel.DETAIL_3);
                            } else if (int1 == AlertCardType.QUOTA.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_7, EventLabel.DETAIL_4);
                            } else if (int1 == AlertCardType.PENDING.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_7, EventLabel.DETAIL_5);
                            } else if (int1 == AlertCardType.WINDOW_LIMIT.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_7, EventLabel.DETAIL_6);
                            } else if (int1 == AlertCardType.COOLDOWN.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_8, EventLabel.DETAIL_3);
                            } else if (int1 == AlertCardType.BUDGET.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_8, EventLabel.DETAIL_4);
                            } else if (int1 == AlertCardType.DAILY_LIMIT.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_8, EventLabel.DETAIL_5);
                            } else if (int1 == AlertCardType.RETRY.code) {
                                EventLogger.logDetailed(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_8, EventLabel.DETAIL_6);
                            } else if (int1 == AlertCardType.ITEM_CARD_PRIMARY.code) {
                                // The four item-card types log a single label and, unlike the
                                // other types, stop the AlertCardManager refresh after logging.
                                EventLogger.log(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_9);
                                AlertCardManager.Companion.getInstance().stopRefresh();
                            } else if (int1 == AlertCardType.ITEM_CARD_SECONDARY.code) {
                                EventLogger.log(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_10);
                                AlertCardManager.Companion.getInstance().stopRefresh();
                            } else if (int1 == AlertCardType.ITEM_CARD_TERTIARY.code) {
                                EventLogger.log(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_11);
                                AlertCardManager.Companion.getInstance().stopRefresh();
                            } else if (int1 == AlertCardType.ITEM_CARD_QUATERNARY.code) {
                                EventLogger.log(StringDecoder.decode(""), EventCategory.ALARM, EventAction.DEFAULT, EventLabel.DETAIL_12);
                                AlertCardManager.Companion.getInstance().stopRefresh();
                            }
                        }
                        break;
                    default:
                        return;
                }
            }
        }
    }
}
