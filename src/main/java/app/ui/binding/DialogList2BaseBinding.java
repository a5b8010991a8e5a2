/*
 * Base binding for a dialog layout with a header text, a logo image, a RecyclerView list and two
 * buttons. The constructor only stores the views a subclass has already looked up, and the zero
 * passed to super means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogList2BaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final AppCompatButton secondButton;

    public DialogList2BaseBinding(Object bindingComponent, View root, AppCompatButton firstButton, AppCompatButton secondButton, ImageView logoView, RecyclerView recycler, AppCompatTextView headerText) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.logoView = logoView;
        this.recycler = recycler;
        this.headerText = headerText;
    }
}
