/*
 * Base binding exposing one SVGAImageView from a splash layout to subclasses, with zero observable
 * local fields passed to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaSplashBinding extends ViewDataBinding {
    @NonNull
    public final SVGAImageView svgaView;

    public SvgaSplashBinding(Object bindingComponent, View root, SVGAImageView svgaView) {
        super(bindingComponent, root, 0);
        this.svgaView = svgaView;
    }
}
