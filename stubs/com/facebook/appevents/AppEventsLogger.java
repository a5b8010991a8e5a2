// Stand-in for Facebook App Events (com.facebook.android:facebook-core), which is not served: it records each event and purchase it is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public final class AppEventsLogger {
    /** Each event sent by any logger: its name, value and parameters, or a purchase's amount, currency and parameters. */
    public static final List<Object[]> sent = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        sent.add(new Object[]{eventName, valueToSum, parameters});
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        sent.add(new Object[]{purchaseAmount, currency, parameters});
    }
}
