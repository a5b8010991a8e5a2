/*
 * Passes an entry picked in the history dialog to BSHistoryModel.updateData, with no position; it
 * ignores a null entry or a missing view model.
 */
package com.health.app.obvalin.view.page;

import app.dialog.ListSelectDialog;

import model.ViewModelRef;

import app.health.viewmodel.BSHistoryModel;

public final class TimestampListener implements ListSelectDialog.OnItemSelectedListener {

    public final BSHistoryScreen screen;

    public TimestampListener(BSHistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemSelected(ViewModelRef config) {
        BSHistoryModel model;
        if (config != null) {
            model = this.screen.viewModel;
            if (model != null) {
                // The boxed id is passed as is, so a null id reaches updateData unchanged.
                Long timestamp = config.id;
                model.updateData(timestamp, null);
            }
        }
    }

}
