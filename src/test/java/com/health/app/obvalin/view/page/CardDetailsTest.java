/*
 * Opens HeartDataDetailsScreen through the intent its companion builds from a CardItem and checks
 * the row list it shows. EmptyDatabases is installed before each test and restored after it.
 * Idling the main looper for two seconds lets the screen's delayed work run before the list is
 * read.
 */
package com.health.app.obvalin.view.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hometypes.CardItem;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.EmptyDatabases;
import types.ThemeMode;

/** A home or tool card opened on its details screen, as the card rows open it, over databases with no rows. */
@RunWith(RobolectricTestRunner.class)
public class CardDetailsTest {
    @Before
    public void emptyDatabases() throws ReflectiveOperationException {
        EmptyDatabases.install();
    }

    @After
    public void putBackTheDatabases() throws ReflectiveOperationException {
        EmptyDatabases.restore();
    }

    @Test
    public void aCardOpenedShowsItsTitleAndTextOnceNoAdIsReady() {
        CardItem card = new CardItem(3, "Resting pulse", 0, 0, 0, "Measure it before you get up.", "home", ThemeMode.PRIMARY, false);
        HeartDataDetailsScreen screen = Robolectric.buildActivity(HeartDataDetailsScreen.class, HeartDataDetailsScreen.Companion.buildArgs(card)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView rows = screen.binding.itemList;
        // A RecyclerView creates its child rows only during layout, so the list gets an explicit
        // 1080 by 1920 size before its children are counted.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Exactly one row is expected, with the card's title in its first child and its text in
        // its second.
        assertEquals(1, rows.getChildCount());
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        assertEquals("Resting pulse", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("Measure it before you get up.", ((TextView) row.getChildAt(1)).getText().toString());
    }
}
