// Stand-in for the ad SDK's stored record types and their table mappers: an id per row; an ad (Job) with its settings, URLs and load times; a placement; an ad's asset (Token); a report of one showing; key-value settings and cookies; a delivery's send time.
package com.vungle.warren.persistence;

import android.content.ContentValues;
import android.util.Pair;

import com.vungle.warren.AdConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public final class Schema {
    public static class Row {
        public String id;

        public String getId() {
            return id;
        }
    }

    public static class CacheEntry extends Row {}
    public static class Asset extends Row {}

    /** One showing of an ad: what was recorded while it played. */
    public static class Report extends Row {
        public String adId;
        public String placementId;
        public String userId;
        public String sessionId;
        public long createdAt;
        public long downloadTime;
        public long durationMillis;
        public long watchedMillis;
        public long adDuration;
        public String endCardUrl;
        public boolean assetsPending;
        public boolean clicked;
        public boolean completed;
        public final List<String> errors = new ArrayList<>();
        public final List<String> actions = new ArrayList<>();

        public Report() {
        }

        public Report(Job ad, Placement placement, long createdAt, String userId) {
            this.adId = ad.getId();
            this.placementId = placement.getId();
            this.createdAt = createdAt;
            this.userId = userId;
            this.id = placementId + "_" + adId + "_" + createdAt;
            this.sessionId = id;
        }

        public synchronized void recordAction(String action, long time, String value) {
            actions.add(action + "@" + time + (value == null ? "" : "=" + value));
        }
    }

    /** An ad's file: where it comes from, where it is kept, its kind, size and download state. */
    public static class Token extends Row {
        public String adId;
        public String serverPath;
        public String localPath;
        public String parentId;
        public int status;
        public int fileType;
        public long fileSize;

        public Token() {
        }

        public Token(String adId, String serverPath, String localPath) {
            this.id = UUID.randomUUID().toString();
            this.adId = adId;
            this.serverPath = serverPath;
            this.localPath = localPath;
        }

        @Override
        public String toString() {
            return "asset " + id + " of " + adId + ": " + serverPath + " -> " + localPath + " (" + status + ")";
        }
    }

    public static class Placement extends Row {
        public boolean isValid = true;
        public boolean rewarded;
        public boolean headerBidding;
        public boolean multipleAds;
        public boolean autoCached;
        public int adType;
        public int priority;
        public int maxAdCount = 1;
        public long wakeupTime;
        public AdConfig.AdSize adSize = AdConfig.AdSize.VUNGLE_DEFAULT;
        public AdConfig.AdSize recommendedSize = AdConfig.AdSize.VUNGLE_DEFAULT;

        public Placement() {
        }

        public Placement(String id) {
            this.id = id;
        }

        public boolean isMultipleAds() {
            return multipleAds;
        }

        public boolean isAutoCached() {
            return autoCached;
        }
    }

    /** Values kept under keys, each with the time it was set. */
    public static class Setting extends Row {
        private final Map<String, Object> values = new HashMap<>();

        public Setting() {
        }

        public Setting(String id) {
            this.id = id;
        }

        public void put(Object value, String key) {
            values.put(key, value);
        }

        public boolean has(String key) {
            return values.containsKey(key);
        }

        public String getString(String key) {
            Object value = values.get(key);
            return value == null ? null : value.toString();
        }

        public Boolean getBoolean(String key) {
            Object value = values.get(key);
            return value instanceof Boolean ? (Boolean) value : Boolean.valueOf(String.valueOf(value));
        }
    }

    public static class Cookie extends Setting {
        public Cookie() {
        }

        public Cookie(String id) {
            super(id);
        }
    }

    /** An ad: its settings, the URLs it tracks and downloads, and the times of its load. */
    public static class Job extends Row {
        public static final String FILE_SCHEME = "file://";
        public static final String TITLE_TEXT = "title";
        public static final String BODY_TEXT = "body";
        public static final String CONTINUE_TEXT = "continue";
        public static final String CLOSE_TEXT = "close";

        public int status;
        public String statusReason;
        public String adId;
        public int adType;
        public String templateType;
        public String marketId;
        public boolean headerBidding;
        public AdConfig config = new AdConfig();
        public int width;
        public int height;
        public int rewardedDelaySec;
        public int nonRewardedDelaySec;
        public boolean clickTrackingEnabled;
        public boolean assetsDownloaded;
        public String redirectUrl;
        public String clickUrl;
        public String ctaUrl;
        public String endCardUrl;
        public long downloadTime;
        public long requestStartTime;
        public long downloadStartTime;
        public long downloadDuration;
        public long loadDuration;
        public List<Checkpoint> checkpoints = new ArrayList<>();
        public List<String> pingUrls = new ArrayList<>();
        public final Map<String, String> textSettings = new HashMap<>();
        public final Map<String, String[]> trackingUrls = new HashMap<>();
        public final Map<String, String> downloadableUrls = new HashMap<>();
        public final Map<String, Pair<String, Boolean>> cacheableUrls = new HashMap<>();
        public final Map<String, String> localUrls = new HashMap<>();

        public String getAdToken() {
            return adId;
        }

        public Map getDownloadableUrls() {
            return downloadableUrls;
        }

        public String[] getUrls(String event) {
            String[] urls = trackingUrls.get(event);
            return urls == null ? new String[0] : urls.clone();
        }

        public String getUrl(boolean tracking) {
            return tracking ? clickUrl : ctaUrl;
        }

        /** URLs to ping once the ad has played to a point. */
        public static class Checkpoint {
            private final String[] urls;

            public Checkpoint(String... urls) {
                this.urls = urls;
            }

            public String[] getUrls() {
                return urls.clone();
            }
        }
    }

    public static class Delivery extends Row {
        public long sentAt;
    }

    public static class RowMapper<T extends Row> implements EntityMapper<T> {
        private final String table;
        private final Supplier<T> factory;

        RowMapper(String table, Supplier<T> factory) {
            this.table = table;
            this.factory = factory;
        }

        public String tableName() {
            return table;
        }

        public ContentValues toContentValues(T row) {
            ContentValues values = new ContentValues();
            values.put("id", row.id);
            return values;
        }

        public T fromContentValues(ContentValues values) {
            T row = factory.get();
            row.id = values.getAsString("id");
            return row;
        }
    }

    public static class CacheEntryMapper extends RowMapper<CacheEntry> {
        public CacheEntryMapper() { super("cache_entry", CacheEntry::new); }
    }

    public static class AssetMapper extends RowMapper<Asset> {
        public AssetMapper() { super("asset", Asset::new); }
    }

    public static class ReportMapper extends RowMapper<Report> {
        public ReportMapper() { super("report", Report::new); }
    }

    public static class TokenMapper extends RowMapper<Token> {
        public TokenMapper() { super("token", Token::new); }
    }

    public static class PlacementMapper extends RowMapper<Placement> {
        public PlacementMapper() { super("placement", Placement::new); }
    }

    public static class SettingMapper extends RowMapper<Setting> {
        public SettingMapper() { super("setting", Setting::new); }
    }

    public static class CookieMapper extends RowMapper<Cookie> {
        public CookieMapper() { super("cookie", Cookie::new); }
    }

    public static class JobMapper extends RowMapper<Job> {
        public JobMapper() { super("job", Job::new); }

        @Override
        public ContentValues toContentValues(Job job) {
            ContentValues values = super.toContentValues(job);
            values.put("status", job.status);
            values.put("status_reason", job.statusReason);
            return values;
        }

        @Override
        public Job fromContentValues(ContentValues values) {
            Job job = super.fromContentValues(values);
            job.status = values.getAsInteger("status");
            job.statusReason = values.getAsString("status_reason");
            return job;
        }
    }

    public static class DeliveryMapper extends RowMapper<Delivery> {
        public DeliveryMapper() { super("delivery", Delivery::new); }

        @Override
        public ContentValues toContentValues(Delivery delivery) {
            ContentValues values = super.toContentValues(delivery);
            values.put("sent_at", delivery.sentAt);
            return values;
        }

        @Override
        public Delivery fromContentValues(ContentValues values) {
            Delivery delivery = super.fromContentValues(values);
            delivery.sentAt = values.getAsLong("sent_at");
            return delivery;
        }
    }
}
