/*
 * Tracks an output device status in one static field that starts at UNKNOWN. a(Context) registers
 * a broadcast receiver that updates the field, and a() returns the field only when a.a() reports
 * DeviceCategory.CTV, otherwise UNKNOWN.
 */
package com.iab.omid.library.mmadbridge.utils;

import strings.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.iab.omid.library.mmadbridge.adsession.DeviceCategory;
import com.iab.omid.library.mmadbridge.adsession.OutputDeviceStatus;

public class e_2 {
    private static OutputDeviceStatus a_10 = OutputDeviceStatus.UNKNOWN;

    // The status is only reported for connected TV devices
    public static OutputDeviceStatus a() {
        if (a.a() != DeviceCategory.CTV) {
            return OutputDeviceStatus.UNKNOWN;
        }
        return a_10;
    }

    /**
     * Sets the shared status and returns the new value.
     */
    public static OutputDeviceStatus a(OutputDeviceStatus status) {
        return a_10 = status;
    }

    /**
     * Each call registers another receiver for the decoded action.
     */
    public static void a(@NonNull Context context) {
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (StringDecoder.decode("").equals(intent.getAction())) {
                    // Extra value 0 maps to NOT_DETECTED and 1 to UNKNOWN; any other value,
                    // including the -1 default for a missing extra, leaves the status as it was.
                    int status = intent.getIntExtra(StringDecoder.decode(""), -1);
                    switch (status) {
                        case 0:
                            e_2.a(OutputDeviceStatus.NOT_DETECTED);
                            return;
                        case 1:
                            e_2.a(OutputDeviceStatus.UNKNOWN);
                            return;
                        default:
                            return;
                    }
                }
            }
        };
        context.registerReceiver(receiver, filter);
    }
}
