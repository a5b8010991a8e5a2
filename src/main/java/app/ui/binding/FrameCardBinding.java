/*
 * Abstract data-binding holder that keeps direct references to the seven views of a card layout:
 * top and bottom frames, an icon, a title, a body text and a close button. A concrete subclass
 * finds the views and must pass them in the order the constructor lists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton closeButton;

    @NonNull
    public final CardView frameCard;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    public static final int variableId = 0;

    public FrameCardBinding(Object bindingComponent, View root, AppCompatButton closeButton,
            CardView frameCard, FrameLayout topFrame, FrameLayout bottomFrame,
            AppCompatImageView iconView, TextView titleText, TextView bodyText) {
        // Passing 0 as the local field count tells ViewDataBinding that this layout observes no
        // LiveData or observable fields, so no change listeners get registered.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.frameCard = frameCard;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.iconView = iconView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
