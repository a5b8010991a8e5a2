package stats;

import com.health.app.obvalin.R;

/** The blood-pressure summaries the overview offers, each with its title. */
public enum ChartData {
    AVERAGE_24H(R.string.summary_average_24h),
    HIGHEST(R.string.summary_highest),
    LAST(R.string.summary_last),
    LATEST(R.string.summary_latest),
    LOWEST(R.string.summary_lowest);

    public static final ChartData DEFAULT = AVERAGE_24H;

    public final int titleRes;

    ChartData(int titleRes) {
        this.titleRes = titleRes;
    }
}
