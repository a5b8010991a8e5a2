/*
 * Keeps an on-disk cache of native libraries copied out of the installed app package, with an
 * in-memory index from each cached name to the text of its marker file. loadIndex builds that
 * index once from a directory under the app's files directory. prefetch runs on a background
 * executor: it loads the index, returns early when the name already has the expected marker text
 * and an existing file, and otherwise deletes any old copy and asks NativeLibExtractor to extract
 * a fresh one. On success it records the entry and writes the marker file; on failure it tries
 * once more after three seconds.
 */
package com.ralnevan.insight.storage;

import strings.StringDecoder;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.Logger;
import com.ralnevan.insight.util.ExceptionUtils;
import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.DebugLog;

import java.io.File;
import java.util.HashMap;

public class LibraryCache {

    /**
     * Stays null until loadIndex runs, and isValid reads it directly, so loadCache must be called
     * before isCached.
     */
    private static HashMap<String, String> cacheMap;

    public static String getCacheDir(){
        return ApmConfig.getContext().getFilesDir() + StringDecoder.decode("");
    }

    public static String getCachePath(String name) {
        return ApmConfig.getContext().getFilesDir() + StringDecoder.decode("") + StringDecoder.decode("")+name + StringDecoder.decode("");
    }

    public static void loadCache() {
        loadIndex();
    }

    private static boolean isValid(String name) {
        // A name missing from the index yields null here, which fails the equals check below.
        String config = cacheMap.get(name);
        if (!StringDecoder.decode("").equals(config)) {
            return false;
        }
        File target = new File(getCachePath(name));
        if (!target.exists()) {
            return false;
        }
        return true;
    }

    public static void prefetch(final String name) {
        TaskExecutor.getInstance().post(new Runnable() {
            // This flag lives on the Runnable instance, so it keeps its value when the same
            // instance is reposted below.
            boolean retried = false;

            @Override
            public void run() {
                // Safe to call on every run, because loadIndex returns at once after its first
                // call.
                loadCache();
                if (isCached(name)) {
                    return;
                }
                DebugLog.log(StringDecoder.decode(""), name);
                File target = new File(getCachePath(name));
                // The parent folder must exist before the extractor can write the target file.
                target.getParentFile().mkdirs();
                // A leftover copy from an earlier or failed attempt is removed so that extraction
                // starts from an empty file.
                if (target.exists()) {
                    target.delete();
                }
                ExceptionUtils.log(StringDecoder.decode("")+name);
                String msg = null;
                try {
                    msg = NativeLibExtractor.extractLibrary(ApmConfig.getContext(), name, target);
                } catch (Throwable e){
                    DebugLog.log(StringDecoder.decode(""), name);
                    Logger.getInstance().logError(StringDecoder.decode(""),e);
                    msg = e.toString();
                }
                // The extractor returns null on success and an error message otherwise.
                if (msg == null) {
                    // The entry is keyed by the target file's name, which comes from getCachePath.
                    LibraryCache.getIndex().put(target.getName(), StringDecoder.decode(""));
                    try {
                        FileUtil.writeText(new File(getFilePath(name)), StringDecoder.decode(""), false);
                    } catch (Throwable e) {
                        //ignore
                    }
                } else {
                    if (!retried) {
                        retried = true;
                        DebugLog.log(StringDecoder.decode(""), name);
                        // Reposting this same instance keeps retried true, so a name gets at most
                        // two attempts and the second failure falls through.
                        TaskExecutor.getInstance().postDelayed(this, 3000);
                        return;
                    }
                }
                DebugLog.log(StringDecoder.decode(""), name);
            }
        });
    }

    public static HashMap getIndex() {
        return cacheMap;
    }

    public static boolean isCached(String name) {
        return isValid(name);
    }

    public static String getFilePath(String name) {
        return buildPath(name);
    }

    private static void loadIndex() {
        if (cacheMap != null) {
            return;
        }
        cacheMap = new HashMap<>();
        // File.list returns null when this path is not a readable directory, so the index stays
        // empty.
        File fileRoot = new File(ApmConfig.getContext().getFilesDir(), StringDecoder.decode(""));
        String[] filePaths = fileRoot.list();
        if (filePaths == null) {
            return;
        }
        for (String file : filePaths) {
            if (file.endsWith(StringDecoder.decode(""))) {
                // The suffix is stripped to recover the name that the marker file was written for.
                String name = file.substring(0, file.length() - StringDecoder.decode("").length());
                try {
                    cacheMap.put(name, FileUtil.readPathText(fileRoot.getAbsolutePath() + StringDecoder.decode("")+file));
                } catch (Throwable e) {
                    Logger.getInstance().logError(StringDecoder.decode(""), e);
                }
            } else if (!file.endsWith(StringDecoder.decode(""))) {
                // Entries that end with neither of the two checked suffixes are removed
                // recursively.
                FileUtil.deleteRecursively(new File(fileRoot, file));
            }
        }
    }

    private static String buildPath(String name) {
        String path = ApmConfig.getContext().getFilesDir() + StringDecoder.decode("") + name + StringDecoder.decode("");
        return path;
    }
}
