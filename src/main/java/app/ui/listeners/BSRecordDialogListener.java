/*
 * Answers the ad prompt dialog on the record screen by saving the record held in the view model's
 * live data. Confirm and cancel differ only in the flag passed to insertData: true on confirm,
 * false on cancel.
 */
package app.ui.listeners;

import androidx.lifecycle.LiveData;

import com.health.app.obvalin.view.page.BSRecordScreen;

import app.dialog.AdPromptDialog;

import app.model.BsRecord;

import app.health.viewmodel.BsRecordModel;

public final class BSRecordDialogListener implements AdPromptDialog.PromptListener {
    public final BSRecordScreen screen;

    public BSRecordDialogListener(BSRecordScreen bSRecordScreen) {
        this.screen = bSRecordScreen;
    }

    @Override
    public final void onConfirm() {
        LiveData<BsRecord> liveData;
        BsRecord value;
        BsRecordModel bsRecordModel = this.screen.viewModel;
        // Nothing is saved if the view model, its live data or the live data's current value is
        // null. The view model is then read again and null-checked before insertData is called.
        if (!(bsRecordModel == null || (liveData = bsRecordModel.recordLiveData) == null || (value = liveData.getValue()) == null)) {
            BsRecordModel bsRecordModel2 = this.screen.viewModel;
            if (bsRecordModel2 != null) {
                bsRecordModel2.insertData(value, true);
            }
        }
    }

    @Override
    public final void onCancel() {
        LiveData<BsRecord> liveData;
        BsRecord value;
        BsRecordModel bsRecordModel = this.screen.viewModel;
        // Same guard as in onConfirm, so a cancel with no current record writes nothing.
        if (!(bsRecordModel == null || (liveData = bsRecordModel.recordLiveData) == null || (value = liveData.getValue()) == null)) {
            BsRecordModel bsRecordModel2 = this.screen.viewModel;
            if (bsRecordModel2 != null) {
                bsRecordModel2.insertData(value, false);
            }
        }
    }
}
