package com.bykv.vk.openvk.preload.geckox.statistic.model;

import com.bykv.vk.openvk.preload.geckox.model.Common;

import java.util.ArrayList;
import java.util.List;

/** The clean statistics that are uploaded: the app part and one entry per cleaned version or channel. */
public final class StatisticModel {
    public Common common;
    public final List<PackageStatisticModel> packages = new ArrayList<>();

    public static final class PackageStatisticModel {
        public String accessKey;
        public String channel;
        public int statsType;
        public long id;
        public String errCode;
        public String errMsg;
        public int cleanType;
        public long cleanDuration;
        public int cleanStrategy;
    }
}
