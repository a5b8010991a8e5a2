/*
 * Abstract data-binding base that holds two buttons, a close image, a title text and a
 * HealthMateProWheelView for subclasses, with no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

public abstract class WheelDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final HealthMateProWheelView wheelView;

    /**
     * Parameter names differ from the fields: btn1 becomes firstButton, btn2 secondButton,
     * closeBtn closeImage and titleView titleText.
     */
    public WheelDialogBinding(Object bindingComponent, View root, AppCompatButton btn1,
            AppCompatButton btn2, ImageView closeBtn, AppCompatTextView titleView, HealthMateProWheelView wheelView) {
        // Passes 0 local observable fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.firstButton = btn1;
        this.secondButton = btn2;
        this.closeImage = closeBtn;
        this.titleText = titleView;
        this.wheelView = wheelView;
    }

}
