/*
 * Base binding holding the single SVGAImageView of an animation layout for subclasses; it tracks
 * no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaAnimBinding extends ViewDataBinding {

    @NonNull
    public final SVGAImageView svgaView;

    public SvgaAnimBinding(Object bindingComponent, View root, SVGAImageView svgaView) {
        super(bindingComponent, root, 0);
        this.svgaView = svgaView;
    }
}
