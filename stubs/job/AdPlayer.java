// Stand-in for the ad SDK's job runner: records each job it is asked to run (downloads scheduled for later, tracking pings).
package job;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdPlayer {
    public final List<JobInfo> executed = new CopyOnWriteArrayList<>();

    public void execute(JobInfo job) {
        executed.add(job);
    }
}
