// Stand-in for the ad SDK's file cache: one directory per ad under a root directory.
package com.vungle.warren.persistence;

import com.vungle.warren.utility.FileUtils;

import java.io.File;
import java.io.IOException;

public class FileCache {
    private final File root;

    public FileCache(File root) {
        this.root = root;
    }

    public File getFile(String id) {
        File dir = new File(root, id);
        dir.mkdirs();
        return dir;
    }

    public void delete(String id) throws IOException {
        FileUtils.deleteRecursive(new File(root, id));
    }
}
