package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The installed versions of a channel: its subfolders named by a number. */
public final class VersionUtils {
    public static List<Long> listVersions(File channelDir) {
        List<Long> versions = new ArrayList<>();
        String[] names = channelDir.list();
        if (names != null) {
            for (String name : names) {
                if (new File(channelDir, name).isDirectory()) {
                    try {
                        versions.add(Long.parseLong(name));
                    } catch (NumberFormatException e) {
                        // not a version folder
                    }
                }
            }
        }
        return versions;
    }

    /** The highest installed version, or null when there is none. */
    public static Long latestVersion(File channelDir) {
        List<Long> versions = listVersions(channelDir);
        return versions.isEmpty() ? null : Collections.max(versions);
    }
}
