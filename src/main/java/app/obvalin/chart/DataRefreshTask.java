/*
 * Timer task that starts periodic syncs based on timestamps kept on the shared SyncScheduler. Once
 * a day it launches a user-data sync on the IO dispatcher, and once an hour it runs an app refresh
 * and an alert-card sync.
 */
package app.obvalin.chart;

import alert.AlertCardManager;

import com.health.app.obvalin.helper.AppHelper;

import sync.UserDataSyncCoroutine;
import sync.UserDataSyncManager;

import java.util.TimerTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * 数据刷新任务
 */
public final class DataRefreshTask extends TimerTask {
    public final SyncScheduler scheduler;

    @Override
    public final void run() {
        // 检查是否需要进行每日同步
        if (Math.abs(System.currentTimeMillis() - scheduler.lastDailySync) >= 86400000L) {
            // The timestamp is set before launching so the next tick does not start a second sync.
            // The launch returns without waiting for the coroutine.
            scheduler.lastDailySync = System.currentTimeMillis();
            UserDataSyncManager syncManager = UserDataSyncManager.Companion.getInstance();
            BuildersKt.launch(syncManager.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new UserDataSyncCoroutine(syncManager, null));
        }

        // 检查是否需要进行小时同步
        if (Math.abs(System.currentTimeMillis() - scheduler.lastHourlySync) >= 3600000L) {
            scheduler.lastHourlySync = System.currentTimeMillis();

            AppHelper.Companion.getInstance().refresh();
            AlertCardManager.Companion.getInstance().startSync();
        }
    }

    public DataRefreshTask(SyncScheduler scheduler) {
        this.scheduler = scheduler;
    }

}
