// Stand-in for the ad SDK's API client: ad requests go out through OkHttp, where an interceptor stands in for the ad server and answers every request with no ads ("no fill").
package com.vungle.warren;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import network.ApiCall;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class VungleApiClient {
    public static final String ADS_KEY = "ads";
    public static final String W6Cg = "obvalin";
    private static final MediaType JSON = MediaType.get("application/json");

    public final String HHk;
    public final JsonElement YwysQ = new JsonObject();
    public final AdsApi A2gQQ;

    public VungleApiClient(String adsEndpoint) {
        this.HHk = adsEndpoint;
        // Unlike the SDK's client, which sends ad requests to the ad server, this interceptor
        // never calls chain.proceed, so OkHttp opens no connection and every call gets noFill's
        // 200 reply carrying {"ads":[]}.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> noFill(chain.request())).build();
        this.A2gQQ = new AdsApi(client);
    }

    public JsonElement s5Ck(boolean withIdentifiers) {
        return new JsonObject();
    }

    public JsonObject F67s() {
        return new JsonObject();
    }

    public JsonObject HHk() {
        return null;
    }

    private static Response noFill(Request request) {
        JsonObject answer = new JsonObject();
        answer.add(ADS_KEY, new JsonArray());
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(answer.toString(), JSON)).build();
    }

    public static final class AdsApi {
        private final OkHttpClient client;

        AdsApi(OkHttpClient client) {
            this.client = client;
        }

        public ApiCall requestAd(String userAgent, String url, JsonObject body) {
            Request request = new Request.Builder().url(url).header("User-Agent", userAgent)
                    .post(RequestBody.create(body.toString(), JSON)).build();
            return new ApiCall(client.newCall(request));
        }
    }
}
