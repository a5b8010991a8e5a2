/*
 * Puts the blood-sugar record from the intent, if there is one, into recordLiveData, then reacts
 * to the view model's dialog events and saved flag. CONFIRM_REPLACE shows a save prompt handled by
 * BSRecordDialogListener. CONFIRM_DISCARD shows a delete prompt whose confirm runs
 * BsRecordDeleteJob on the IO dispatcher. A true saved value plays a success animation, and its
 * dismissal either attaches the preloaded ad or opens the result screen. The ad load is launched
 * last in initViews.
 */
package com.health.app.obvalin.view.page;

import java.io.Serializable;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.ads.AdFragmentSlot;
import app.dialog.AdPromptDialog;
import app.dialog.AnimationDialog;
import app.health.viewmodel.BsRecordDeleteJob;
import app.health.viewmodel.BsRecordModel;
import app.model.BsRecord;
import app.ui.binding.MarqueeColorBarBinding;
import app.ui.listeners.BSRecordDialogListener;
import app.ui.listeners.BsRecordApiAdLoader;
import base.BaseScreen;
import com.health.app.obvalin.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.PromptContent;
import model.PromptType;
import strings.StringDecoder;
import types.AnimationType;
import uistate.ScreenEvent;

/**
 * A blood-sugar record: value, unit, measuring time and condition, edited through the binding on
 * BsRecordModel; the record to edit comes with the intent, else a new one. A reading at a time that
 * already has one asks whether to replace it (BSRecordDialogListener); deleting an edited record
 * asks first. A full-screen ad is loaded ahead (BsRecordApiAdLoader); after the save animation it
 * is shown, or the result page opens.
 */
public final class BSRecordScreen extends BaseScreen<MarqueeColorBarBinding, BsRecordModel> {
    /**
     * Read when the success animation is dismissed. If it is null or has already started, no ad is
     * shown and the result screen opens.
     */
    public AdFragmentSlot loadedAd;

    public BSRecordScreen() {
        super(BsRecordModel.class, R.layout.activity_detail_panel, 4);
    }

    @Override
    public final void initViews() {
        Serializable extra = getIntent().getSerializableExtra(StringDecoder.decode(""));
        // Any other extra, including none, leaves recordLiveData as the view model has it.
        if (extra instanceof BsRecord) {
            viewModel.recordLiveData.setValue((BsRecord) extra);
        }
        viewModel.dialogLiveData.observe(this, event -> {
            AdPromptDialog dialog = null;
            if (event == ScreenEvent.CONFIRM_REPLACE) {
                dialog = AdPromptDialog.Factory.newInstance(new PromptContent(getString(R.string.bp_record_overwrite_title), PromptType.SAVE.value, R.drawable.bg_prompt_save,
                        getString(R.string.alarm_add), getString(R.string.bp_record_positive)), new BSRecordDialogListener(this));
            } else if (event == ScreenEvent.CONFIRM_DISCARD) {
                dialog = AdPromptDialog.Factory.newInstance(new PromptContent(getString(R.string.bp_record_delete_title), PromptType.DELETE.value, R.drawable.bg_prompt_delete,
                        getString(R.string.dialog_cancel), getString(R.string.dialog_delete)), new AdPromptDialog.PromptListener() {
                    @Override
                    public final void onConfirm() {
                        // The delete runs on the IO dispatcher in the view model's scope, so it is
                        // not tied to the dialog's lifetime. Cancel does nothing.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BsRecordDeleteJob(viewModel, null));
                    }

                    @Override
                    public final void onCancel() {
                    }
                });
            }
            // Events other than the two handled above leave dialog null, so nothing is shown.
            if (dialog != null) {
                dialog.show(getSupportFragmentManager(), null);
            }
        });
        viewModel.saved.observe(this, saved -> {
            if (saved) {
                AnimationDialog dialog = AnimationDialog.Companion.newInstance(AnimationType.SUCCESS.code);
                dialog.dismissListener = () -> {
                    // An ad that has already started is not attached again; the result screen
                    // opens instead.
                    if (loadedAd != null && !loadedAd.started) {
                        loadedAd.attach(this);
                    } else {
                        viewModel.openResultScreen();
                    }
                };
                dialog.show(getSupportFragmentManager(), null);
            }
        });
        loadApiAd();
    }

    public final void loadApiAd() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BsRecordApiAdLoader(this, null));
    }
}
