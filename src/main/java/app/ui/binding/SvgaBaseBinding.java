/*
 * Holds an SVGAImageView and a second overlay view; it declares no variables and passes 0 observed
 * fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class SvgaBaseBinding extends ViewDataBinding {

    @NonNull
    public final View overlayView;

    @NonNull
    public final SVGAImageView previewView;

    public SvgaBaseBinding(Object obj, View view, SVGAImageView imageView, View view2) {
        super(obj, view, 0);
        this.previewView = imageView;
        this.overlayView = view2;
    }
}
