// Stand-in for the ad SDK's API call: the OkHttp call it wraps.
package network;

import okhttp3.Call;

public final class ApiCall {
    public final Call rawCall;

    public ApiCall(Call rawCall) {
        this.rawCall = rawCall;
    }
}
