package app.obvalin.chart;

import FK.hB_2;

import alert.AlertCardManager;
import sync.UserDataSyncCoroutine;
import sync.UserDataSyncManager;

import java.util.TimerTask;

/**
 * 数据刷新任务
 */
public final class DataRefreshTask extends TimerTask {
    public final SyncScheduler scheduler;

    @Override
    public final void run() {
        // 检查是否需要进行每日同步
        if (Math.abs(System.currentTimeMillis() - scheduler.lastDailySync) >= 86400000L) {
            scheduler.lastDailySync = System.currentTimeMillis();
            UserDataSyncManager syncManager = UserDataSyncManager.Companion.getInstance();
            FK.zR_2.s5Ck(syncManager.scope, hB_2.q6MTj, null, new UserDataSyncCoroutine(syncManager, null), 2);
        }

        // 检查是否需要进行小时同步
        if (Math.abs(System.currentTimeMillis() - scheduler.lastHourlySync) >= 3600000L) {
            scheduler.lastHourlySync = System.currentTimeMillis();

            ClickBaseBinding.Companion.getInstance().refresh();
            AlertCardManager.Companion.getInstance().requestSync();
        }
    }

    public DataRefreshTask(SyncScheduler scheduler) {
        this.scheduler = scheduler;
    }

}
