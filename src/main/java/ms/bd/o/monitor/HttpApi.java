/*
 * HTTP client built on Retrofit that sends one request per call and returns its status code and
 * body. checkFile, readFile and writeFile all go through executeRequest. That method sets a fixed
 * group of headers, picks a call with or without a body and runs it synchronously. It reports
 * timing and result through MonitorHandler.ApiTimer, then streams the body to a file or keeps it
 * in memory. Failures are reported but never thrown, so callers must inspect the returned status
 * code.
 */
package ms.bd.o.monitor;

import strings.StringDecoder;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class HttpApi extends FileHandler {

    /**
     * Returns the value of the first header whose name matches a NativeBridge string, ignoring
     * case; it returns null when headers are null or empty or lack that name.
     */
    private String findHeaderValue(Headers headers) {
        String answer = null;
        if (headers != null && headers.size() > 0) {
            for (int i = 0; i < headers.size(); i++) {
                if (((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""),
                        new byte[]{})).equalsIgnoreCase(headers.name(i))) {
                    answer = headers.value(i);
                    break;
                }
            }
        }
        return answer;
    }

    /**
     * Returns a two-element array. The first element is the status code as a string, or "-1" if no
     * response arrived. The second is the body bytes, which stay null when the body went to fname
     * or the request failed.
     */
    private Object[] executeRequest(String logType, byte[] content, String sauce,
                                    String logId, String fname, boolean isSmallUpload) {
        Headers.Builder headers = null;
        int retcode = -1;
        Response<ResponseBody> resp = null;
        Call<ResponseBody> execution = null;
        InputStream source = null;
        OutputStream target = null;
        byte[] answer = null;
        MonitorHandler.ApiTimer tracker = new MonitorHandler.ApiTimer();

        try {
            headers = new Headers.Builder();
            // This header's value is a NativeBridge string followed by sauce; when sauce is null,
            // Java string concatenation appends the text "null".
            headers.add(
                    (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}),
                    (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}) + sauce);
            headers.add(
                    (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}),
                    (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}));
            headers.add(
                    (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}),
                    (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}));
            headers.add(
                    (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}),
                    (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}));
            // The log id header is added only when logId has non-blank content.
            if (logId != null && logId.trim().length() > 0) {
                headers.add(
                        (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}), logId);
            }
            // The base url is the root of logType, and the full logType is also passed as the
            // request target.
            SsApi rawwwwwwwww = new Retrofit.Builder().baseUrl(HttpUrl.get(logType).resolve("/")).build().create(SsApi.class);
            // isSmallUpload selects the call that sends content as the request body; otherwise no
            // body is sent.
            if (!isSmallUpload) {
                execution = rawwwwwwwww.request(logType, headers.build());
            } else {
                execution = rawwwwwwwww.requestWithBody(logType, headers.build(),
                        RequestBody.create(content, MediaType.parse((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""),
                                new byte[]{}))));
            }
            tracker.start(logType);
            resp = execution.execute();
            retcode = resp.code();
            // Timing and result are reported before the body is read, so a later read failure
            // causes a second report through reportApi in the catch block.
            tracker.reportSlaResult(findHeaderValue(resp.headers()), retcode);
            // write to the given file, or keep the body in memory
            target = (fname != null) ?
                    new FileOutputStream(fname) : new ByteArrayOutputStream();
            // Retrofit's body() is null for unsuccessful responses, so those codes end in the
            // catch block; the returned code is still the real status.
            source = resp.body().byteStream();
            byte[] buf = new byte[1024];
            int n = -1;
            // The loop stops at the first read that returns zero or -1.
            while ((n = source.read(buf, 0, buf.length)) > 0) {
                target.write(buf, 0, n);
            }
            target.flush();
            if (target instanceof ByteArrayOutputStream) {
                answer = ((ByteArrayOutputStream) target).toByteArray();
            }
        } catch (Throwable th) {
            NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
            tracker.reportApi(
                    (resp != null ? findHeaderValue(resp.headers()) : null), retcode);
        } finally {
            closeQuietly(source);
            closeQuietly(target);
            // Cancel runs whether or not the call succeeded, after the body has been read or the
            // failure handled.
            if (execution != null) {
                execution.cancel();
            }
        }
        return new Object[]{String.valueOf(retcode), answer};
    }

    @Override
    public Object[] checkFile(String param1, String param2, String param4) {
        // checkFile downloads into the path param2 and passes no sauce, so that header's value
        // ends in "null".
        return executeRequest(param1, null, null, param4, param2, false);
    }

    @Override
    public Object[] writeFile(String param1, byte[] param2, String param3, String param4) {
        // writeFile sends param2 as the request body and keeps the response in memory.
        return executeRequest(param1, param2, param3, param4, null, true);
    }

    @Override
    public Object[] readFile(String param1, String param2, String param3) {
        // readFile sends no body and returns the response body in memory.
        return executeRequest(param1, null, param2, param3, null, false);
    }
}
