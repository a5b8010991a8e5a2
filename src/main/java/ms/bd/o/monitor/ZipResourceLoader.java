/*
 * Extracts a named resource from the application's APK files into a target file. extractEntry
 * calls findEntry, which searches the base APK and then any split APKs for an entry built from a
 * prefix, an ABI name from libs and the resource name. The first hit comes back with its ZipFile
 * still open. If nothing is found, findMatchingEntries scans the APKs with a regex and the names
 * it finds go into a LibraryLoadException. Otherwise the entry is copied in up to five attempts,
 * checked by length and made readable and executable by all users, and the zip is closed in
 * finally.
 */
package ms.bd.o.monitor;

import strings.StringDecoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceLoader implements ResourceExtractor.Callback {

    /**
     * Pairs an entry with the still-open ZipFile it came from, so the caller can stream it and
     * must close the file afterwards.
     */
    public static class ZipEntryHolder {
        public ZipFile zipFile;
        public ZipEntry entry;

        public ZipEntryHolder(ZipFile file, ZipEntry entry) {
            this.zipFile = file;
            this.entry = entry;
        }


    }


    /**
     * Checks APKs in getApkPaths order and ABIs in libs order, so an earlier ABI or APK wins. An
     * APK without a match is closed before the next is opened.
     */
    private ZipEntryHolder findEntry(Context context, String[] libs, String resourceName, LibraryLoader libLoader) {
        for (String apkPath : getApkPaths(context)) {// get all apk paths
            ZipFile zipFile = null;
            // try open #5 times
            for (int open = 0; open < 5; open++) {
                try {
                    zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                } catch (IOException e) {
                    continue;
                }
                break;
            }
            if (zipFile == null) continue;
            // search apk
            for (int retry = 0; retry < 5; ++retry) {
                for (String lib : libs) {
                    ZipEntry entry = null;
                    for (; ; ) {
                        String entryName = StringDecoder.decode("") + File.separatorChar + lib +
                                File.separatorChar + resourceName;
                        String literal = StringDecoder.decode("");
                        Object[] complexOpArgs = new Object[]{entryName, apkPath};
                        String retStr = String.format(Locale.US, literal, complexOpArgs);
                        entry = zipFile.getEntry(entryName);
                        if (entry == null) {
                            // A missing entry moves the search on to the next ABI instead of
                            // ending it.
                            break;
                        }
                        return new ZipEntryHolder(zipFile, entry);
                    }
                }
            }
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    @Override
    public void extractEntry(
            Context context, String[] libs, String resourceName, File toFile, LibraryLoader libLoader) {

        ZipEntryHolder zipEntryHolder = null;
        try {
            zipEntryHolder = findEntry(context, libs, resourceName, libLoader);
            // If building the candidate list fails, the exception text becomes the only listed
            // entry, so the LibraryLoadException is still thrown.
            if (zipEntryHolder == null) {
                String[] matchedEntries;
                try {
                    matchedEntries = findMatchingEntries(context, resourceName);
                } catch (Exception e) {
                    matchedEntries = new String[]{e.toString()};
                }
                throw new LibraryLoadException(resourceName, libs, matchedEntries);

            }
            // Up to five attempts. A failed createNewFile, an IOException or a size mismatch each
            // move on to the next attempt; after five failures the method returns without
            // throwing, and toFile may be missing or partial. An existing file is overwritten.
            for (int extract = 0; extract < 5; ++extract) {
                String literal = StringDecoder.decode("");
                Object[] complexArgs = new Object[]{resourceName};
                String retStr = String.format(Locale.US, literal, complexArgs);
                try {
                    if (!toFile.exists()) {
                        if (!toFile.createNewFile()) {
                            continue;
                        }
                    }
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    // 写文件到目标
                    try {
                        inputStream = zipEntryHolder.zipFile.getInputStream(zipEntryHolder.entry);
                        fileOutputStream = new FileOutputStream(toFile);
                        long written = 0L;
                        byte[] buffer = new byte[4096];
                        for (; ; ) {
                            int len = inputStream.read(buffer);
                            if (len == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, len);
                            written += len;
                        }
                        fileOutputStream.flush();
                        // flush and then sync push the copied bytes to the file descriptor and the
                        // storage device before the length is compared.
                        fileOutputStream.getFD().sync();
                        // write failed if write lenght != length of copy.file
                        boolean status;
                        // The bytes read must equal the file length; for example, reads of 4096
                        // and 1000 bytes give 5096, which must match a 5096-byte file, or the copy
                        // is retried.
                        if (written == toFile.length()) {
                            status = true;
                        } else {
                            status = false;
                        }
                        if (!status) {
                            continue;
                        }
                    } catch (IOException e) {
                        // skip
                        continue;
                    } finally {
                        closeQuietly(inputStream);
                        closeQuietly(fileOutputStream);
                    }
                    // if write successful.
                    // 设置可读、可执行、可写
                    toFile.setReadable(true, false);
                    toFile.setExecutable(true, false);
                    toFile.setWritable(true);
                    return;
                } catch (IOException ignored) {
                }
            }
        } finally {
            // Closes the ZipFile that findEntry left open, whether extraction succeeded, gave up
            // or threw.
            if (zipEntryHolder != null) {
                try {
                    if (zipEntryHolder.zipFile != null) {
                        zipEntryHolder.zipFile.close();
                    }
                } catch (IOException ignored) {
                }
            }

        }

    }

    private void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {

            }
        }
    }


    /**
     * Base APK first, then each split APK in order; when splitSourceDirs is null or empty, the
     * result holds only sourceDir.
     */
    private String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] result = new String[splitSourceDirs.length + 1];
            result[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, result, 1, splitSourceDirs.length);
            return result;
        }
        return new String[]{applicationInfo.sourceDir};
    }

    /**
     * Builds a regex from StringDecoder strings, file separators and the resource name. It then
     * collects capture group 1 of every entry name that fully matches, across all APKs, and the
     * HashSet drops names repeated in several APKs. The name goes into the pattern as given, so a
     * dot in it matches any character.
     */
    private String[] findMatchingEntries(Context context, String name) {
        Pattern pattern = Pattern.compile(
                StringDecoder.decode("")
                        + File.separatorChar
                        + StringDecoder.decode("")
                        + File.separatorChar
                        + StringDecoder.decode("")
                        + File.separatorChar
                        + name
        );
        HashSet<String> hashSet = new HashSet<>();
        ZipFile zipFile = null;
        for (String apkPath : getApkPaths(context)) {
            try {
                zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException ignored) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String zipEntryName = entries.nextElement().getName();
                Matcher matcher = pattern.matcher(zipEntryName);
                if (matcher.matches()) {
                    hashSet.add(matcher.group(1));
                }
            }
        }
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
        return hashSet.toArray(new String[hashSet.size()]);
    }
}
