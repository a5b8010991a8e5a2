/*
 * Carries the app and device values for the check and for the statistics. Each constructor fills
 * only its own subset, so the fields the other one sets stay null or zero.
 */
package com.bykv.vk.openvk.preload.geckox.model;

/** The app and device part that the check and the statistics carry. */
public final class Common {
    public long appId;
    public String appVersion;
    public String deviceId;
    public String appName;
    public String ac;
    public String region;
    public long uid;
    public String deviceModel;
    public String sdkVersion;

    /** For the check. */
    public Common(long appId, String appVersion, String deviceId, String appName, String ac, String region, long uid) {
        // Only this constructor sets appName and uid, so deviceModel and sdkVersion stay null.
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.appName = appName;
        this.ac = ac;
        this.region = region;
        this.uid = uid;
    }

    /** For the statistics. */
    public Common(long appId, String appVersion, String deviceId, String ac, String deviceModel, String region, String sdkVersion) {
        // Only this constructor sets deviceModel and sdkVersion, so appName stays null and uid
        // stays 0.
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.ac = ac;
        this.deviceModel = deviceModel;
        this.region = region;
        this.sdkVersion = sdkVersion;
    }
}
