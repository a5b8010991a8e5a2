package app.obvalin.chart;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;

import alert.CallbackHandler;

import app.model.ListItem;

/**
 * The reminder alarm's state: the reminder that went off (AlarmEventReceiver stores it), whether it
 * is on (then no other alert card is posted and its own card is refreshed), and whether its card
 * refresh runs; the time its card shows, and the sound it plays until its card is dismissed (the
 * refreshMessage sent to the handler stops it).
 */
public final class ChartDataStore {
    public static final Companion Companion = new Companion();
    private static final ChartDataStore instance = new ChartDataStore();

    public ListItem item;
    public boolean enabled;
    public boolean running;
    public int hour;
    public int minute;
    public MediaPlayer mediaPlayer;
    public final int refreshMessage = 1;
    public final Handler handler = new Handler(Looper.getMainLooper(), new CallbackHandler(this, 5));

    public void storeData(ListItem item) {
        this.item = item;
        this.enabled = true;
    }

    public void put(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public void play(Context context) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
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
