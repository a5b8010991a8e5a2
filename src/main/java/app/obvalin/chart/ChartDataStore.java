package app.obvalin.chart;

import app.model.ListItem;

/**
 * The reminder alarm's state: the reminder that went off (AlarmEventReceiver stores it), whether it
 * is on (then no other alert card is posted and its own card is refreshed), and whether its card
 * refresh runs.
 */
public final class ChartDataStore {
    public static final Companion Companion = new Companion();
    private static final ChartDataStore instance = new ChartDataStore();

    public ListItem item;
    public boolean enabled;
    public boolean running;

    public void storeData(ListItem item) {
        this.item = item;
        this.enabled = true;
    }

    public void clear() {
        this.item = null;
        this.enabled = false;
    }

    /** The alarm's sound was stopped and released: the reminder is over. */
    public static void onPlaybackReleased() {
        instance.clear();
    }

    public static final class Companion {
        public ChartDataStore getInstance() {
            return instance;
        }
    }
}
