/*
 * Accepts one broadcast action whose string extra equals either of two values. For each accepted
 * broadcast it posts DispatchTask(6) to the main looper with a one-second delay. A trigger within
 * two seconds of the last accepted one is dropped.
 */
package app.alarm;

import dispatch.DispatchTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

public final class DebouncedActionReceiver extends BroadcastReceiver {
    public static final String FIRST_VALUE = StringDecoder.decode("");
    public static final String SECOND_VALUE = StringDecoder.decode("");
    public static final String EXTRA_KEY = StringDecoder.decode("");
    public long lastTriggerTime;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intrinsics.areEqual is used because the action is null when the intent is null.
        String action = intent != null ? intent.getAction() : null;
        String str = StringDecoder.decode("");
        if (Intrinsics.areEqual(action, str)) {
            String extra = intent.getStringExtra(EXTRA_KEY);
            if (extra != null) {
                if (extra.equals(SECOND_VALUE) || extra.equals(FIRST_VALUE)) {
                    // Ignore repeats that arrive within two seconds
                    if (extra != null && Math.abs(System.currentTimeMillis() - lastTriggerTime) > 2000L) {
                        // The time is taken when the broadcast arrives, not when the delayed task
                        // runs a second later.
                        lastTriggerTime = System.currentTimeMillis();
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new DispatchTask(6), 1000L);
                    }
                }
            }
        }
    }
}
