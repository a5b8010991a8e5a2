package com.health.app.obvalin.helper;

import android.app.Application;
import android.content.Context;

import app.analytics.EventLogger;
import app.obvalin.chart.PullAppConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import common.AppContext;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import core.CachedValue;

import model2.ConfigSnapshot;

import strings.StringDecoder;

/** The app's helper singleton, reached through its holder: the context, the event log and the config read from Remote Config. */
public final class AppHelper {
    public static final AppHelper Companion = new AppHelper();

    /** The app's own event log (stored in the ad database, uploaded in batches). */
    public final EventLogger eventLogger = new EventLogger();
    /** The app config (ads, VIP code, upload batch); null until one was read. */
    public ConfigSnapshot config;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    /** The install referrer, stored once (InstallReferrerHandler). */
    public final CachedValue<String> installId = new CachedValue<>(StringDecoder.decode(""), "");

    private AppHelper() {
    }

    public AppHelper getInstance() {
        return this;
    }

    public Context getContext() {
        return AppContext.getContext();
    }

    public Application getApplication() {
        return (Application) AppContext.getContext().getApplicationContext();
    }

    /** Fetches Remote Config, then reads the app config from it (PullAppConfig). */
    public void refresh() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task ->
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PullAppConfig(this, null)));
    }

    /** The app config from its JSON text; an empty text (nothing fetched) leaves none. */
    public static void parseConfig(String json) {
        Companion.config = new Gson().fromJson(json, ConfigSnapshot.class);
    }

    public static final class Holder {
        private Holder() {
        }

        public static AppHelper getInstance() {
            return Companion;
        }
    }
}
