package com.bykv.vk.openvk.preload.geckox.model;

import java.util.List;
import java.util.Map;

/** The check's request: the app, the local versions by access key and channel, the deployments and custom parameters. */
public final class CheckRequestBodyModel {
    public Common common;
    public Map<String, Map<String, LocalChannel>> local;
    public Map<String, Group> deployments;
    public Map<String, Map<String, Object>> custom;

    public void setCommon(Common common) {
        this.common = common;
    }

    public void setLocal(Map<String, Map<String, LocalChannel>> local) {
        this.local = local;
    }

    public void setDeployments(Map<String, Group> deployments) {
        this.deployments = deployments;
    }

    public void setCustom(Map<String, Map<String, Object>> custom) {
        this.custom = custom;
    }

    public static final class LocalChannel {
        public long localVersion;
    }

    public static final class Group {
        public String groupName;
        public List<TargetChannel> targetChannels;
    }

    /** A channel that the caller asks for. */
    public static final class TargetChannel {
    }
}
