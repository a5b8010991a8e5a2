// Stand-in for the ad SDK's delayed-download job: its tag and the extra that holds the load request.
package job;

public final class DownloadJob {
    public static final String TAG = "DownloadJob";
    public static final String REQUEST_KEY = "request";
}
