/*
 * Base binding for the settings screen, holding one check box, eleven row layouts and a public
 * view-model field. The constructor fills every view field straight from its arguments, so a
 * subclass must pass them in parameter order, which matches the field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.BPRecordModel;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox toggleCheckBox;
    @NonNull
    public final RelativeLayout disclaimersView;
    @NonNull
    public final RelativeLayout heartClockView;
    @NonNull
    public final RelativeLayout aboutView;
    @NonNull
    public final RelativeLayout toggleRow;
    @NonNull
    public final RelativeLayout rangeView;
    @NonNull
    public final RelativeLayout unitView;
    @NonNull
    public final RelativeLayout feedbackView;
    @NonNull
    public final RelativeLayout firstExtraRow;
    @NonNull
    public final RelativeLayout languageView;
    @NonNull
    public final RelativeLayout secondExtraRow;
    @NonNull
    public final RelativeLayout shareView;
    /**
     * Starts null and nothing here assigns it, so code that reads it sees null until a caller sets
     * it.
     */
    public BPRecordModel viewModel;

    public BaseSettingsBinding(Object bindingComponent, View root, AppCompatCheckBox toggleCheckBox, RelativeLayout disclaimersView, RelativeLayout heartClockView, RelativeLayout aboutView, RelativeLayout toggleRow, RelativeLayout rangeView, RelativeLayout unitView, RelativeLayout feedbackView, RelativeLayout firstExtraRow, RelativeLayout languageView, RelativeLayout secondExtraRow, RelativeLayout shareView) {
        // The 2 reserves two observed-field slots in the base class, so a subclass can register up
        // to two observable sources and receive their changes through onFieldChange.
        super(bindingComponent, root, 2);
        this.toggleCheckBox = toggleCheckBox;
        this.disclaimersView = disclaimersView;
        this.heartClockView = heartClockView;
        this.aboutView = aboutView;
        this.toggleRow = toggleRow;
        this.rangeView = rangeView;
        this.unitView = unitView;
        this.feedbackView = feedbackView;
        this.firstExtraRow = firstExtraRow;
        this.languageView = languageView;
        this.secondExtraRow = secondExtraRow;
        this.shareView = shareView;
    }
}
