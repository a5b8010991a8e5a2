package app.ui.state;

/** A blood-pressure summary's three texts: systolic, diastolic and pulse, in the order they are shown. */
public final class StatsData {
    public final String avg;
    public final String min;
    public final String max;

    public StatsData(String avg, String min, String max) {
        this.avg = avg;
        this.min = min;
        this.max = max;
    }
}
