/*
 * Sends message as a single form field in an asynchronous OkHttp POST to a decoded URL, and hands
 * each outcome to the listener as a ResultInfo.
 */
package app.network;

import java.io.IOException;

import app.analytics.ResultListener;
import model.ResultInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import strings.StringDecoder;

/** Posts a feedback message to the app's server and reports the answer, or the failure, to a listener. */
public final class DeviceRequest {
    public final OkHttpClient client;
    public final String message;

    public DeviceRequest(OkHttpClient client, String message) {
        this.client = client;
        this.message = message;
    }

    public void execute(ResultListener listener) {
        Request request;
        try {
            // If the builder rejects the decoded URL it throws IllegalArgumentException, which
            // reaches the listener at once on the calling thread with code -1, and no call is
            // made.
            request = new Request.Builder().url(StringDecoder.decode(""))
                    .post(new FormBody.Builder().add(StringDecoder.decode(""), message).build()).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure(e.getMessage(), new ResultInfo(-1, e.getMessage(), 0, null));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures use the same shape: code -1 and the exception's message.
                listener.onFailure(e.getMessage(), new ResultInfo(-1, e.getMessage(), 0, null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status, error codes too, comes back through onResult with the body
                // text, or null when there is no body.
                String body = response.body() != null ? response.body().string() : null;
                listener.onResult(new ResultInfo(response.code(), response.message(), 0, body));
            }
        });
    }
}
