/*
 * Builds the marker from the platform's single-line list item layout. On each refresh it fills the
 * layout's one text view with the label source's text for the entry.
 */
package app.chart.renderer;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** The bubble over a selected record: the label its chart's label source gives for the entry. */
public class ChartMarkerView extends MarkerView {
    public final ChartLabels labels;
    private final TextView text;

    public ChartMarkerView(Context context, ChartLabels labels) {
        super(context, android.R.layout.simple_list_item_1);
        this.labels = labels;
        // The text view is looked up once; simple_list_item_1 holds it under the id text1.
        this.text = findViewById(android.R.id.text1);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent, which measures and lays out the marker, so
        // the bubble is sized to the new text. Without a label source the bubble is blank.
        text.setText(labels != null ? labels.getHighlightLabel(e) : "");
        super.refreshContent(e, highlight);
    }
}
