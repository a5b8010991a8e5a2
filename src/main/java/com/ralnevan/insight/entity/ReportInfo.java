/*
 * A plain mutable holder for one report and the details stored with it. Every field starts null or
 * false until its setter runs. The getters return the stored JSON and list objects themselves, not
 * copies, so a caller that changes them changes the report.
 */
package com.ralnevan.insight.entity;

import org.json.JSONObject;

import java.util.List;

/** A report ready for upload: where it goes, its JSON, and what was stored with it. */
public class ReportInfo {
    private String url;
    private JSONObject json;
    private boolean encrypt;
    private String filePath;
    private String id;
    private String name;
    private String tag;
    private List<String> items;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
