// Stand-in for the ad SDK's file helper: deletes a file or a whole directory tree.
package com.vungle.warren.utility;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    public static void deleteRecursive(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
