/*
 * Copies a named native library into a destination file, trying three sources in turn: the base
 * APK, then each split APK, then the native library directories held by the app's dex class
 * loader. extractLibrary returns null as soon as one source succeeds, and otherwise returns the
 * message from the last failed attempt, so callers test for null instead of catching exceptions.
 * copyLibrary looks for a zip entry under the device's primary ABI, falls back to that ABI name
 * cut at its first hyphen, streams the entry to the destination and sets mode 0755.
 */
package com.ralnevan.insight.storage;

import strings.StringDecoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.Nullable;

import com.ralnevan.insight.util.FileUtil;
import com.ralnevan.insight.util.IoUtils;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibExtractor {
    private static List<String> loadedLibraries = new ArrayList<>();

    @Nullable
    public static String extractLibrary(Context ctx, String libName, File dstPath) {
        String msg;
        ApplicationInfo info = ctx.getApplicationInfo();
        String sourceDir = info.sourceDir;
        msg = copyLibrary(sourceDir, libName, dstPath);
        if (msg == null) {
            return null;
        }
        // splitSourceDirs is null when the app has no split APKs, so the loop is skipped.
        if (info.splitSourceDirs != null) {
            for (String sourceSplitDir : info.splitSourceDirs) {
                msg = copyLibrary(sourceSplitDir, libName, dstPath);
                if (msg == null) {
                    return null;
                }
            }
        }
        try {
            ClassLoader loader = NativeLibExtractor.class.getClassLoader();
            // Walks up the parent chain to the first BaseDexClassLoader, stopping at the root if
            // none is found.
            while (!(loader instanceof BaseDexClassLoader) && loader.getParent() != null) {
                loader = loader.getParent();
            }
            if (loader instanceof BaseDexClassLoader) {
                // Two private fields are read by reflection, first the loader's path list and then
                // the native directory array inside it.
                Field pathListField = BaseDexClassLoader.class.getDeclaredField(StringDecoder.decode(""));
                pathListField.setAccessible(true);
                Object list = pathListField.get(loader);
                Field nativeField = list.getClass().getDeclaredField(StringDecoder.decode(""));
                nativeField.setAccessible(true);

                String[] dirs = (String[]) nativeField.get(list);
                for (String nativeLibDir : dirs) {
                    // System.mapLibraryName turns "foo" into "libfoo.so" on Android.
                    File src = new File(nativeLibDir, System.mapLibraryName(libName));
                    if (src.exists()) {
                        FileUtil.copyFile(src, dstPath);
                        IoUtils.chmod(dstPath.getAbsolutePath(), 0755);
                        return null;
                    }
                }
                // Reached only when no directory holds the file; if the loader is not a
                // BaseDexClassLoader, msg keeps the last copyLibrary message instead.
                msg = StringDecoder.decode("");
            }
        } catch (Throwable e) {
            msg = e.getMessage();
        }
        return msg;
    }

    public static String copyLibrary(String sourceDir, String libName, File dstPath) {
        ZipFile zipFile = null;
        InputStream in = null;
        OutputStream out = null;
        String ret;
        try {
            zipFile = new ZipFile(new File(sourceDir), ZipFile.OPEN_READ);
            String entryName = StringDecoder.decode("") + Build.CPU_ABI + StringDecoder.decode("") + System.mapLibraryName(libName);
            ZipEntry entry = zipFile.getEntry(entryName);
            if (entry == null) {
                // For example "arm64-v8a" has its hyphen at index 5 and gives "arm64", while "x86"
                // has none and is kept whole.
                int index = Build.CPU_ABI.indexOf('-');
                String cpuArch = Build.CPU_ABI.substring(0, (index > 0 ? index :
                        Build.CPU_ABI.length()));
                entryName = StringDecoder.decode("") + cpuArch + StringDecoder.decode("") + System.mapLibraryName(libName);
                entry = zipFile.getEntry(entryName);
                if (entry == null) {
                    ret = StringDecoder.decode("")+ entryName;
                    return ret;
                }
            }
            dstPath.createNewFile();
            in = zipFile.getInputStream(entry);
            out = new FileOutputStream(dstPath);

            int len = 0;
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            IoUtils.chmod(dstPath.getAbsolutePath(), 0755);
            ret = null;
        } catch (Throwable e) {
            ret = e.getMessage();
        } finally {
            // Closes whatever was opened, in reverse order, whether the copy succeeded or failed.
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(zipFile);
        }
        return ret;
    }
}
