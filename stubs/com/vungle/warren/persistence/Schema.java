// Stand-in for the ad SDK's stored record types and their table mappers: an id per row, a job's status, a delivery's send time.
package com.vungle.warren.persistence;

import android.content.ContentValues;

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
    public static class Report extends Row {}
    public static class Token extends Row {}
    public static class Placement extends Row {}
    public static class Setting extends Row {}
    public static class Cookie extends Row {}

    public static class Job extends Row {
        public int status;
        public String statusReason;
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
