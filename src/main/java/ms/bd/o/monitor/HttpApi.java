package ms.bd.o.monitor;

import strings.StringDecoder;

import com.bytedance.frameworks.baselib.network.http.parser.StreamParser;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class HttpApi extends FileApiBase {

    private String findHeaderValue(List<Header> headers) {
        String answer = null;
        if (headers != null && headers.size() > 0) {
            for (Header h : headers) {
                if (h != null && ((String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""),
                        new byte[]{})).equalsIgnoreCase(h.getName())) {
                    answer = h.getValue();
                    break;
                }
            }
        }
        return answer;
    }

    private Object[] executeRequest(String logType, byte[] content, String sauce,
                                    String logId, String fname, boolean isSmallUpload) {
        List<Header> headers = null;
        int retcode = -1;
        SsResponse<TypedInput> resp = null;
        Call<TypedInput> execution = null;
        InputStream source = null;
        OutputStream target = null;
        byte[] answer = null;
        MonitorHandler.RequestTracker tracker = new MonitorHandler.RequestTracker();

        try {
            headers = new ArrayList<>();
            headers.add(new Header(
                    (String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}),
                    (String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}) + sauce));
            headers.add(new Header(
                    (String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}),
                    (String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{})));
            headers.add(new Header(
                    (String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}),
                    (String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{})));
            headers.add(new Header(
                    (String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}),
                    (String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{})));
            if (logId != null && logId.trim().length() > 0) {
                headers.add(new Header(
                        (String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}), logId));
            }
            SsApi rawwwwwwwww = RetrofitUtils.getSsRetrofit(logType).create(SsApi.class);
            if (!isSmallUpload) {
                execution = rawwwwwwwww.request(logType, headers);
            } else {
                execution = rawwwwwwwww.requestWithBody(logType, headers,
                        new TypedByteArray((String) NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""),
                                new byte[]{}), content, new String[0]));
            }
            tracker.start(logType);
            resp = execution.execute();
            retcode = resp.code();
            tracker.reportSlaResult(findHeaderValue(resp.headers()), retcode);
            // write to the given file, or keep the body in memory
            target = (fname != null) ?
                    new FileOutputStream(fname) : new ByteArrayOutputStream();
            source = resp.body().in();
            byte[] buf = new byte[1024];
            int n = -1;
            while ((n = source.read(buf, 0, buf.length)) > 0) {
                target.write(buf, 0, n);
            }
            target.flush();
            if (target instanceof ByteArrayOutputStream) {
                answer = ((ByteArrayOutputStream) target).toByteArray();
            }
        } catch (Throwable th) {
            NativeBridge.a(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{});
            tracker.reportApi(
                    (resp != null ? findHeaderValue(resp.headers()) : null), retcode);
        } finally {
            StreamParser.safeClose(source);
            StreamParser.safeClose(target);
            if (execution != null) {
                execution.cancel();
            }
        }
        return new Object[]{String.valueOf(retcode), answer};
    }

    @Override
    public Object[] checkFile(String param1, String param2, String param4) {
        return executeRequest(param1, null, null, param4, param2, false);
    }

    @Override
    public Object[] writeFile(String param1, byte[] param2, String param3, String param4) {
        return executeRequest(param1, param2, param3, param4, null, true);
    }

    @Override
    public Object[] readFile(String param1, String param2, String param3) {
        return executeRequest(param1, null, param2, param3, null, false);
    }
}
