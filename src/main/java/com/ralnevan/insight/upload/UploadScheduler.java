/*
 * Retries a config fetch on a timer until it succeeds or a shared retry budget runs out.
 * scheduleRetry sets the budget to 40 and posts retryRunnable, which calls flush when the network
 * is up and reposts itself while the budget is positive. doUpload spends the budget and sets it to
 * 0 on success, which stops the loop.
 */
package com.ralnevan.insight.upload;

import strings.StringDecoder;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.entity.StackParser;
import com.ralnevan.insight.runtime.RuntimeSettings;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.util.AppInfo;
import com.ralnevan.insight.util.ExceptionUtils;
import com.ralnevan.insight.util.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadScheduler {
    private static Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (NetworkUtils.isNetworkAvailable(ApmConfig.getContext())) {
                flush();
            }
            // Without a network, flush is skipped and the count does not fall, so the runnable
            // keeps reposting. It reposts every 15 s in the foreground and every 60 s in the
            // background.
            if (getRetryCount() > 0) {
                if (AppInfo.isForeground(ApmConfig.getContext())) {
                    TaskExecutor.getInstance().postDelayed(getRetryRunnable(), 15 * 1000);
                } else {
                    TaskExecutor.getInstance().postDelayed(getRetryRunnable(), 60 * 1000);
                }
            }
        }
    };
    private static int retryCount = 0;

    public static void scheduleRetry() {
        retryCount = 40;
        TaskExecutor.getInstance().post(retryRunnable);
    }

    public static void onStop() {

    }

    public static void flush() {
        doUpload();
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static Runnable getRetryRunnable() {
        return retryRunnable;
    }

    @Nullable
    private static byte[] fetchConfig() {
        try {
            return CrashUploadMeta.fetch(ApmConfig.getConfig().getConfigUrl(), null,
                StackParser.buildRequest().toString().getBytes());
        } catch (Throwable e) {
            ExceptionUtils.logError(e);
            return null;
        }
    }

    /**
     * Synchronized so concurrent callers do not interleave updates to retryCount.
     */
    private static synchronized void doUpload() {
        // Each call spends one retry, but only while the count is positive.
        if (retryCount > 0) {
            retryCount--;
        }
        String logTag = StringDecoder.decode("");
        ExceptionUtils.log(logTag);
        JSONObject jsonObject = null;

        if (AppInfo.isForeground(ApmConfig.getContext())) {
            byte[] configBytes = null;
            JSONArray jsonArr = null;
            try {
                configBytes = fetchConfig();
                if (configBytes != null) {
                    jsonObject = new JSONObject(new String(configBytes));
                    jsonArr = jsonObject.optJSONArray(StringDecoder.decode(""));
                }
            } catch (Throwable e) {
                logTag = StringDecoder.decode("");
                ExceptionUtils.logError(logTag, e);
            }
            ExceptionUtils.log(StringDecoder.decode("") + jsonArr);
            if (jsonArr == null) {
                // A failed foreground fetch costs 10 more. From 40 the count runs 29, 18, 7, then
                // -4, so at most four failed foreground fetches happen before the loop stops.
                retryCount -= 10;
                return;
            }
            RuntimeSettings.applyConfig(jsonArr, true);
        } else {
            ConfigLoader.prepare();
            // In the background, the call ends early when ConfigLoader is not pending, at a cost
            // of one retry; a pending loader resets the count.
            if (!ConfigLoader.isPending()) {
                return;
            }
        }
        retryCount = 0;
    }


    public static void tryUpload() {
        // The loader is prepared first if it is not ready, and doUpload runs only with a network
        // and when canUpload(false) allows it.
        if (!ConfigLoader.isReady()) {
            ConfigLoader.prepare();
        }
        if (NetworkUtils.isNetworkAvailable(ApmConfig.getContext())) {
            if (ConfigLoader.canUpload(false)) {
                doUpload();
            }
        }
    }

    public static boolean isUploadEnabled() {
        return false;
    }
}
