/*
 * Abstract holder for a button screen's six views: an action button, two frames, an icon and two
 * text views. A subclass finds them in the layout and passes them in, and no variables are bound
 * here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonFrameBinding extends ViewDataBinding {
    public static final int defaultState = 0;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * ButtonsLayoutBinding fills this from the bottom_frame id.
     */
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public ButtonFrameBinding(Object obj, View view, AppCompatButton appCompatButton, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        // 0 tells ViewDataBinding that no observable fields are tracked.
        super(obj, view, 0);
        this.actionButton = appCompatButton;
        this.contentFrame = frameLayout;
        this.overlayFrame = frameLayout2;
        this.iconView = appCompatImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
