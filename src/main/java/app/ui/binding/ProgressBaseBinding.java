/*
 * Holds four views of a data-bound layout (a header layout, a progress bar, a title and a footer),
 * which a concrete subclass passes in, along with a mutable contentLayout reference of type
 * LaunchViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.libs.aide.view.HealthMateProgressBar;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    /**
     * Unlike the view fields, this one is neither final nor set in the constructor, so it stays
     * null until something assigns it.
     */
    public app.health.viewmodel.LaunchViewModel contentLayout;
    @NonNull
    public final LinearLayoutCompat headerLayout;
    @NonNull
    public final HealthMateProgressBar progressBar;
    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final AppCompatTextView footerText;

    public ProgressBaseBinding(Object component, View root, LinearLayoutCompat headerLayout,
                                HealthMateProgressBar progressBar, AppCompatTextView titleLabel,
                                AppCompatTextView footerText) {
        // The 6 reserves six local field ids for observable or LiveData sources that can be
        // registered through this binding.
        super(component, root, 6);
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.titleLabel = titleLabel;
        this.footerText = footerText;
    }
}
