package com.health.app.obvalin.helper;

import java.util.concurrent.atomic.AtomicReference;

import model2.ConfigSnapshot;
import style.RemoteStyle;

/**
 * The app's remote settings: the snapshot it runs with (defaults until a fetch fills it; none happens
 * here) and whether the VIP code has unlocked the app.
 */
public final class ConfigHelper {
    private static final ConfigHelper INSTANCE = new ConfigHelper();

    public ConfigSnapshot config = new ConfigSnapshot(new ConfigSnapshot.Builder());
    /** The fetched display settings, if any. */
    public final AtomicReference<RemoteStyle> styleCache = new AtomicReference<>();

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    /** Whether an entered VIP code has matched the one in the settings. */
    public static boolean isUnlocked() {
        ConfigSnapshot config = INSTANCE.config;
        return config != null && config.enabled;
    }

    public static final class Holder {
        private Holder() {
        }

        public static ConfigHelper getInstance() {
            return INSTANCE;
        }
    }
}
