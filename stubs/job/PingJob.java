// Stand-in for the ad SDK's tracking-ping job: a job description that holds the URLs to ping.
package job;

public final class PingJob {
    public static final String TAG = "PingJob";
    public static final String URLS_KEY = "urls";

    public static JobInfo makeJobInfo(int priority, int retries, String tag, String[] urls) {
        JobInfo job = new JobInfo(TAG);
        job.priority = priority;
        job.extras.putInt("retries", retries);
        job.extras.putStringArray(URLS_KEY, urls);
        return job;
    }
}
