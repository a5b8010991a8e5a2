package stats;

/** A summary choice in the overview's list, marked when it is the one shown. */
public final class MoodStatsView {
    public final ChartData data;
    public final boolean selected;

    public MoodStatsView(ChartData data, boolean selected) {
        this.data = data;
        this.selected = selected;
    }
}
