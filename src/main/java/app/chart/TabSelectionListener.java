/*
 * Passes the index picked in a SelectionDialog to the HeartTrackerFrag's view model through
 * updateData. The choice is dropped when the fragment has no view model.
 */
package app.chart;

import app.dialog.SelectionDialog;
import app.health.viewmodel.HeartTrackerModel;

public final class TabSelectionListener implements SelectionDialog.ItemSelectListener {
    public final HeartTrackerFrag host;

    public TabSelectionListener(HeartTrackerFrag host) {
        this.host = host;
    }

    @Override
    public final void onItemSelected(int selectedIndex) {
        final HeartTrackerModel model = this.host.viewModel;
        if (model != null) {
            model.updateData(selectedIndex);
        }
    }
}
