package wheel;

/**
 * WheelScroller.scrollBy calls this with the wrapped item index each time the selected item
 * changes.
 */
public interface ScrollListener {
    void onIndexChanged(int newIndex);
}
