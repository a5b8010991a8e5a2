package com.bykv.vk.openvk.preload.geckox.model;

import java.util.List;
import java.util.Map;

/** The check's answer: the updates by access key, and the clean strategies by access key. */
public final class ComponentModel {
    private Map<String, List<UpdatePackage>> packages;
    private Map<String, PackageCleanConfig> universalStrategies;

    public ComponentModel(Map<String, List<UpdatePackage>> packages, Map<String, PackageCleanConfig> universalStrategies) {
        this.packages = packages;
        this.universalStrategies = universalStrategies;
    }

    public Map<String, List<UpdatePackage>> getPackages() {
        return packages;
    }

    public Map<String, PackageCleanConfig> getUniversalStrategies() {
        return universalStrategies;
    }

    public static final class PackageCleanConfig {
        public List<ChannelClean> channels;
    }

    /** Clean type 1 removes the listed versions, 2 the versions older than the first listed, 3 the channel. */
    public static final class ChannelClean {
        public String channel;
        public int cleanType;
        public List<Long> versions;
    }
}
