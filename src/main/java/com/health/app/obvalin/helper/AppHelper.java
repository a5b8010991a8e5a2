package com.health.app.obvalin.helper;

import android.content.Context;

import common.AppContext;

/** The app's helper singleton, reached through its holder. */
public final class AppHelper {
    public static final AppHelper Companion = new AppHelper();

    private AppHelper() {
    }

    public Context getContext() {
        return AppContext.getContext();
    }

    public static final class Holder {
        private Holder() {
        }

        public static AppHelper getInstance() {
            return Companion;
        }
    }
}
