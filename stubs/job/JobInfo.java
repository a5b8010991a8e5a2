// Stand-in for the ad SDK's job description: a tag, its extras, priority and delay.
package job;

import android.os.Bundle;

public final class JobInfo {
    public final String tag;
    public Bundle extras = new Bundle();
    public int priority;
    public long delay;
    public boolean updateCurrent;

    public JobInfo(String tag) {
        this.tag = tag;
    }
}
