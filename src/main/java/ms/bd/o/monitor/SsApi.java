package ms.bd.o.monitor;

import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** The requests that HttpApi makes for the native side: a GET, or a POST with a body, to a full URL. */
interface SsApi {
    @GET
    Call<ResponseBody> request(@Url String url, @HeaderMap Headers headers);

    @POST
    Call<ResponseBody> requestWithBody(@Url String url, @HeaderMap Headers headers, @Body RequestBody body);
}
