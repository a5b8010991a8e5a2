/*
 * Checks HealthMateProWheelView's measuring, dragging, flinging, index limits and selection by
 * value. Before each test, the view comes from the dialog_wheel_picker layout inside a real
 * activity, gets the entries "0" to "100", reports index changes into the reported list, and is
 * measured at 1080 px wide with at most 1920 px of height. Touch input goes through
 * dispatchTouchEvent, and settle then steps the animation by advancing Robolectric's clock and
 * calling computeScroll. The gestures therefore depend on the simulated clock, not on real time.
 */
package com.health.app.obvalin.libs.aide.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.health.app.obvalin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HealthMateProWheelViewTest {
    private HealthMateProWheelView wheel;
    /**
     * Every index the listener reports, in order, so the last element is the newest report.
     */
    private final List<Integer> reported = new ArrayList<>();

    @Before
    public void layOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_picker, null);
        activity.setContentView(root);
        wheel = root.findViewById(R.id.wheel_view);
        List<CharSequence> entries = new ArrayList<>();
        for (int i = 0; i <= 100; i++) {
            entries.add(String.valueOf(i));
        }
        wheel.setEntries(entries);
        wheel.setOnWheelChangedListener(reported::add);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** Runs the view's scroll animation frame by frame until it has settled. */
    private void settle() {
        // Each pass advances the clock by one 16 ms frame. The 2000-frame cap, about 32 s of
        // simulated time, stops a scroller that never settles from looping forever, and the assert
        // below then fails.
        for (int frame = 0; frame < 2000 && wheel.getMScroller().snapping; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            wheel.computeScroll();
        }
        assertFalse(wheel.getMScroller().snapping);
    }

    private void touch(int action, float y) {
        // Uses the same time for down time and event time and a fixed x of 100, so only y matters
        // to the wheel.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void readsItsLayoutAttributes() {
        int itemHeight = wheel.getMItemHeight();
        // Five visible items come from the layout, so the measured height is exactly five item
        // heights.
        assertEquals(5, wheel.getMItemCount());
        assertTrue(itemHeight > 0);
        assertEquals(5 * itemHeight, wheel.getMeasuredHeight());
        // Where the width is not given, the wheel is as wide as an item and its padding.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        wheel.measure(unspecified, unspecified);
        assertEquals(wheel.getPaddingLeft() + wheel.getPaddingRight() + wheel.getMItemWidth(), wheel.getMeasuredWidth());
    }

    @Test
    public void dragSettlesOnTheNearestItemAndReportsIt() {
        int h = wheel.getMItemHeight();
        // Drags up by 2.4 item heights in two moves. The 1 s wait before lifting leaves no recent
        // motion to fling with, so the wheel only snaps and rounds 2.4 down to index 2.
        touch(MotionEvent.ACTION_DOWN, 400);
        touch(MotionEvent.ACTION_MOVE, 400 - h);
        touch(MotionEvent.ACTION_MOVE, 400 - 2.4f * h);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_UP, 400 - 2.4f * h);
        settle();
        assertEquals(2, wheel.getCurrentIndex());
        assertEquals("2", wheel.getCurrentItem().toString());
        // A settled wheel rests on a whole item, so the offset is a multiple of the item height.
        assertEquals(0, wheel.getMScroller().scrollOffset % h);
        assertEquals(Integer.valueOf(2), reported.get(reported.size() - 1));
    }

    @Test
    public void flingSettlesOnAWholeItem() {
        int h = wheel.getMItemHeight();
        long start = SystemClock.uptimeMillis();
        // Five moves of 60 px, each 10 ms apart, drag 300 px in 50 ms, about 6 px per ms. Lifting
        // at the same point right after the last move keeps that speed for a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 900, 0));
        for (int i = 1; i <= 5; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            wheel.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * i, MotionEvent.ACTION_MOVE, 100, 900 - 60 * i, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(wheel.getMScroller().snapping);
        settle();
        int index = wheel.getCurrentIndex();
        // The settled position must lie more than the 300 dragged pixels away, showing that the
        // fling carried on after the finger lifted.
        assertTrue("a fling carries past the dragged distance", index * h > 300);
        assertEquals(0, wheel.getMScroller().scrollOffset % h);
        assertEquals(Integer.valueOf(index), reported.get(reported.size() - 1));
        assertEquals(String.valueOf(index), wheel.getCurrentItem().toString());
    }

    @Test
    public void aListWheelStopsAtItsEndsAndACyclicOneWraps() {
        // With three entries and no wrap, index 7 is clamped to the last index, 2.
        wheel.setEntries(Arrays.asList("a", "b", "c"));
        wheel.setCurrentIndex(7);
        assertEquals(2, wheel.getCurrentIndex());
        wheel.setCyclic(true);
        // Once cyclic, -1 wraps around to 2, which is -1 + 3, and getItem(-1) gives the same last
        // entry, "c".
        wheel.setCurrentIndex(-1);
        assertEquals(2, wheel.getCurrentIndex());
        assertEquals("c", wheel.getItem(-1).toString());
    }

    @Test
    public void selectsAnEntryByItsValue() {
        // Each entry's text equals its index here, so the value 42 selects index 42 and is
        // reported to the listener.
        wheel.setSelectValue(42);
        assertEquals(42, wheel.getCurrentIndex());
        assertEquals(Integer.valueOf(42), reported.get(reported.size() - 1));
        // 1000 is not among the entries, so the selection stays at 42.
        wheel.setSelectValue(1000);
        assertEquals(42, wheel.getCurrentIndex());
    }
}
