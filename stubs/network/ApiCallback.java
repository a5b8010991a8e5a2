// Stand-in for the ad SDK's API callback: told the answer or the failure of an API call.
package network;

public interface ApiCallback<T> {
    void onFailure(Throwable throwable);

    void onResponse(ApiResponse response);
}
