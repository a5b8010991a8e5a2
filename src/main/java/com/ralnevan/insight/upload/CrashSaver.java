/*
 * Writes crash reports to files under the crash directory and uploads them through
 * CrashUploadMeta, deleting a file once its upload succeeds. A lazily created singleton holds the
 * context taken from ApmConfig. saveCrash and saveWithTimestamp save one JSON object and then
 * upload it. saveAnrCrash saves an ANR report and, for launch ANRs while uploads are allowed,
 * uploads it with log attachments. saveNativeCrash uploads with attachments without saving, and
 * persistAsync uploads on the TaskExecutor without saving.
 */
package com.ralnevan.insight.upload;

import strings.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.runtime.DebugLog;
import com.ralnevan.insight.runtime.RuntimeSettings;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.storage.LibraryCache;
import com.ralnevan.insight.util.AppInfo;
import com.ralnevan.insight.util.DebugSwitch;
import com.ralnevan.insight.util.ExceptionUtils;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.PathUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashSaver {

    @SuppressLint("StaticFieldLeak")
    private static volatile CrashSaver instance;
    private volatile Context appContext;

    private CrashSaver(@NonNull final Context context) {
        appContext = context;
    }

    public static CrashSaver getInstance() {
        if (instance == null) instance = new CrashSaver(ApmConfig.getContext());
        return instance;
    }

    /**
     * Null or empty input is ignored. The file is written before the upload, so a failed or
     * throwing upload leaves it on disk; only a successful upload deletes it.
     */
    public void saveCrash(final JSONObject sourceJson) {
        if (sourceJson == null || sourceJson.length() <= 0) return;
        try {
            final String key = CrashUploadMeta.getCrashUrl();
            final File saveFile = new File(PathUtils.getCrashDir(appContext), PathUtils.generateName());
            FileUtil.writeJsonFileDefault(saveFile, saveFile.getName(), key, sourceJson, CrashUploadMeta.isEncrypt());
            if (CrashUploadMeta.uploadCrash(key, sourceJson.toString()).isSuccess()) {
                FileUtil.deleteRecursively(saveFile);
            }
        } catch (final Throwable e) {
            ExceptionUtils.logError(e);
        }
    }

    public void saveAnrCrash(final JSONObject sourceJson, final long timeMills, final boolean launch) {
        if (sourceJson == null || sourceJson.length() <= 0) return;
        try {
            final String key = CrashUploadMeta.getAnrKey();
            final File saveFile =
                    new File(PathUtils.getCrashDir(appContext),
                            ApmConfig.buildFileName(timeMills, CrashType.ANR, false, false));
            FileUtil.writeJsonFileDefault(saveFile, saveFile.getName(), key, sourceJson, CrashUploadMeta.isEncrypt());

            // Only launch ANRs are uploaded here, and not while uploads are stopped; otherwise the
            // report just stays on disk.
            if (launch && !Npth.isStopUpload()) {
                sourceJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                sourceJson.put(StringDecoder.decode(""), saveFile.getName());
                DebugSwitch.addDebugInfo(sourceJson);

                final File[] attachFiles;

                // When native support is on, logs recorded for this time are attached from every
                // process except the current one.
                if (RuntimeSettings.isNativeEnabled()) {
                    final Map<String, DebugLog.LogEntry> entryMap = DebugLog.getLogsFor(timeMills, StringDecoder.decode(""));
                    // Two extra slots at the end hold the log file and the pending file. For
                    // example, two entries from other processes give a length of 4: logs at 0 and
                    // 1, the log file at 2 and the pending file at 3.
                    attachFiles = new File[entryMap.size() + 2];
                    int index = 0;
                    for (Map.Entry<String, DebugLog.LogEntry> entry : entryMap.entrySet()) {
                        if (!entry.getKey().equals(AppInfo.getProcessName(appContext))) {
                            attachFiles[index] = PathUtils.getFile(appContext, entry.getValue().fileName);
                            index++;
                        }
                    }
                } else {
                    attachFiles = new File[2];
                }

                attachFiles[attachFiles.length - 1] = PathUtils.getFile(appContext, ApmConfig.getPendingName());
                attachFiles[attachFiles.length - 2] = DebugLog.getLogFile(timeMills);

                if (CrashUploadMeta.uploadCrashWithFiles(key, sourceJson.toString(), attachFiles).isSuccess()) {
                    FileUtil.deleteRecursively(saveFile);
                    // The temp directory is cleared only when Npth.hasCrash() is false.
                    if (!Npth.hasCrash()) {
                        FileUtil.deleteRecursively(PathUtils.getTempDir(ApmConfig.getContext()));
                    }
                }
            }
        } catch (final Throwable e) {
        }
    }

    /**
     * Returns true only when the upload succeeds, which also deletes the saved file; empty input
     * or any exception gives false. The file is named from the sanitized session file name.
     */
    public boolean saveWithTimestamp(final long timeMills, final JSONObject sourceJson) {
        if (sourceJson == null || sourceJson.length() <= 0) return false;
        try {
            final String key = CrashUploadMeta.getAnrKey();
            final File saveFile = new File(PathUtils.getCrashDir(appContext), PathUtils.sanitizeName(ApmConfig.getSessionFileName()));
            FileUtil.writeJsonFileDefault(saveFile, saveFile.getName(), key, sourceJson, CrashUploadMeta.isEncrypt());

            sourceJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugSwitch.addDebugInfo(sourceJson);
            final boolean result = CrashUploadMeta.uploadCrash(key, sourceJson.toString()).isSuccess();
            if (result) {
                FileUtil.deleteRecursively(saveFile);
            }
            return result;
        } catch (final Throwable e) {
            ExceptionUtils.logError(e);
        }
        return false;
    }

    public boolean saveNativeCrash(final JSONObject sourceJson,
                                   final File attach1,
                                   final File attach2) {
        boolean isSuccess = false;
        try {
            final String key = CrashUploadMeta.getNativeKey();
            DebugSwitch.addDebugInfo(sourceJson);

            // The current log file and the library cache directory are sent along with the two
            // given attachments.
            isSuccess = CrashUploadMeta.uploadCrashWithFiles(key, sourceJson.toString(), attach1, attach2,
                    DebugLog.getLogFile(System.currentTimeMillis()),
                    new File(LibraryCache.getCacheDir())).isSuccess();
        } catch (final Throwable e) {
            ExceptionUtils.logError(e);
        }
        return isSuccess;
    }

    /**
     * Null or empty input is skipped. Otherwise the field is added and the upload runs on the
     * executor; its result is not checked and nothing is saved to disk.
     */
    public void persistAsync(final JSONObject sourceJson) {
        if (sourceJson == null || sourceJson.length() == 0) {
            return;
        }

        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final String key = CrashUploadMeta.getAnrKey();
                try {
                    sourceJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CrashUploadMeta.uploadCrash(key, sourceJson.toString());
            }
        });
    }
}
