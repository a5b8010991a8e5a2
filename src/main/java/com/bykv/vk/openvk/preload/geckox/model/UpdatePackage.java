/*
 * Holds one channel's update, which the constructor fills with the channel, target version, type,
 * full package and patch. accessKey and localVersion are not constructor arguments: they are set
 * later through their setters and stay null and 0 until then. Package describes one downloadable
 * file by id, candidate URLs, md5 and byte length.
 */
package com.bykv.vk.openvk.preload.geckox.model;

import java.util.List;

/** One channel's update in the check's answer: the version, its full package and the patch from the local version. */
public final class UpdatePackage {
    /**
     * Stays null until setAccessKey is called; the constructor does not take it.
     */
    private String accessKey;
    private String channel;
    private long version;
    /**
     * Stays 0 until setLocalVersion is called; the version the patch starts from is kept here.
     */
    private long localVersion;
    private int packageType;
    private Package fullPackage;
    private Package patch;

    public UpdatePackage(String channel, long version, int packageType, Package fullPackage, Package patch) {
        this.channel = channel;
        this.version = version;
        this.packageType = packageType;
        this.fullPackage = fullPackage;
        this.patch = patch;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getChannel() {
        return channel;
    }

    public long getVersion() {
        return version;
    }

    public long getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(long localVersion) {
        this.localVersion = localVersion;
    }

    public int getPackageType() {
        return packageType;
    }

    public Package getFullPackage() {
        return fullPackage;
    }

    public Package getPatch() {
        return patch;
    }

    /** A downloadable file: the full package or a patch. */
    public static final class Package {
        private long id;
        private List<String> urlList;
        private String md5;
        /**
         * Length of the file in bytes, as the answer gives it.
         */
        private long length;

        public Package(long id, List<String> urlList, String md5, long length) {
            this.id = id;
            this.urlList = urlList;
            this.md5 = md5;
            this.length = length;
        }

        public long getId() {
            return id;
        }

        public List<String> getUrlList() {
            return urlList;
        }

        public String getMd5() {
            return md5;
        }

        public long getLength() {
            return length;
        }
    }
}
