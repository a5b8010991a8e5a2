/*
 * Checks that the language settings model, on a new intent, logs one FirebaseAnalytics event with
 * category "settings" and action "show".
 */
package analytics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import app.health.viewmodel.LanguageSettingsModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {
    @Test
    public void languageScreenLogsItsShowEventToFirebase() {
        AppContext.init(RuntimeEnvironment.getApplication());
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(AppContext.getContext());
        // Events logged during setup are skipped by reading the list from this index onward.
        int before = firebase.events.size();

        new LanguageSettingsModel().onNewIntent(new Intent());

        // The first event logged after the intent must be the screen's show event.
        Pair<String, Bundle> event = firebase.events.get(before);
        assertEquals("settings", event.second.getString(EventLogger.PARAM_CATEGORY));
        assertEquals("show", event.second.getString(EventLogger.PARAM_ACTION));
    }
}
