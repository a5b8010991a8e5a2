package app.dialog;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import app.model.BodyMetrics;

/**
 * A wheel picker of blood-sugar ranges (BodyMetrics). Nothing in the app opens it any more; it has
 * the members its confirm button's handler (DialogClickListener, mode 1) reads.
 */
public final class MetricPickerDialog extends DialogFragment {
    public static final MetricToken TOKEN = new MetricToken();
    public MetricListener listener;
    public final Source source = new Source();

    public static final class MetricToken {
    }

    public interface MetricListener {
        void onMetricPicked(BodyMetrics metrics);
    }

    /** The ranges on the wheel, in wheel order. */
    public static final class Source {
        public List<BodyMetrics> items;

        public List<BodyMetrics> getItems() {
            return items;
        }
    }
}
