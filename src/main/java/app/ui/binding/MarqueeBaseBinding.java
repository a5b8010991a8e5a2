/*
 * Holds four views of a data-bound layout (a button, an image, a marquee text view and a caption),
 * which a concrete subclass passes in after mapping its views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.libs.aide.view.HealthMateMarqueeTextView;

public abstract class MarqueeBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final HealthMateMarqueeTextView marqueeText;
    @NonNull
    public final AppCompatTextView captionText;

    public MarqueeBaseBinding(Object component, View root, AppCompatButton actionButton,
                               AppCompatImageView iconView, HealthMateMarqueeTextView marqueeText,
                               AppCompatTextView captionText) {
        // The 0 is the local field count given to ViewDataBinding, so no observable or LiveData
        // sources can be registered under local ids at this level.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.marqueeText = marqueeText;
        this.captionText = captionText;
    }
}
