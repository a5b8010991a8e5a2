// Stand-in for the ad SDK's call adapter: reads an OkHttp answer as JSON and hands it, or the failure, to the API callback.
package network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallAdapter implements Callback {
    private final ApiCallback callback;

    public CallAdapter(ApiCall call, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call rawCall, IOException e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(Call rawCall, Response response) {
        try (Response answer = response) {
            String text = answer.body() == null ? "" : answer.body().string();
            JsonObject body = text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject();
            callback.onResponse(new ApiResponse(answer.code(), body));
        } catch (IOException | JsonParseException | IllegalStateException e) {
            callback.onFailure(e);
        }
    }
}
