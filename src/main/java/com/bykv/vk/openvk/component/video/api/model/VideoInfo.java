/*
 * Holds the description of one video or audio item as plain mutable fields set by setters: source
 * and cover URLs, dimensions, size, duration, playback counters and cache settings. Two getters
 * derive values on demand and store them back: getCacheKey fills the key from the URL hash, and
 * getBufferSize clamps the buffer size against the item size. toJson reads every field through its
 * getter, so calling it can change cacheKey and bufferSize as a side effect. Set url and size
 * before the first such call.
 */
package com.bykv.vk.openvk.component.video.api.model;

import strings.StringDecoder;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.crypto.Md5Utils;

import org.json.JSONObject;

/**
 * 数据存储
 */
public class VideoInfo {

    private int quality, width, height, format;

    private long size;
    private String coverUrl;
    private String url;
    private String title;
    private double duration;
    private String localPath;
    private float progress = -1;

    /**
     * 缓存存储
     */
    private String fileName;
    /**
     * Filled lazily by getCacheKey unless set with setCacheKey; a non-empty value set that way is
     * kept.
     */
    private String cacheKey;

    /**
     * video type: 0: 默认视频 ; 1: audio 流
     */
    private int type = 0;

    /**
     * 起止位置
     */
    private int startPos = 0;
    /**
     * 播放次数
     */
    private int playCount = 0;

    /**
     * 视频状态标识, 默认值0
     */
    private int state = 0;

    /**
     * 缓存大小标识，默认300k
     */
    private int bufferSize = 300 * 1024;

    /**
     * 并发下载视频片数，默认为1
     */
    private int parallelism = 1;


    public int getQuality() {
        return quality;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFormat() {
        return format;
    }

    public long getSize() {
        return size;
    }

    public double getDuration() {
        return duration;
    }

    public float getProgress() {
        return this.progress;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * When the URL is null or empty, Md5Utils.md5 returns an empty string, so the key stays empty
     * and the hash is retried on every call. A later change to url does not refresh a key already
     * computed.
     */
    public String getCacheKey() {
        if (TextUtils.isEmpty(this.cacheKey)) {
            this.cacheKey = Md5Utils.md5(this.url);
        }

        return this.cacheKey;
    }

    /**
     * A negative value is reset to 300 KB (307200), then capped by size, and the result is stored
     * back. For example, with size 80000 a stored 307200 becomes 80000. With size 0, as before
     * setSize is called, it becomes 0 and stays 0 after size grows, because the later check only
     * lowers it.
     */
    public int getBufferSize() {
        if (bufferSize < 0) {
            bufferSize = 300 * 1024;
        }
        if (bufferSize > this.size) {
            bufferSize = (int) this.size;
        }

        return bufferSize;
    }

    /**
     * Keys come from StringDecoder. Any exception from a put is swallowed, keeping the keys
     * already added and dropping the rest; org.json rejects a NaN or infinite double, so such a
     * duration would cut the object short.
     */
    public JSONObject toJson() {
        JSONObject jsonVal = new JSONObject();
        try {
            jsonVal.put(StringDecoder.decode(""), getWidth());
            jsonVal.put(StringDecoder.decode(""), getCoverUrl());
            jsonVal.put(StringDecoder.decode(""), getHeight());
            jsonVal.put(StringDecoder.decode(""), getFileName());
            jsonVal.put(StringDecoder.decode(""), getCacheKey());
            jsonVal.put(StringDecoder.decode(""), getTitle());
            jsonVal.put(StringDecoder.decode(""), getSize());
            jsonVal.put(StringDecoder.decode(""), getDuration());
            jsonVal.put(StringDecoder.decode(""), getUrl());
            jsonVal.put(StringDecoder.decode(""), getLocalPath());
            jsonVal.put(StringDecoder.decode(""), getStartPos());
            jsonVal.put(StringDecoder.decode(""), getPlayCount());
            jsonVal.put(StringDecoder.decode(""), getQuality());
            jsonVal.put(StringDecoder.decode(""), getBufferSize());
            jsonVal.put(StringDecoder.decode(""), getState());
            jsonVal.put(StringDecoder.decode(""), getType());
            jsonVal.put(StringDecoder.decode(""), getFormat());
            jsonVal.put(StringDecoder.decode(""), getParallelism());
            jsonVal.put(StringDecoder.decode(""), getProgress());
        } catch (Exception e) {
        }

        return jsonVal;
    }


    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    public void setHeight(int height) {
        this.height = height;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setParallelism(int parallelism) {
        // Clamps to the range 1 to 4: 0 or a negative value becomes 1, and 9 becomes 4.
        this.parallelism = Math.min(4, Math.max(1, parallelism));
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public int getState() {
        return this.state;
    }

    public int getType() {
        return type;
    }

    public int getStartPos() {
        return startPos;
    }

    public int getPlayCount() {
        return playCount;
    }

    public boolean isAudioOnly() {
        // Type 1 is the audio-stream type described on the field; every other value counts as
        // video.
        return type == 1;
    }

    public boolean isStateIdle() {
        return this.state == 0;
    }

    public int getParallelism() {
        return this.parallelism;
    }


}
