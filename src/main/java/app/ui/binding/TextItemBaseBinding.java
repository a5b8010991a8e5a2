/*
 * Base binding holding a title text view and a Label field for subclasses to fill. Passing 0 to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.Label;

public abstract class TextItemBaseBinding extends ViewDataBinding {
    public Label label;
    @NonNull
    public final AppCompatTextView titleView;

    public TextItemBaseBinding(final Object o, final View view, final AppCompatTextView titleView) {
        super(o, view, 0);
        this.titleView = titleView;
    }
}
