package app.obvalin.chart;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs DataRefreshTask once a minute on the main thread from the app's start (HealthMateApp), and
 * holds the last times that its daily and hourly branches ran.
 */
public final class SyncScheduler {
    public long lastDailySync;
    public long lastHourlySync;

    public void start() {
        Handler handler = new Handler(Looper.getMainLooper());
        DataRefreshTask task = new DataRefreshTask(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
                handler.postDelayed(this, 60000L);
            }
        }, 60000L);
    }
}
