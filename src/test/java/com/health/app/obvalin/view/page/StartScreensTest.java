/*
 * Runs the app's start screens under Robolectric over empty databases. EmptyDatabases.install
 * returns the UserDataSyncManager whose ad database the first test fills, and restore puts the
 * real databases back after each test. Each test builds an activity, then lets time pass on the
 * main looper through run, so delayed work and posted callbacks happen before the asserts. The
 * tests cover the first-run route from the splash, applying a language choice, and switching a tab
 * on the home screen.
 */
package com.health.app.obvalin.view.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.ChartFragment;
import app.chart.SettingsFragment;
import app.ui.binding.MainMenuBinding;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdMobEntry;
import model2.Event;
import sync.FakeAdDatabase;
import sync.UserDataSyncManager;
import testing.EmptyDatabases;

/** The start's jobs: the splash routes a first run, the language list applies a choice, the tabs switch. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private UserDataSyncManager data;

    @Before
    public void emptyDatabases() throws ReflectiveOperationException {
        data = EmptyDatabases.install();
    }

    @After
    public void putBackTheDatabases() throws ReflectiveOperationException {
        EmptyDatabases.restore();
    }

    /**
     * Idling the main looper for a given span runs everything posted to it within that span of
     * simulated time.
     */
    private static void run(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void aFirstRunGoesFromTheSplashToTheLanguageList() {
        // The splash ad's placement (its key is hidden, so it is ""), served by the ad stand-in.
        ((FakeAdDatabase) data.adDatabase).placements.add(new Event(0L, "", 0, "interstitial", AdMobEntry.NAME, "unit", 0, 0, 0, 0));
        // A launcher intent opens the splash just as the app icon would.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        AppStartingScreen splash = Robolectric.buildActivity(AppStartingScreen.class, launch).setup().get();
        // The ad stand-in answers no fill at once, so the splash routes before its 8 s animation ends.
        run(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void choosingALanguageAppliesItAndStartsTheAppAgain() {
        LanguageScreen screen = Robolectric.buildActivity(LanguageScreen.class).setup().get();
        run(Duration.ofSeconds(1));
        RecyclerView list = screen.binding.itemList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Clicks the second row of the list, which was laid out at a fixed size so its rows exist.
        list.getChildAt(1).performClick();
        run(Duration.ofMillis(100));
        // The chosen code is read after the click, so it is the code the later check on the locale
        // must match.
        String chosen = screen.viewModel.selectedLanguage.text.languageCode;
        ((MainMenuBinding) screen.binding).iconView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppStartingScreen.class.getName(), next.getComponent().getClassName());
        // The restart must carry FLAG_ACTIVITY_CLEAR_TASK, so the splash starts on a cleared task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(chosen, screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aTabShowsItsFragment() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        run(Duration.ofSeconds(1));
        assertTrue(shown(home) instanceof ChartFragment);
        // Tapping the action view is expected to move the pager to page 3, show SettingsFragment
        // there and mark the view as selected.
        home.binding.actionView.performClick();
        run(Duration.ofSeconds(1));
        assertEquals(3, home.binding.pager.getCurrentItem());
        assertTrue(shown(home) instanceof SettingsFragment);
        assertTrue(home.binding.actionView.isSelected());
    }

    private static Fragment shown(HomeScreen home) {
        // Looks up the page's fragment by the tag "f" followed by the current page number, for
        // example "f3" on the settings tab. It returns null if no fragment carries that tag.
        return home.getSupportFragmentManager().findFragmentByTag("f" + home.binding.pager.getCurrentItem());
    }
}
