package app.chart;

import app.dialog.SelectionDialog;
import app.health.viewmodel.HeartTrackerModel;

public final class TabSelectionListener implements SelectionDialog.ItemSelectListener {
    public final HeartTrackerFragment host;

    public TabSelectionListener(HeartTrackerFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemSelected(int selectedIndex) {
        final HeartTrackerFragment frag = this.host;
        final HeartTrackerModel model = frag.viewModel;
        if (model != null) {
            model.updateData(selectedIndex);
        }
    }
}
