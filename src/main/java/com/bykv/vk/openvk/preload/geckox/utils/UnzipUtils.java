/*
 * Extracts a zip stream into targetDir/channel, writing each entry as a file or folder under that
 * root. An entry whose path would resolve outside the root stops the whole extraction with an
 * IOException.
 */
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class UnzipUtils {
    /** Unzips the stream into the channel's folder under the target folder; no entry may leave that folder. */
    public static void unzip(InputStream in, String targetDir, String channel) throws IOException {
        // Canonical form resolves ".." and links, so the prefix check below compares real paths.
        File root = new File(targetDir, channel).getCanonicalFile();
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buffer = new byte[8192];
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            File file = new File(root, entry.getName()).getCanonicalFile();
            // Adding the separator rejects a sibling such as "channel2" as well as the root
            // itself. For example, "../x" resolves to targetDir/x and fails.
            if (!file.getPath().startsWith(root.getPath() + File.separator)) {
                throw new IOException("zip entry outside the channel: " + entry.getName());
            }
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            // Entries may arrive without their folder entries, so the parent folders are created
            // here.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // zip.read returns -1 at the end of the current entry, not of the whole archive.
                for (int n; (n = zip.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
