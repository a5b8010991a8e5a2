/*
 * Scans crash data cached on disk and sorts it into CrashGroup objects keyed by the group name
 * found in directory names. It adds filter tags to each report, splits it into pieces, hands the
 * pieces to upload or save calls, and then deletes the local copy. processCrashes runs the first
 * pass. Native info directories, Java crash directories and native crash directories are read into
 * the shared groups map. Entries whose names cannot be parsed go to a catch-all pendingGroup,
 * which is uploaded at once. The named groups wait for scheduleFlush, which keeps reposting itself
 * every five seconds until the network and startup conditions allow flushReports. flushReports
 * handles native crashes before Java crashes, then calls finish, which sets finished and drops the
 * map so later flush calls do nothing.
 */
package com.ralnevan.insight.upload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Logger;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.crash.CrashHandler;
import com.ralnevan.insight.db.UploadRecordDb;
import com.ralnevan.insight.db.record.UploadRecord;
import com.ralnevan.insight.dispatch.CrashDispatcher;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportInfo;
import com.ralnevan.insight.entity.StackParser;
import com.ralnevan.insight.nativecrash.NativeConfig;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.nativecrash.NativeStackCollector;
import com.ralnevan.insight.reporter.DeviceId;
import com.ralnevan.insight.runtime.ClockHolder;
import com.ralnevan.insight.runtime.DebugLog;
import com.ralnevan.insight.runtime.LaunchTimeStore;
import com.ralnevan.insight.runtime.RuntimeSettings;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.UploadLimiter;
import com.ralnevan.insight.util.AppInfo;
import com.ralnevan.insight.util.DebugSwitch;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.JsonMerger;
import com.ralnevan.insight.util.NetworkUtils;
import com.ralnevan.insight.util.PathUtils;
import com.ralnevan.insight.util.StackTraceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;
import util.MessageBuilder;

public final class CrashCacheManager {
    public List<File> failedFiles;
    public List<File> pendingFiles;

    /**
     * Non-null only while processPendingCrashes runs, which makes a nested call return early. It
     * also collects crash directories whose names have fewer than five fields or whose times fail
     * to parse.
     */
    private CrashGroup pendingGroup;
    /**
     * Group name to group, rebuilt on each processPendingCrashes pass. finish sets it to null, and
     * flushReports checks for that null.
     */
    private HashMap<String, CrashGroup> groups;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    private static volatile CrashCacheManager instance;
    /**
     * Set only by finish. scheduleFlush, flushReports and postFlush return without work once it is
     * true.
     */
    private volatile boolean finished;
    /**
     * Tri-state cache for isNativeCrashEnabled: -1 means not yet computed, 0 means false, 1 means
     * true.
     */
    private int nativeState;
    /**
     * Posted with a 5000 ms delay by scheduleFlush, and calls scheduleFlush again when it runs, so
     * retries repeat until the conditions hold or finish runs.
     */
    private Runnable scheduledFlush;
    /**
     * Posted by postFlush to run flushReports on the TaskExecutor.
     */
    private Runnable flushTask;
    private Context context;

    /**
     * Pairs a crash directory with its parsed type and times. -1 in timestamp or endTime means the
     * value did not come from the name.
     */
    public static class CrashFile {
        public File file;
        @Nullable
        public CrashType crashType;
        /**
         * Crash time from name field 0. indexFile compares it to find the group's earliest crash,
         * and processNativeCrashes compares it against native crash times.
         */
        public long timestamp;
        public long endTime;
        public String fileName;

        public CrashFile(File file, @Nullable CrashType crashType) {
            this.timestamp = -1L;
            this.endTime = -1L;
            this.file = file;
            this.crashType = crashType;
            this.fileName = file.getName();
        }

        public CrashFile(File file, long timestamp, @Nullable CrashType crashType) {
            this.endTime = -1L;
            this.file = file;
            this.timestamp = timestamp;
            this.crashType = crashType;
            this.fileName = file.getName();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Private so getInstance is the only way to create the manager. Both runnables go through the
     * static helpers to reach this instance.
     */
    private CrashCacheManager(Context context) {
        this.failedFiles = new ArrayList<File>();
        this.pendingFiles = new ArrayList<File>();
        this.nativeState = -1;
        this.finished = false;
        this.scheduledFlush = new Runnable() {
            @Override
            public void run() {
                flushLater(CrashCacheManager.this);
            }
        };
        this.flushTask = new Runnable() {
            @Override
            public void run() {
                flushNow(CrashCacheManager.this);
            }
        };
        this.context = context;
    }

    /**
     * Looks at no more than five entries of the report directory. Entries with one name suffix are
     * handed to CrashDispatcher by path. Others are parsed as report details and uploaded.
     * Unparsable ones are deleted, and when an exception is thrown it is logged and the file stays
     * for a later run.
     */
    private void processStoredReports() {
        File[] files = PathUtils.getReportDir(this.context).listFiles();
        if (files == null) {
            return;
        }

        // The cap of five applies per call. listFiles gives no fixed order, so which five entries
        // are handled can vary between runs.
        for (int i = 0; i < files.length && i < 5; i++) {
            File file = files[i];
            if (file.getName().endsWith(StringDecoder.decode(""))) {
                CrashDispatcher.getInstance().dispatch(file.getAbsolutePath());
            } else {
                try {
                    ReportInfo report = FileUtil.parseReportDetail(file.getAbsolutePath());
                    if (report != null) {
                        if (report.getJson() != null) {
                            // Adds a fixed key/value pair to the report JSON before the upload
                            // attempt.
                            report.getJson().put(StringDecoder.decode(""), StringDecoder.decode(""));
                        }

                        // The entry and the file path it references are removed only when the
                        // upload succeeds. A failed upload leaves both for a later call.
                        if (CrashUploadMeta.uploadStored(CrashUploadMeta.getCrashUrl(), report.getJson(),
                                report.getName(), report.getTag(), report.getItems())) {
                            FileUtil.deleteRecursively(file);
                            FileUtil.deletePath(report.getFilePath());
                        }
                    } else {
                        FileUtil.deleteRecursively(file);
                    }
                } catch (Throwable t) {
                    Logger.getInstance().logError(StringDecoder.decode(""), t);
                }
            }
        }
    }

    /**
     * Does nothing when uploads are stopped or processNow is false. Otherwise it handles cached
     * crashes, then stored reports, then asks UploadScheduler to schedule a retry.
     */
    public void processCrashes(boolean processNow) {
        if (Npth.isStopUpload()) {
            return;
        }
        if (processNow) {
            this.processPendingCrashes();
            this.processStoredReports();
            UploadScheduler.scheduleRetry();
        }
    }

    private void processPendingCrashes() {
        if (this.pendingGroup != null) {
            return;
        }
        this.pendingGroup = new CrashGroup(StringDecoder.decode(""));
        // scanNativeDirs runs first so group.count is already set when processJavaCrashes copies
        // it into each report's filters.
        this.scanNativeDirs(this.groups = new HashMap<String, CrashGroup>());
        this.scanJavaCrashes(this.groups, this.pendingGroup);
        this.cleanOldFiles(this.groups, this.pendingGroup);
        // The pending group is processed with uploadAll true and no limiter, so its entries skip
        // rate limiting. No native entries ever land in it, so its native pass only sets selected.
        this.scanNativeCrashes(this.groups, this.pendingGroup);
        this.processNativeCrashes(this.pendingGroup, true, null);
        this.processJavaCrashes(this.pendingGroup, true, null);
        this.pendingGroup = null;
        // With no named groups there is nothing to flush, so finish runs immediately and
        // NativeImpl is told that uploading is done.
        if (this.groups.isEmpty()) {
            this.finish();
            return;
        }
        this.scheduleFlush();
    }

    /**
     * The answer is computed once from RuntimeSettings and cached in nativeState. Later changes to
     * those settings do not affect it for the manager's lifetime. flushReports passes the result
     * as uploadAll.
     */
    private boolean isNativeCrashEnabled() {
        if (this.nativeState == -1) {
            if (!RuntimeSettings.isInitialized() || !RuntimeSettings.isUploadEnabled()) {
                this.nativeState = 0;
            } else {
                this.nativeState = 1;
            }
        }

        return this.nativeState == 1;
    }

    /**
     * Reads up to five native info directories. A non-directory, or a directory without the
     * expected suffix, is deleted. Each kept directory gets a group named after it, and stacks
     * collected from its info and log files are written to its output file.
     */
    private void scanNativeDirs(HashMap<String, CrashGroup> groups) {
        File[] files = PathUtils.getNativeInfoDir(this.context).listFiles();
        if (files != null && files.length != 0) {
            for (int i = 0; i < files.length && i < 5; i++) {
                File file = files[i];
                JSONArray array;
                try {
                    if (!file.isDirectory() || !file.getName().endsWith(StringDecoder.decode(""))) {
                        FileUtil.deleteRecursively(file);
                        continue;
                    }
                    String name = file.getName();
                    CrashGroup group = groups.get(name);
                    if (group == null) {
                        group = new CrashGroup(name);
                        groups.put(name, group);
                    }
                    array = NativeStackCollector.collect(PathUtils.getInfoFile(file), PathUtils.getLogFile(file));
                    // count is stored even when it is zero. A zero count skips the write, but the
                    // group stays in the map, so processPendingCrashes will not finish early
                    // because of it.
                    if ((group.count = array.length()) <= 0) {
                        continue;
                    }
                } catch (Throwable t) {
                    Logger.getInstance().logError(StringDecoder.decode(""), t);
                    FileUtil.deleteRecursively(file);
                    continue;
                }
                // A failed write is ignored. The group and its count are kept anyway.
                try {
                    FileUtil.writeJsonArray(PathUtils.getOutputFile(file), array, false);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Reads up to five native crash directories. A valid one becomes a NATIVE CrashFile with no
     * timestamp, added to the nativeEntries of the group named after it. An invalid one, or one
     * that throws, is deleted.
     */
    private void scanNativeCrashes(HashMap<String, CrashGroup> groups, CrashGroup pendingGroup) {
        File[] files = PathUtils.getNativeCrashDir(this.context).listFiles();
        if (files != null && files.length != 0) {
            for (int i = 0; i < files.length && i < 5; i++) {
                File file = files[i];

                try {
                    if (!file.isDirectory() || !file.getName().endsWith(StringDecoder.decode(""))) {
                        FileUtil.deleteRecursively(file);
                    } else {
                        String name = file.getName();
                        CrashGroup group = groups.get(name);
                        if (group == null) {
                            group = new CrashGroup(name);
                            groups.put(name, group);
                        }

                        group.nativeEntries.add(new CrashFile(file, CrashType.NATIVE));
                    }
                } catch (Throwable t) {
                    Logger.getInstance().logError(StringDecoder.decode(""), t);
                    FileUtil.deleteRecursively(file);
                }
            }
        }
    }

    /**
     * Unlike the native scans, this one has no five-entry cap. Sorting in reverse path order puts
     * names with larger leading digits first; for timestamps of equal length, newer crashes come
     * first.
     */
    private void scanJavaCrashes(HashMap<String, CrashGroup> groups, CrashGroup pendingGroup) {
        File[] files = PathUtils.getCrashDir(this.context).listFiles();
        if (files == null) {
            return;
        }

        Arrays.sort(files, Collections.reverseOrder());

        for (int i = 0; i < files.length; i++) {
            File file = files[i];

            try {
                // A path already in UploadRecordDb was uploaded before but could not be deleted,
                // so it falls through to deletion instead of being sent again. Plain files are
                // deleted too. Entries with a pending native crash, or with ignored names, are
                // left on disk.
                if (!UploadRecordDb.getInstance().contains(file.getAbsolutePath())) {
                    if (FileUtil.isNativeCrashPending(file) || CrashHandler.getInstance().isIgnored(file.getName())) {
                        continue;
                    }

                    if (!file.isFile()) {
                        this.indexFile(groups, pendingGroup, file, file.getName());
                        continue;
                    }
                }

                FileUtil.deleteRecursively(file);
            } catch (Throwable t) {
                Logger.getInstance().logError(StringDecoder.decode(""), t);
            }
        }
    }

    // Name fields: [0] crash time, [1] crash type, [2] group key, [4] end time.
    private void indexFile(HashMap<String, CrashGroup> groups, CrashGroup pendingGroup, File file, String name) {
        // A directory name without the expected suffix causes the directory to be deleted in the
        // else branch. A name with the suffix is split into fields.
        if (name.endsWith(StringDecoder.decode(""))) {
            String[] parts = name.split(StringDecoder.decode(""));
            CrashType type = null;
            // Too few fields to read times or a group key, so the entry goes to the pending group
            // with a null type. processJavaCrashes then uploads its summary JSON whole.
            if (parts.length < 5) {
                pendingGroup.entries.add(new CrashFile(file, null));
                return;
            }

            long timestamp;
            long endTime;
            try {
                // If either time field is not a number, the entry goes to the pending group like a
                // short name, and the name is logged.
                timestamp = Long.parseLong(parts[0]);
                endTime = Long.parseLong(parts[4]);
            } catch (Throwable t) {
                pendingGroup.entries.add(new CrashFile(file, null));
                Logger.getInstance().logError(StringDecoder.decode(""),
                        new RuntimeException(MessageBuilder.append("", new StringBuilder(), name)));
                return;
            }

            String groupName = parts[2];
            String typeName = parts[1];
            int typeIndex = -1;
            // A string switch written as a hash check followed by equals to rule out collisions.
            // An unmatched type leaves typeIndex at -1 and type null, but the entry is still
            // grouped by its key.
            switch (typeName.hashCode()) {
                case -1109843021:
                    if (typeName.equals(StringDecoder.decode(""))) {
                        typeIndex = 0;
                    }
                    break;
                case 3254818:
                    if (typeName.equals(StringDecoder.decode(""))) {
                        typeIndex = 1;
                    }
                    break;
                case 96741:
                    if (typeName.equals(StringDecoder.decode(""))) {
                        typeIndex = 2;
                    }
                    break;
            }

            switch (typeIndex) {
                case 0:
                    type = CrashType.LAUNCH;
                    break;
                case 1:
                    type = CrashType.JAVA;
                    break;
                case 2:
                    type = CrashType.ANR;
                    break;
                default:
                    break;
            }

            CrashGroup group = groups.get(groupName);
            if (group == null) {
                group = new CrashGroup(groupName);
                groups.put(groupName, group);
            }

            CrashFile crashFile = new CrashFile(file, timestamp, type);
            crashFile.endTime = endTime;
            CrashFile earliest = group.earliest;
            // earliest is the lowest-timestamp entry that is typed, is not an ANR, and whose name
            // lacks one marker. Example: entries timed 200 then 100 leave earliest at the 100
            // entry, while an ANR timed 50 is never chosen.
            if ((earliest == null || earliest.timestamp > crashFile.timestamp) && type != null
                    && type != CrashType.ANR && !name.contains(StringDecoder.decode(""))) {
                group.earliest = crashFile;
            }

            group.entries.add(crashFile);
        } else {
            FileUtil.deleteRecursively(file);
        }
    }

    /**
     * Removes the whole obsolete directory on every pass.
     */
    private void cleanOldFiles(HashMap<String, CrashGroup> groups, CrashGroup pendingGroup) {
        FileUtil.deleteRecursively(PathUtils.getObsoleteDir(this.context));
    }

    private void scheduleFlush() {
        if (this.finished) {
            return;
        }
        // Flushes at once when the network is up and at least one holds: more than 5000 ms since
        // init, no APM config, or a recorded crash. Example: init at t, a call at t+3000 with
        // config present and no crash is posted again, and the retry at t+8000 flushes.
        if (NetworkUtils.isNetworkAvailable(this.context) && (System.currentTimeMillis() - ApmConfig.getInitTime() > 5000L
                || !ApmConfig.getConfigManager().isApmExists() || Npth.hasCrash())) {
            this.flushReports();
        } else {
            TaskExecutor.getInstance().postDelayed(this.scheduledFlush, 5000L);
        }
    }

    private void flushReports() {
        if (!this.finished && this.groups != null) {
            // Without a network the pass ends with no upload. The crash directories stay on disk
            // for the next processCrashes.
            if (!NetworkUtils.isNetworkAvailable(this.context)) {
                this.finish();
                return;
            }

            boolean uploadAll = this.isNativeCrashEnabled();
            // One limiter is shared by every group and saved once after all groups are done, so
            // its counts span the whole flush.
            UploadLimiter limiter = new UploadLimiter(this.context);
            for (CrashGroup group : this.groups.values()) {
                this.processNativeCrashes(group, uploadAll, limiter);
            }

            // The Java pass runs after the native pass because processNativeCrashes may replace
            // group.selected, and processJavaCrashes falls back to earliest only when selected is
            // still null.
            for (CrashGroup group : this.groups.values()) {
                this.processJavaCrashes(group, uploadAll, limiter);
            }

            // Process directories are cleared only after both passes, because the split callbacks
            // in both passes pass those directories along.
            for (CrashGroup group : this.groups.values()) {
                this.clearGroupDir(group);
            }

            limiter.save();
            // Cleared after every buildReport call has read its recorded launch times.
            LaunchTimeStore.clear();
            this.finish();
        }
    }

    private void processNativeCrashes(final CrashGroup group, boolean uploadAll, @Nullable UploadLimiter limiter) {
        if (group.nativeEntries.size() > 1 || !group.nativeEntries.isEmpty()) {
            boolean networkAvailable = NetworkUtils.isNetworkAvailable(this.context);
            // Starts from the group's earliest Java crash. A native crash may replace it below.
            group.selected = group.earliest;
            NativeConfig nativeConfig = new NativeConfig(this.context);

            for (CrashFile crashFile : group.nativeEntries) {
                final File file = crashFile.file;

                try {
                    nativeConfig.load(file);
                    // A null or empty report means the native data is unusable, so the config is
                    // deleted and the entry skipped.
                    JSONObject object = this.readNativeReport(nativeConfig);
                    if (object == null || object.length() == 0) {
                        nativeConfig.delete();
                        continue;
                    }

                    if (object.length() == 0) {
                        continue;
                    }

                    if (!uploadAll) {
                        // Only the selected crash of a group is reported as-is; the others are tagged.
                        long crashTime = object.optLong(StringDecoder.decode(""));
                        CrashFile selected = group.selected;
                        if (selected == null) {
                            group.selected = crashFile;
                            group.handled = true;
                            // With nothing yet selected, this native crash becomes the group's
                            // pick and handled blocks later replacements. If the limiter refuses
                            // it, its config is deleted, nothing is reported and listeners are not
                            // told.
                            if (limiter != null && !limiter.canUpload(StringDecoder.decode(""))) {
                                nativeConfig.delete();
                                continue;
                            }
                        } else if (!group.handled && crashTime < selected.timestamp) {
                            group.selected = crashFile;
                            if (limiter != null && !limiter.canUpload(StringDecoder.decode(""))) {
                                nativeConfig.delete();
                                continue;
                            }

                            if (!this.hasValidEntries(file)) {
                                this.handleEmptyDir(file, group);
                            }

                            group.handled = true;
                        } else {
                            CrashEntity.putFilter(object, StringDecoder.decode(""), StringDecoder.decode(""),
                                    String.valueOf(object.optJSONObject(StringDecoder.decode(""))
                                            .opt(StringDecoder.decode(""))));
                            // Non-selected native reports get the same header value 2010 that
                            // processJavaCrashes writes for non-selected Java reports.
                            object.optJSONObject(StringDecoder.decode("")).put(StringDecoder.decode(""), 2010);
                        }
                    } else if (limiter != null && !limiter.canUpload(StringDecoder.decode(""))) {
                        nativeConfig.delete();
                        continue;
                    }

                    CrashEntity.putFilter(object, StringDecoder.decode(""), StringDecoder.decode(""), group.name);
                    CrashEntity.putFilter(object, StringDecoder.decode(""), StringDecoder.decode(""),
                            object.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                    // networkAvailable was read once at the start. Without a network the report is
                    // neither split nor saved and its config is kept, but listeners are still
                    // notified.
                    if (networkAvailable) {
                        CrashListener.CrashContext crashContext = new CrashListener.CrashContext(object, CrashType.NATIVE);
                        // Debug log entries are looked up by the context's pid, or by the current
                        // time when pid is -1.
                        JSONArray array = DebugLog.getEntriesAt(
                                crashContext.getPid() == -1L ? System.currentTimeMillis() : crashContext.getPid());
                        // The report is split into pieces, and each piece is saved by CrashSaver
                        // together with the source directory and the group's process directory.
                        StackParser.split(object,
                                StackParser.buildRecords(crashContext.getStackTrace(), crashContext.getDescription(), array),
                                new StackParser.StackCallback() {
                                    @Override
                                    public void onSplit(JSONObject piece) {
                                        CrashSaver.getInstance().saveNativeCrash(piece, file,
                                                PathUtils.getProcessDir(getContext(CrashCacheManager.this), group.name));
                                    }
                                });
                        // When the native config cannot be deleted, it is marked uploaded instead.
                        if (!nativeConfig.delete()) {
                            nativeConfig.markUploaded();
                        }
                    }

                    CrashListener.notifyListeners(CrashType.NATIVE, object);
                } catch (Throwable t) {
                    // Any failure while handling one native crash deletes its directory and moves
                    // on to the next one.
                    Logger.getInstance().logError(StringDecoder.decode(""), t);
                    FileUtil.deleteRecursively(file);
                }
            }
            return;
        }
        group.selected = group.earliest;
    }

    /**
     * Returns whether the directory lists any non-empty name that passes the suffix check. A null
     * listing, which happens for a non-directory or an I/O error, gives false.
     */
    private boolean hasValidEntries(File dir) {
        String[] names = dir.list();
        if (names == null) {
            return false;
        }
        for (String name : names) {
            if (!TextUtils.isEmpty(name) && name.endsWith("")) {
                return true;
            }
        }
        return false;
    }

    public void postFlush() {
        try {
            // Posts a flush only in the main process and only before finish. Any exception,
            // including one from the process check, is swallowed.
            if (!this.finished && AppInfo.isMainProcess(ApmConfig.getContext())) {
                TaskExecutor.getInstance().post(this.flushTask);
            }
        } catch (Throwable ignored) {
        }
    }

    private void processJavaCrashes(final CrashGroup group, boolean uploadAll, @Nullable UploadLimiter limiter) {
        if (group.entries.isEmpty()) {
            return;
        }
        // Keeps a native crash chosen in the native pass. Otherwise the earliest Java crash
        // becomes the pick.
        if (group.selected == null) {
            group.selected = group.earliest;
        }

        for (CrashFile crashFile : group.entries) {
            try {
                final File file = crashFile.file;
                CrashType type = crashFile.crashType;
                // buildReport has already deleted plain files and entries that failed to build
                // before it returns null.
                final ReportInfo report = this.buildReport(file, type, group.name, crashFile.timestamp, crashFile.endTime);
                JSONObject json;
                JSONObject header;
                // Without a report, its JSON or a header object there is nothing to upload, so the
                // directory is deleted.
                if (report == null || (json = report.getJson()) == null
                        || (header = json.optJSONObject(StringDecoder.decode(""))) == null) {
                    FileUtil.deleteRecursively(file);
                    continue;
                }

                if (type == null) {
                    String name = file.getName();
                    // An untyped entry holding a file of its own name, or with fewer than five
                    // name fields, is uploaded as one JSON. It is deleted only when the upload
                    // succeeds and is kept for retry otherwise.
                    if (new File(file, name).exists() || file.getName().split(StringDecoder.decode("")).length < 5) {
                        if (CrashUploadMeta.uploadCrash(report.getUrl(), json.toString()).isSuccess()) {
                            FileUtil.deleteRecursively(file);
                        }
                        continue;
                    }
                }

                File stackFile = StackParser.getStackFile(file);
                // A missing stack file means there is nothing to split, so the entry is deleted. A
                // stack file that cannot be read or parsed skips the entry and leaves it on disk.
                if (!stackFile.exists()) {
                    FileUtil.deleteRecursively(file);
                    continue;
                }

                JSONArray array;
                try {
                    String text = FileUtil.readFileText(stackFile);
                    array = new JSONArray(text);
                } catch (Throwable t) {
                    continue;
                }

                JSONObject target;
                // buildReport wraps launch reports in an array, so the filters go on the first
                // element instead of on the wrapper.
                if (type == CrashType.LAUNCH) {
                    target = ((JSONArray) json.opt(StringDecoder.decode(""))).optJSONObject(0);
                } else {
                    target = json;
                }

                // The selected entry, or every entry when uploadAll is true, is gated by the
                // limiter unless its name has the marker. A refused entry is deleted without
                // upload. Every other entry is tagged and marked with header value 2010.
                if ((uploadAll || group.selected == crashFile) && !crashFile.fileName.contains(StringDecoder.decode(""))) {
                    if (limiter != null && !limiter.canUpload(target.optString(StringDecoder.decode(""), StringDecoder.decode("")))) {
                        FileUtil.deleteRecursively(crashFile.file);
                        continue;
                    }
                } else {
                    try {
                        CrashEntity.putFilter(target, StringDecoder.decode(""), StringDecoder.decode(""),
                                String.valueOf(header.opt(StringDecoder.decode(""))));
                        CrashEntity.putFilter(target, StringDecoder.decode(""), StringDecoder.decode(""),
                                String.valueOf(crashFile.fileName.contains(StringDecoder.decode(""))));
                        header.put(StringDecoder.decode(""), 2010);
                    } catch (Throwable t) {
                        Logger.getInstance().logError(StringDecoder.decode(""), t);
                    }
                }

                CrashEntity.putFilter(target, StringDecoder.decode(""), StringDecoder.decode(""), group.name);
                // count is what scanNativeDirs stored for the same group, or 0 when that scan did
                // not set it.
                CrashEntity.putFilter(target, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(group.count));
                CrashEntity.putFilter(target, StringDecoder.decode(""), StringDecoder.decode(""),
                        target.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                DebugSwitch.addDebugInfo(json);
                // Each piece is uploaded with a file from the crash directory attached and with
                // the group's process directory.
                StackParser.split(json, array, new StackParser.StackCallback() {
                    @Override
                    public void onSplit(JSONObject piece) {
                        CrashUploadMeta.uploadCrashWithFiles(report.getUrl(), piece.toString(),
                                new File(file, StringDecoder.decode("")),
                                PathUtils.getProcessDir(getContext(CrashCacheManager.this), group.name));
                    }
                });
                // The upload results are not checked. The directory is removed after splitting. If
                // removal fails, the path goes into UploadRecordDb so that scanJavaCrashes deletes
                // it next time instead of uploading it again.
                if (!FileUtil.deleteRecursively(file)) {
                    UploadRecordDb.getInstance().add(UploadRecord.create(file.getAbsolutePath()));
                }

                CrashListener.notifyListeners(type, json);
            } catch (Throwable t) {
                Logger.getInstance().logError(StringDecoder.decode(""), t);
                // Any failure while handling one Java crash deletes its directory and moves on to
                // the next one.
                FileUtil.deleteRecursively(crashFile.file);
            }
        }
    }

    private void clearGroupDir(CrashGroup group) {
        FileUtil.deleteRecursively(PathUtils.getProcessDir(this.context, group.name));
    }

    private void handleEmptyDir(File dir, CrashGroup group) {
    }

    /**
     * Clearing groups makes any queued flushReports or scheduleFlush return without work.
     */
    private void finish() {
        this.finished = true;
        this.groups = null;
        NativeImpl.onUploadFinished();
    }

    /**
     * A plain file is deleted and gives null. A typed directory is built by FileUtil and then
     * given times, filters and app and device data, except ANR, which is returned right after
     * building. An untyped directory's summary is parsed from the inner file of the same name. Any
     * exception deletes the directory and returns whatever report had been built by then.
     */
    @Nullable
    private ReportInfo buildReport(File file, CrashType type, String processName, long crashTime, long endTime) {
        ReportInfo report = null;
        try {
            if (file.isFile()) {
                FileUtil.deleteRecursively(file);
                return null;
            }

            boolean isLaunch = type == CrashType.LAUNCH;
            if (type != null) {
                report = FileUtil.buildCrashReport(file, type);
                JSONObject json = report.getJson();
                if (report.getJson() != null) {
                    if (type == CrashType.ANR) {
                        return report;
                    }

                    // Times parsed from the directory name are copied into the report.
                    json.put(StringDecoder.decode(""), crashTime);
                    json.put(StringDecoder.decode(""), endTime);
                    JSONObject header = json.optJSONObject(StringDecoder.decode(""));
                    // A missing header is rebuilt from the context and crash time. For a launch
                    // crash with an existing header, the header is taken out here and put back at
                    // wrapper level below.
                    if (header == null) {
                        header = Header.create(this.context, crashTime).toJson();
                    } else if (isLaunch) {
                        json.remove(StringDecoder.decode(""));
                    }

                    String headerValue = header.optString(StringDecoder.decode(""), null);
                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            headerValue == null ? StringDecoder.decode("") : headerValue);
                    // An empty stack array is filled with thread stacks from StackTraceUtils.
                    if (FileUtil.isEmptyArray(json.optJSONArray(StringDecoder.decode("")))) {
                        json.put(StringDecoder.decode(""), StackTraceUtils.getThreadStacks(null));
                    }

                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            String.valueOf(!JsonMerger.hasValue(json, StringDecoder.decode(""))));
                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            String.valueOf(CrashEntity.hasJavaCrash(processName)));
                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            String.valueOf(CrashEntity.hasNativeCrash(processName)));
                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            String.valueOf(CrashEntity.hasAnr(processName)));
                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            String.valueOf(Header.hasAppInfo()));
                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            String.valueOf(NativeImpl.isLoaded()));
                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            String.valueOf(Header.hasDeviceInfo()));
                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            String.valueOf(CrashEntity.hasLaunchCrash(processName)));
                    CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                            String.valueOf(NativeConfig.isDumpEnabled()));
                    json.put(StringDecoder.decode(""), DeviceId.getDeviceId(this.context));
                    json.put(StringDecoder.decode(""), file.getName());
                    json.put(StringDecoder.decode(""), ClockHolder.instance.now());

                    try {
                        // The filter value depends on whether the recorded launch time is within
                        // 60000 ms of the crash. Example: recorded 100000 and crash 130000 differ
                        // by 30000, so the first value is used. A missing or non-numeric record
                        // takes the catch branch with fallback values.
                        long recordedTime = Long.parseLong(LaunchTimeStore.getRecordedTime(crashTime, processName));
                        CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(Math.abs(recordedTime - crashTime) < 60000L ? "" : ""));
                        json.put(StringDecoder.decode(""), String.valueOf(recordedTime));
                    } catch (Throwable t) {
                        json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }

                    json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (json.opt(StringDecoder.decode("")) == null) {
                        CrashEntity.putAppInfo(json, AppInfo.getAppInfo(ApmConfig.getContext()));
                    }

                    if (Header.isIncomplete(header)) {
                        CrashEntity.putFilter(json, StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }

                    Header.addCommonInfo(json);
                    report.getJson().put(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (isLaunch) {
                        // Launch crashes are wrapped in an array together with their header.
                        JSONObject wrapper = new JSONObject();
                        json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        // json.remove returns the removed value, so this line moves one field to a
                        // new key within the same object.
                        json.put(StringDecoder.decode(""), json.remove(StringDecoder.decode("")));
                        wrapper.put(StringDecoder.decode(""), new JSONArray().put(json));
                        wrapper.put(StringDecoder.decode(""), header);
                        report.setJson(wrapper);
                    } else {
                        // Non-launch reports get an integer field set to 1 instead of the array
                        // wrapper.
                        json.put(StringDecoder.decode(""), 1);
                    }
                } else {
                    FileUtil.deleteRecursively(file);
                }
                return report;
            }
        } catch (Throwable t) {
            FileUtil.deleteRecursively(file);
            Logger.getInstance().logError(StringDecoder.decode(""), t);
            return report;
        }

        try {
            // Untyped entries go straight to the summary stored in the inner file of the same
            // name.
            return FileUtil.parseReportSummary(new File(file, file.getName()).getAbsolutePath());
        } catch (Throwable t) {
            FileUtil.deleteRecursively(file);
            Logger.getInstance().logError(StringDecoder.decode(""), t);
            return null;
        }
    }

    /**
     * Uses the cached report when it has content. Otherwise it checks, in order, for crash files,
     * validity and skip state, deleting the config and returning null at the first failure. parse
     * has to run before buildReport can build the object.
     */
    private JSONObject readNativeReport(NativeConfig nativeConfig) {
        JSONObject object = nativeConfig.getCachedReport();
        if (object == null || object.length() == 0) {
            if (ApmConfig.isDebug()) {
                nativeConfig.printDebugInfo();
            }

            if (!nativeConfig.hasCrashFiles()) {
                nativeConfig.delete();
                return null;
            }

            if (!nativeConfig.isValid()) {
                nativeConfig.delete();
                return null;
            }

            if (nativeConfig.shouldSkip()) {
                nativeConfig.delete();
                return null;
            }

            nativeConfig.parse();
            object = nativeConfig.buildReport();
        }

        return object;
    }

    /**
     * Static helpers give the anonymous runnables and callbacks a way to reach this instance.
     */
    public static void flushLater(CrashCacheManager manager) {
        manager.scheduleFlush();
    }

    public static void flushNow(CrashCacheManager manager) {
        manager.flushReports();
    }

    public static Context getContext(CrashCacheManager manager) {
        return manager.context;
    }

    /**
     * Double-checked locking creates the single manager on first use. The context held by
     * ApmConfig at that moment is kept for the manager's whole lifetime.
     */
    public static CrashCacheManager getInstance() {
        if (instance == null) {
            synchronized (CrashCacheManager.class) {
                if (instance == null) {
                    instance = new CrashCacheManager(ApmConfig.getContext());
                }
            }
        }

        return instance;
    }

    /**
     * Crashes sharing one group name. entries holds Java, launch, ANR and untyped crashes,
     * nativeEntries holds native ones, and count comes from the native info scan.
     */
    public static class CrashGroup {
        public String name;
        public List<CrashFile> entries = new ArrayList<CrashFile>();
        public List<CrashFile> nativeEntries = new ArrayList<CrashFile>();
        /**
         * Set once a native crash has been chosen as selected, which stops later native crashes in
         * the group from replacing it.
         */
        public boolean handled = false;
        public int count = 0;

        public CrashFile earliest;
        /**
         * The one crash of the group reported without extra tags when uploadAll is false.
         */
        public CrashFile selected;

        public CrashGroup(String name) {
            this.name = name;
        }
    }
}
