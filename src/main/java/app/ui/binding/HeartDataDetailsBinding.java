package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base of the heart-data details screen's binding: the mask shown over it while an ad loads. */
public abstract class HeartDataDetailsBinding extends ViewDataBinding {
    @NonNull
    public final View adMask;

    public HeartDataDetailsBinding(Object bindingComponent, View root, View adMask) {
        super(bindingComponent, root, 0);
        this.adMask = adMask;
    }
}
