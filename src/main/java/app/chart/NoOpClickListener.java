package app.chart;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    // The click is consumed without any action.
    @Override
    public final void onClick(View view) {
    }
}
