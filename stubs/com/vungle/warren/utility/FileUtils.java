// Stand-in for the ad SDK's file helper: deletes a file or a whole directory tree, and tells a video URL by its file name.
package com.vungle.warren.utility;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;

public final class FileUtils {
    public static final List<File> FILE_LIST = Collections.emptyList();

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

    public static boolean isVideoUrl(String url) {
        String type = url == null ? null : URLConnection.guessContentTypeFromName(url);
        return type != null && type.startsWith("video/");
    }
}
