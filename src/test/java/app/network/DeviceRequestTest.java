package app.network;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ResultListener;
import model.ResultInfo;
import okhttp3.OkHttpClient;

import org.junit.Test;

public class DeviceRequestTest {
    @Test
    public void feedbackWhoseAddressIsHiddenReportsAFailure() {
        List<String> outcomes = new ArrayList<>();
        new DeviceRequest(new OkHttpClient(), "hello").execute(new ResultListener() {
            @Override
            public void onFailure(String message, ResultInfo info) {
                outcomes.add("failure " + info.code);
            }

            @Override
            public void onResult(ResultInfo info) {
                outcomes.add("result");
            }
        });
        assertEquals(List.of("failure -1"), outcomes);
    }
}
