/*
 * Abstract base binding for a measurement-entry layout: a progress arc, an input field, a submit
 * button, an icon, three row layouts and five labels. Every view reference is fixed once in the
 * constructor, while the view model reference is an open field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.libs.aide.view.HealthMateProgressArc;

import app.health.viewmodel.BPMeasureViewModel;

public abstract class ProgressEditBinding extends ViewDataBinding {

    /**
     * This field is not final and the constructor never sets it, so it is null until something
     * outside assigns it.
     */
    public BPMeasureViewModel ruleHolder;

    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final HealthMateProgressArc progressArc;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final AppCompatTextView fourthLabel;
    @NonNull
    public final AppCompatTextView fifthLabel;
    public ProgressEditBinding(Object _bindingComponent, View _root, LinearLayout linearLayout,
            HealthMateProgressArc progressArc, AppCompatButton btnSubmit, AppCompatEditText etInput,
            AppCompatImageView ivIcon, LinearLayout llFirst, LinearLayout llSecond,
            LinearLayout llThird, AppCompatTextView tvEight, AppCompatTextView tvFive,
            AppCompatTextView tvFour, AppCompatTextView tvNine, AppCompatTextView tvSeven) {
        // The 6 tells ViewDataBinding how many local observable fields the binding may register,
        // with ids 0 through 5.
        super(_bindingComponent, _root, 6);
        this.linearLayout = linearLayout;
        this.progressArc = progressArc;
        // Field names differ from parameter names: btnSubmit, etInput and ivIcon are stored as
        // submitButton, inputField and iconView.
        this.submitButton = btnSubmit;
        this.inputField = etInput;
        this.iconView = ivIcon;
        this.firstLayout = llFirst;
        this.secondLayout = llSecond;
        this.thirdLayout = llThird;
        // The labels are assigned in parameter order (tvEight, tvFive, tvFour, tvNine, tvSeven) to
        // first through fifth. So firstLabel is the view passed as tvEight, and fourthLabel is the
        // one passed as tvNine.
        this.firstLabel = tvEight;
        this.secondLabel = tvFive;
        this.thirdLabel = tvFour;
        this.fourthLabel = tvNine;
        this.fifthLabel = tvSeven;
    }
}
