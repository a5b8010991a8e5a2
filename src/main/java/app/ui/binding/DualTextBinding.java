/*
 * Holds the title and subtitle text views of a two-line item and the DetailItem a subclass binds
 * into them; the 0 passed up declares no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.DetailItem;

public abstract class DualTextBinding extends ViewDataBinding {
    public DetailItem mData;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    public DualTextBinding(Object obj, View view, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(obj, view, 0);
        this.titleText = titleView;
        this.subtitleText = subtitleView;
    }
}
