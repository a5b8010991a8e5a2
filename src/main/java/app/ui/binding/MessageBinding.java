/*
 * Base binding for a layout with a single message text view, plus an image item field for a
 * concrete binding to bind; no observed fields are registered.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBinding extends ViewDataBinding {

    public  hometypes.ImageItem image;

    @NonNull
    public final TextView messageText;

    public MessageBinding(Object _bindingComponent, View _root, TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
    }
}
