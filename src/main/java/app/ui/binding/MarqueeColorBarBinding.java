/*
 * Abstract data-binding holder for a screen that combines a color bar, a marquee text, an edit
 * field, a card and several text views, plus the binding of an included header layout. A concrete
 * subclass supplies every view to the constructor. The view model is attached afterwards through
 * the viewModel field, which starts out null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.BsRecordModel;

import com.health.app.obvalin.libs.aide.view.HealthMateMarqueeTextView;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;

public abstract class MarqueeColorBarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HealthMateSmartColorBarView colorBar;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatEditText editField;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout rowLayout;

    /**
     * This is the binding object of an included layout rather than a view, so the header's own
     * views are reached through it.
     */
    @NonNull
    public final FiveTextBinding headerBar;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final HealthMateMarqueeTextView marqueeText;

    @NonNull
    public final AppCompatTextView screen;

    @NonNull
    public final AppCompatTextView versionText;

    /**
     * The constructor neither makes this final nor sets it, so it stays null until something
     * assigns a view model, and any code that reads it must allow for null.
     */
    public BsRecordModel viewModel;

    public MarqueeColorBarBinding(Object bindingComponent, View root, LinearLayout container,
            AppCompatButton actionButton, ConstraintLayout contentLayout,
            HealthMateSmartColorBarView colorBar, CardView cardView,
            AppCompatEditText editField, AppCompatImageView iconView,
            LinearLayout rowLayout, FiveTextBinding headerBar,
            AppCompatTextView titleView, AppCompatTextView subtitleView,
            HealthMateMarqueeTextView marqueeText, AppCompatTextView screen,
            AppCompatTextView versionText) {
        // The 7 is the local field count, the number of observable sources ViewDataBinding
        // reserves listener slots for. Subclasses can therefore register up to seven LiveData or
        // observable objects under local field ids 0 to 6.
        super(bindingComponent, root, 7);
        this.container = container;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.colorBar = colorBar;
        this.cardView = cardView;
        this.editField = editField;
        this.iconView = iconView;
        this.rowLayout = rowLayout;
        this.headerBar = headerBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.marqueeText = marqueeText;
        this.screen = screen;
        this.versionText = versionText;
    }
}
