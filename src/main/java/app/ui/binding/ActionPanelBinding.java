/*
 * Base binding for a panel layout. It holds final references to three buttons, two constraint
 * panels, two checkboxes, an animation view and three text views, plus a mutable view-model slot.
 * A concrete subclass passes in the already-inflated views through the constructor, and each
 * reference stays fixed once assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.MeasureViewModel;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActionPanelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatButton resetButton;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final AppCompatCheckBox agreeCheckBox;

    @NonNull
    public final AppCompatCheckBox privacyCheckBox;

    @NonNull
    public final SVGAImageView animationView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * This field is not final and is not set here, so it stays null until something outside
     * assigns the model the layout reads.
     */
    public MeasureViewModel viewModel;

    public ActionPanelBinding(Object component, View root, AppCompatButton cancel, AppCompatButton confirm,
            AppCompatButton reset, ConstraintLayout left, ConstraintLayout right, AppCompatCheckBox agree, AppCompatCheckBox privacy, SVGAImageView animView, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView footer) {
        // The 3 reserves three observable-field slots in the data binding base, so a subclass can
        // register up to three observed values by index 0 to 2.
        super(component, root, 3);
        this.cancelButton = cancel;
        this.confirmButton = confirm;
        this.resetButton = reset;
        this.leftPanel = left;
        this.rightPanel = right;
        this.agreeCheckBox = agree;
        this.privacyCheckBox = privacy;
        this.animationView = animView;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.footerText = footer;
    }
}
