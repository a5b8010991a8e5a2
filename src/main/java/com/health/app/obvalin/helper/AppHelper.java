package com.health.app.obvalin.helper;

import android.app.Application;
import android.content.Context;

import app.analytics.EventLogger;

import common.AppContext;

/** The app's helper singleton, reached through its holder: the context and the event log. */
public final class AppHelper {
    public static final AppHelper Companion = new AppHelper();

    /** The app's own event log (stored in the ad database, uploaded in batches). */
    public final EventLogger eventLogger = new EventLogger();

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

    public static final class Holder {
        private Holder() {
        }

        public static AppHelper getInstance() {
            return Companion;
        }
    }
}
