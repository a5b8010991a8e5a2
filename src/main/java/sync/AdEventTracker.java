/*
 * Reports paid ad revenue to analytics. onPaidEvent converts the ad value from micros to currency
 * units and sends a PageRecord through the app's EventLogger. It then passes the value to
 * logPaidEvent, which logs it to Firebase Analytics and to the Facebook AppEventsLogger as both an
 * event and a purchase. It also adds the micros to a running total kept in microsBank across
 * calls, and emits a second event once that total reaches 0.01.
 */
package sync;

import app.analytics.EventLogger;

import android.app.Application;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.health.app.obvalin.helper.AppHelper;

import java.math.BigDecimal;
import java.util.Currency;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import model2.Event;

import core.CachedValue;

import records.PageRecord;
import reporting.Priority;
import reporting.ReportCategory;

import strings.StringDecoder;


public final class AdEventTracker {
   public static final String                  CURRENCY_CODE = StringDecoder.decode("");
   /**
    * Single-entry property array; onPaidEvent passes its element to microsBank.setValue when
    * saving the running total.
    */
   public static final KProperty<Object>[]     $$delegatedProperties;
   public static final AdEventTracker          INSTANCE;
   /**
    * Holds the micros not yet reported by the threshold event; it starts at 0L under the key built
    * in the static block.
    */
   public static final CachedValue             microsBank;

   static {
      KProperty[] properties = new KProperty[1];
      MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(AdEventTracker.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
      properties[0] = reference;
      $$delegatedProperties = properties;
      INSTANCE = new AdEventTracker();
      Long initialMicros = 0L;
      String key = StringDecoder.decode("");
      microsBank = new CachedValue<>(key, initialMicros);
   }

   /**
    * Sends one value to both analytics back ends under eventName. Firebase gets the value plus the
    * fixed CURRENCY_CODE. The Facebook logger gets a params bundle with the currency, an
    * identifier joining the event's category and source with an underscore, the event message and
    * a count of 1, and that bundle is used for both logEvent and logPurchase.
    */
   public static void logPaidEvent(double value, Event event, String eventName) {
      try {
         StringDecoder.decode("");
         StringDecoder.decode("");
         StringDecoder.decode("");
         FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppHelper.Companion.getInstance().getApplication());
         Bundle bundle = new Bundle();
         bundle.putDouble(StringDecoder.decode(""), value);
         String currencyKey = StringDecoder.decode("");
         String currencyCode = CURRENCY_CODE;
         bundle.putString(currencyKey, currencyCode);
         analytics.logEvent(eventName, bundle);
         Bundle params = new Bundle();
         params.putString(StringDecoder.decode(""), currencyCode);
         String adKey = StringDecoder.decode("");
         params.putString(adKey,
               new StringBuilder(StringDecoder.decode("")).append(event.category).append('_').append(event.source)
               .toString());
         params.putString(StringDecoder.decode(""), event.message);
         params.putInt(StringDecoder.decode(""), 1);
         Application application = AppHelper.Companion.getInstance().getApplication();
         AppEventsLogger appEventsLogger = AppEventsLogger.newLogger(application);
         appEventsLogger.logEvent(eventName, value, params);
         BigDecimal amount = BigDecimal.valueOf(value);
         // Currency.getInstance throws IllegalArgumentException for a code it does not recognise.
         // The catch below absorbs it, so the purchase is skipped, but the earlier logs have
         // already been sent.
         Currency currency = Currency.getInstance(currencyCode);
         appEventsLogger.logPurchase(amount, currency, params);
      } catch (Exception e) {
         StringDecoder.decode("");
         e.toString();
         StringDecoder.decode("");
      }
   }

   public static void onPaidEvent(Event event, AdValue adValue) {
      // AdValue reports micros, so dividing by 1E06 gives currency units: 2500 micros becomes
      // 0.0025.
      double value = adValue.getValueMicros() / 1E06;
      StringDecoder.decode("");
      StringDecoder.decode("");
      EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
      // The record takes the ad's own currency code, while logPaidEvent always uses CURRENCY_CODE.
      String currencyCode = adValue.getCurrencyCode();
      long currentTimeMillis = System.currentTimeMillis();
      PageRecord record = new PageRecord(currentTimeMillis, event.category + "" + event.source + "" + event.message,
            ReportCategory.DEFAULT.code, Priority.NORMAL.code);
      // The key joins the event source with the current time in milliseconds.
      record.key = event.source + currentTimeMillis;
      record.message = event.message;
      record.currency = currencyCode;
      record.amount = value;
      eventLogger.sendEvent(record);
      logPaidEvent(value, event, StringDecoder.decode(""));
      CachedValue bank = microsBank;
      KProperty<Object>[] properties = $$delegatedProperties;
      KProperty<Object> property = properties[0];
      long storedMicros = ((Number) bank.getValue()).longValue();
      // Small revenues are summed up until they reach at least 0.01
      long micros = adValue.getValueMicros() + storedMicros;
      // With 4000 new micros and 7000 stored, micros is 11000 and total is 0.011, which reaches
      // the threshold. With 3000 stored instead, total is 0.007, and 7000 is written back.
      double total = micros / 1E06;
      StringDecoder.decode("");
      StringDecoder.decode("");
      if (total >= 0.01) {
         logPaidEvent(total, event, StringDecoder.decode(""));
         // Zeroing after the threshold event keeps the same micros from being counted again; below
         // the threshold the sum is saved unchanged.
         micros = 0L;
      }
      KProperty<Object> storedProperty = properties[0];
      bank.setValue(micros, storedProperty);
   }
}
