/*
 * Builds and sends HTTP POST requests for crash reports. A post carries either a bare JSON body or
 * a multipart form holding the JSON plus attached files, and fetch is an open post that returns
 * the reply bytes. Every upload path ends in the four-argument post. That method opens one
 * connection per call, writes the whole body at once, reads the reply and always disconnects.
 * Failures never throw out of post; they come back as a Result with code -1 and no body.
 */
package com.ralnevan.insight.upload;

import com.ralnevan.insight.util.IoUtils;

import org.json.JSONObject;

import strings.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Where reports go and how they are posted. The crash, launch, ANR and native upload addresses
 * are hidden strings of the SDK: they stay hidden, and a post to one stops there. The config
 * server's address is a setting (ApmConfig.getConfigUrl).
 */
public final class CrashUploadMeta {
    private CrashUploadMeta() {
    }

    public static String getCrashUrl() {
        return StringDecoder.decode("");
    }

    public static String getLaunchUrl() {
        return StringDecoder.decode("");
    }

    public static String getAnrKey() {
        return StringDecoder.decode("");
    }

    public static String getNativeKey() {
        return StringDecoder.decode("");
    }

    /** Reports are stored and sent as plain JSON. */
    public static boolean isEncrypt() {
        return false;
    }

    public static Result uploadCrash(String url, String body) {
        // A null body throws NullPointerException here, before post can catch anything; otherwise
        // the text is sent as UTF-8 JSON.
        return post(url, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Posts the report with its files, as a multipart form: the JSON first, then each file that exists. */
    public static Result uploadCrashWithFiles(String url, String body, File... files) {
        // A fresh random UUID per form makes it unlikely that the delimiter occurs inside the JSON
        // or the file bytes, which would split a part early.
        String boundary = UUID.randomUUID().toString();
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        try {
            writePart(form, boundary, "json", null, body.getBytes(StandardCharsets.UTF_8));
            // A null array or a null or missing entry is skipped, but the loop index still names
            // the part: with files {null, a.log} the one file part sent is file1.
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i] != null && files[i].isFile()) {
                    // Each file is read whole into memory, so the form holds every attachment at
                    // once before anything is sent.
                    writePart(form, boundary, "file" + i, files[i].getName(), readFile(files[i]));
                }
            }
            // The closing delimiter ends in two extra dashes, which marks the last part as
            // complete.
            form.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (Throwable error) {
            // A file that cannot be read aborts the whole upload with code -1, and no request is
            // made.
            return new Result(-1, null);
        }
        return post(url, "multipart/form-data; boundary=" + boundary, form.toByteArray());
    }

    /** Sends a stored report with the files that were kept with it. */
    public static boolean uploadStored(String url, JSONObject json, String name, String tag, List<String> items) {
        // A null item list gives an empty array, so the report goes out as a form with only its
        // JSON part; paths that name no file are dropped later by the isFile check.
        File[] files = new File[items == null ? 0 : items.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(items.get(i));
        }
        // A null json yields false without any network call.
        return json != null && uploadCrashWithFiles(url, json.toString(), files).isSuccess();
    }

    /** Posts the body and returns the answer, or null when the server did not take it. */
    public static byte[] fetch(String url, Map<String, String> headers, byte[] body) {
        // Caller headers are applied after Content-Type, so a header of that name in the map
        // replaces the JSON type.
        Result result = post(url, "application/json", body, headers);
        return result.isSuccess() ? result.body : null;
    }

    private static void writePart(OutputStream out, String boundary, String name, String fileName, byte[] data)
            throws java.io.IOException {
        // Part header: the boundary line, a Content-Disposition naming the field and, for files
        // only, the file name, then a blank line before the raw data.
        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
                + (fileName == null ? "" : "; filename=\"" + fileName + "\"") + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(data);
        out.write("\r\n".getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readFile(File file) throws java.io.IOException {
        InputStream in = new FileInputStream(file);
        try {
            return readAll(in);
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read returns a count of zero or less.
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static Result post(String url, String contentType, byte[] body) {
        return post(url, contentType, body, null);
    }

    private static Result post(String url, String contentType, byte[] body, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Ten seconds each for connecting and for waiting on data, so a stalled server ends
            // the post with code -1 through the catch.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestProperty("Content-Type", contentType);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream out = connection.getOutputStream();
            out.write(body);
            // The body is written in full and its stream closed before the response code is asked
            // for.
            out.close();
            int code = connection.getResponseCode();
            // Codes of 400 and up carry their text on the error stream, which may be null; in that
            // case the body is null and the code is kept.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new Result(code, in == null ? null : readAll(in));
        } catch (Throwable error) {
            // This is logged only when the settings turn debugging on; the caller sees just code
            // -1.
            com.ralnevan.insight.util.ExceptionUtils.logError("upload to " + url, error);
            return new Result(-1, null);
        } finally {
            if (connection != null) {
                // This runs on success and on failure, so each post frees its connection.
                connection.disconnect();
            }
        }
    }

    /** The server's answer to a post. */
    public static final class Result {
        public final int code;
        public final byte[] body;

        Result(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }

        public boolean isSuccess() {
            // Only 2xx counts; redirects, client and server errors and the -1 of a failed post all
            // return false.
            return code >= 200 && code < 300;
        }
    }
}
