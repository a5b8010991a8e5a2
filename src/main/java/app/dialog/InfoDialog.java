/*
 * Shows an info dialog that fills a hint with a number read from the search engine's loader and
 * shows a locked or unlocked status from the current config snapshot. It wires three buttons:
 * cancel dismisses, and the other two delegate to ConsentResetClickListener with codes 0 and 1.
 * resizeWindow makes the dialog fill the screen and lets a touch outside cancel it.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.Window;

import com.health.app.obvalin.helper.ConfigHelper;

import common.AppContext;
import strings.StringDecoder;
import app.search.SearchEngine;
import app.ui.binding.AbstractEditFormBinding;
import model2.ConfigSnapshot;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import core.CachedValue;

public final class InfoDialog extends BaseDialogFragment<AbstractEditFormBinding> {

    /**
     * Boolean preference defaulting to false, created from the app context each time the dialog is
     * constructed; the code shown only creates it.
     */
    public final CachedValue consentPref;

    public static final KProperty<Object>[] trackers = new KProperty[]{
            new PropertyReference1Impl(
                    InfoDialog.class,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""), 0)
    };


    public InfoDialog() {
        super(R.layout.dialog_info);
        consentPref = CachedValue.create(
                AppContext.INSTANCE,
                StringDecoder.decode(""),
                Boolean.FALSE);
    }

    @Override
    public final void bindViews() {
        AbstractEditFormBinding infoBinding = getBinding();
        Resources res = AppContext.getContext().getResources();
        Object[] formatArgs = new Object[1];
        // The provider's value is cast to Number and truncated to int to fill the single
        // placeholder of the hint string, so a non-numeric value would throw ClassCastException
        // here.
        formatArgs[0] = ((Number) SearchEngine.getInstance().loader.provider.get()).intValue();
        infoBinding.hintText.setText(res.getString(R.string.vip_hint, formatArgs));

        ConfigSnapshot snapshot = ConfigHelper.getInstance().config;
        // A missing snapshot is shown as locked, the same as a snapshot with enabled false.
        infoBinding.statusText.setText(snapshot != null && snapshot.enabled
                ? AppContext.getString(R.string.vip_unlocked)
                : AppContext.getString(R.string.vip_locked));

        infoBinding.cancelButton.setOnClickListener(v -> dismissAllowingStateLoss());
        infoBinding.confirmButton.setOnClickListener(new ConsentResetClickListener(this, 0));
        infoBinding.saveButton.setOnClickListener(new ConsentResetClickListener(this, 1));
    }


    @Override
    public final void resizeWindow() {
        // Any failure, such as requireActivity throwing IllegalStateException when the fragment is
        // no longer attached, is only printed, and the window keeps its default size.
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);

                Window window = dialog.getWindow();
                if (window != null && !requireActivity().isFinishing()) {
                    // -1 is MATCH_PARENT for width and height; the resize is skipped while the
                    // activity is finishing.
                    window.setLayout(-1, -1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
