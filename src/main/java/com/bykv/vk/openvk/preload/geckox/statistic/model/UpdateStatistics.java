package com.bykv.vk.openvk.preload.geckox.statistic.model;

/** What one check sent and got back. */
public final class UpdateStatistics {
    public String localJson;
    public String deploymentsJson;
    public String customJson;
    public String networkType;
    public int httpCode;
    public String errorMsg;
    public String traceId;
}
