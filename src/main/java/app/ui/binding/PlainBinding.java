/*
 * Abstract binding with no views and two untyped data slots; the constructor takes the view first.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public Object firstData;
    public Object secondData;

    public PlainBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
