/*
 * Extends Scroller to track a wheel view's vertical offset in pixels, map it to an item index and
 * animate snaps to item boundaries. scrollBy moves and clamps the offset and reports index changes
 * to the listener. snapToItem starts a 400 ms Scroller animation and invalidates the view so it
 * redraws, and sets the snapping flag, which this class never clears. Item height and item count
 * are read from the wheel view on every call.
 */
package wheel;

import android.content.Context;
import android.view.VelocityTracker;
import android.widget.Scroller;

import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

public final class WheelScroller extends Scroller {
    public final HealthMateProWheelView wheelView;
    public VelocityTracker velocityTracker;
    public ScrollListener listener;
    public float touchOffset;
    public int scrollOffset;
    /**
     * Starts at -1, meaning no index has been reported yet, so the first move that settles on any
     * item, even index 0, notifies the listener.
     */
    public int selectedIndex;
    public boolean snapping;

    public WheelScroller(Context context, HealthMateProWheelView wheelView) {
        super(context);
        this.wheelView = wheelView;
        this.selectedIndex = -1;
    }


    public final boolean scrollBy(int delta) {
        int previous = scrollOffset;
        scrollOffset += delta;

        // Non-cyclic wheels are clamped between the first and the last item.
        if (!wheelView.cyclic) {
            // For example, 10 items of 50 px give a maxOffset of 9 * 50 = 450, the offset of the
            // last item.
            int maxOffset = (wheelView.getItemSize() - 1) * wheelView.getMItemHeight();
            if (scrollOffset < 0) {
                scrollOffset = 0;
            } else if (scrollOffset > maxOffset) {
                scrollOffset = maxOffset;
            }
        }

        // Clamping can cancel a move at an edge. The result is then false, and the listener is not
        // called.
        if (scrollOffset != previous) {
            int newIndex = getCurrentIndex();
            if (selectedIndex != newIndex) {
                selectedIndex = newIndex;
                if (listener != null) listener.onIndexChanged(newIndex);
            }
            return true;
        }
        return false;
    }


    // Rounds the offset to the nearest item and wraps it into [0, itemCount).
    public final int getCurrentIndex() {
        int itemHeight = wheelView.getMItemHeight();
        int itemCount = wheelView.getItemSize();
        // An empty wheel has no index, so this returns -1 before any division by itemCount.
        if (itemCount == 0) return -1;

        int rawIndex;
        if (scrollOffset < 0) {
            // Integer division truncates toward zero, so half an item is subtracted to round
            // negative offsets away from zero. For example, offset -70 at height 50 gives -95 / 50
            // = -1.
            rawIndex = (scrollOffset - itemHeight / 2) / itemHeight;
        } else {
            // For example, offset 70 at height 50 gives 95 / 50 = 1, the nearest item.
            rawIndex = (scrollOffset + itemHeight / 2) / itemHeight;
        }

        int normalizedIndex = rawIndex % itemCount;
        // Java's % keeps the sign, so negative results are shifted up. For example, -1 % 10 = -1
        // becomes 9.
        return normalizedIndex < 0 ? normalizedIndex + itemCount : normalizedIndex;
    }

    // Scrolls to the nearest item boundary.
    public final void snapToItem() {
        final int itemHeight = wheelView.getMItemHeight();
        // The remainder takes the sign of scrollOffset, so negative offsets on cyclic wheels need
        // the two negative branches below. A remainder of 0 matches no branch, and no animation
        // starts.
        int modulo = scrollOffset % itemHeight;

        if (modulo > 0 && modulo < itemHeight / 2) {
            snapping = true;
            startScroll(0, scrollOffset, 0, -modulo, 400);
            wheelView.invalidate();
            return;
        }

        if (modulo >= itemHeight / 2) {
            snapping = true;
            // Rounds up to the next item. For example, offset 130 at height 50 leaves 30, so the
            // scroll moves +20 to 150.
            startScroll(0, scrollOffset, 0, itemHeight - modulo, 400);
            wheelView.invalidate();
            return;
        }

        if (modulo < 0 && modulo > -itemHeight / 2) {
            snapping = true;
            startScroll(0, scrollOffset, 0, -modulo, 400);
            wheelView.invalidate();
            return;
        }

        if (modulo <= -itemHeight / 2) {
            snapping = true;
            // Rounds down to the previous item on negative offsets. For example, offset -130
            // leaves -30, so dy is -50 + 30 = -20, ending at -150.
            startScroll(0, scrollOffset, 0, -itemHeight - modulo, 400);
            wheelView.invalidate();
        }
    }


    public final int getItemPosition() {
        int mItemHeight = wheelView.getMItemHeight();
        // Unlike getCurrentIndex, this truncates toward zero and does not wrap: 70 / 50 = 1 and
        // -70 / 50 = -1. A zero item height returns 0 instead of dividing.
        return mItemHeight == 0 ? 0 : scrollOffset / mItemHeight;
    }
}
