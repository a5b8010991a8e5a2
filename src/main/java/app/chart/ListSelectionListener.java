/*
 * Passes the id of the item chosen in a ListSelectDialog to BodyRecordFragment's model through
 * updateData; a null item or a missing model leaves the data unchanged.
 */
package app.chart;

import app.dialog.ListSelectDialog;
import app.health.viewmodel.BodyScaleModel;
import model.ViewModelRef;

/** The blood-sugar page's condition filter: the chosen condition's readings are shown. */
public final class ListSelectionListener implements ListSelectDialog.OnItemSelectedListener {
    public final BodyRecordFragment fragment;

    public ListSelectionListener(BodyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(ViewModelRef item) {
        BodyScaleModel model = fragment.viewModel;
        if (item != null && model != null) {
            model.updateData(item.id);
        }
    }
}
