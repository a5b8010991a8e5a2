/*
 * Produces one UUID per device and hands it out as a string, caching it in static fields and
 * persisting it through DeviceStore. getDeviceId builds a throwaway DeviceId only while the cached
 * string is empty. The constructor fills the shared static uuid by preferring a stored value, then
 * a name-based UUID hashed from a secure-settings string, then a random one, and writes the result
 * back to the store.
 */
package com.ralnevan.insight.reporter;

import strings.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.DeviceStore;

import java.util.UUID;

public class DeviceId {

    /**
     * Volatile so the unlocked first check in the constructor sees a UUID published by another
     * thread.
     */
    private static volatile UUID uuid;
    private static String uuidString = "";

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private DeviceId(Context context) {
        if (uuid == null) {
            synchronized (DeviceId.class) {
                if (uuid == null) {
                    String androidId;
                    DeviceStore store = DeviceStore.getInstance();
                    // A stored ID wins, so once one is written, later instances reuse it instead
                    // of deriving a new one.
                    String dev = store.get(null);
                    if (dev != null) {
                        uuid = UUID.fromString(dev);
                    } else {

                        try {
                            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
                        } catch (Throwable ignored) {
                            androidId = null;
                        }

                        try {
                            if (androidId != null) {
                                // nameUUIDFromBytes hashes the bytes into a type-3 UUID, so the
                                // same settings string always maps to the same UUID.
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StringDecoder.decode("")));
                            } else {
                                uuid = UUID.randomUUID();
                            }
                        } catch (Throwable ignore) {
                        }

                        try {
                            DeviceStore.getInstance().put(uuid.toString());
                        } catch (Throwable ignore) {
                        }
                    }
                }
            }
        }
    }

    public UUID getUuid() {
        return uuid;
    }

    public static synchronized String getDeviceId(Context context) {
        // Stays empty until a UUID has been produced, so a failed derivation is tried again on the
        // next call.
        if (TextUtils.isEmpty(uuidString)) {
            DeviceId id = new DeviceId(context);
            UUID uuid = id.getUuid();
            if (uuid != null) {
                uuidString = uuid.toString();
            }
        }
        return uuidString;
    }
}
