/*
 * Click handler shared by two screens and chosen by the type passed in. Type 0 casts the target to
 * MeasureStudyScreen and finishes it. Any other value casts the target to MeasureHistoryScreen and
 * opens a SelectionDialog over the view model's items. The target must match the type, or the cast
 * throws ClassCastException.
 */
package app.ui.listeners;

import strings.StringDecoder;

import app.health.viewmodel.ResourceListViewModel;

public final class MeasureClickListener implements android.view.View.OnClickListener {
    public final base.BaseScreen target;
    public final int type;

    public MeasureClickListener(final base.BaseScreen target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final android.view.View view) {
        switch (this.type) {
            case 0: {
                final android.app.Activity activity = (com.health.app.obvalin.view.page.MeasureStudyScreen) this.target;
                activity.finish();
                return;
            }
            default: {
                final com.health.app.obvalin.view.page.MeasureHistoryScreen measureHistoryScreen = (com.health.app.obvalin.view.page.MeasureHistoryScreen) this.target;
                final ResourceListViewModel viewModel = measureHistoryScreen.viewModel;
                if (viewModel != null) {
                    // Nothing opens when the view model or its item list is null. The list is
                    // passed to the dialog as a Serializable entry in its argument Bundle.
                    final java.util.ArrayList items = viewModel.items;
                    if (items != null) {
                        final MeasureHistorySelectionListener measureHistorySelectionListener = new MeasureHistorySelectionListener(measureHistoryScreen);
                        app.dialog.SelectionDialog dialogFragment = new app.dialog.SelectionDialog();
                        final android.os.Bundle arguments = new android.os.Bundle();
                        arguments.putSerializable(strings.StringDecoder.decode(""), items);
                        dialogFragment.setArguments(arguments);
                        dialogFragment.selectionListener = measureHistorySelectionListener;
                        // A dialog that is already added is not shown again. Otherwise show uses
                        // the history screen's support fragment manager with no tag, and a
                        // MeasureHistorySelectionListener bound to that screen is attached as the
                        // selection listener.
                        if (dialogFragment.isAdded()) {
                            dialogFragment = null;
                        }
                        if (dialogFragment != null) {
                            dialogFragment.show(measureHistoryScreen.getSupportFragmentManager(), null);
                        }
                    }
                }
                return;
            }
        }
    }
}
