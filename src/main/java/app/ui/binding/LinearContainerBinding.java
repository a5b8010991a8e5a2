/*
 * Base binding that exposes one final linear layout container supplied by its subclass, and passes
 * 0 so no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    public LinearContainerBinding(Object component, View root, LinearLayout container) {
        super(component, root, 0);
        this.containerLayout = container;
    }
}
