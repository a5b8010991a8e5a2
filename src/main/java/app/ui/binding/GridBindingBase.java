/*
 * Holds direct references to a grid screen's views for data binding: one AppCompatButton and six
 * ConstraintLayout tiles. Each is final and set once by the constructor, and a concrete subclass
 * supplies the views it has looked up.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton myHealth1Button;
    @NonNull
    public final ConstraintLayout primary1Button;
    @NonNull
    public final ConstraintLayout primary2Button;
    @NonNull
    public final ConstraintLayout primary3Button;
    @NonNull
    public final ConstraintLayout secondary1Button;
    @NonNull
    public final ConstraintLayout secondary2Button;
    @NonNull
    public final ConstraintLayout secondary3Button;

    /**
     * The six layout parameters share one type, so a caller that passes them in the wrong order
     * still compiles but fills the wrong field.
     */
    public GridBindingBase(Object bindingComponent, View root, AppCompatButton myHealth1Button, ConstraintLayout primary1Button, ConstraintLayout primary2Button, ConstraintLayout primary3Button, ConstraintLayout secondary1Button, ConstraintLayout secondary2Button, ConstraintLayout secondary3Button) {
        // Passing zero tells the base class this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.myHealth1Button = myHealth1Button;
        this.primary1Button = primary1Button;
        this.primary2Button = primary2Button;
        this.primary3Button = primary3Button;
        this.secondary1Button = secondary1Button;
        this.secondary2Button = secondary2Button;
        this.secondary3Button = secondary3Button;
    }
}
