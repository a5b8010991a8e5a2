package com.ralnevan.insight.dispatch;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.upload.CrashUploadMeta;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.PathUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The crash events of the app: each crash or ANR is recorded as an event file in the report folder
 * as soon as it is handled, and sent when the stored crashes are processed.
 */
public final class CrashDispatcher {
    private static final CrashDispatcher INSTANCE = new CrashDispatcher();

    private final Set<String> events = new CopyOnWriteArraySet<>();

    public static CrashDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(CrashType type, long crashTime, String name) {
        String process = ApmConfig.getProcessState();
        events.add(type + "/" + process);
        try {
            JSONObject event = new JSONObject();
            event.put("crash_type", type.toString());
            event.put("crash_time", crashTime);
            event.put("name", name);
            event.put("process", process);
            FileUtil.writeText(new File(PathUtils.getReportDir(ApmConfig.getContext()), crashTime + "_" + type),
                    event.toString(), false);
        } catch (Throwable error) {
            com.ralnevan.insight.util.ExceptionUtils.logError(error);
        }
    }

    /** Sends a stored event; it is deleted once the server took it. */
    public void dispatch(String path) {
        try {
            String event = FileUtil.readPathText(path);
            if (CrashUploadMeta.uploadCrash(CrashUploadMeta.getCrashUrl(), event).isSuccess()) {
                FileUtil.deletePath(path);
            }
        } catch (Throwable error) {
            com.ralnevan.insight.util.ExceptionUtils.logError(error);
        }
    }

    /** Whether this run has had a crash of the type in the process. */
    public boolean hasCrash(CrashType type, String process) {
        return events.contains(type + "/" + process);
    }

    public boolean hasAnyCrash() {
        return !events.isEmpty();
    }
}
