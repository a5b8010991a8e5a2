// Stand-in for the ad SDK's API answer: the HTTP status and the JSON body.
package network;

import com.google.gson.JsonObject;

public final class ApiResponse {
    public final int code;
    public final JsonObject body;

    public ApiResponse(int code, JsonObject body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
