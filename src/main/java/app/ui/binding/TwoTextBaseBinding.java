/*
 * Base binding holding a title and a subtitle text view plus two variable fields, a
 * HeartTrackerModel and a DetailItem, for subclasses to set and bind. Passing 0 to ViewDataBinding
 * means the binding tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.HeartTrackerModel;
import app.model.DetailItem;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public HeartTrackerModel listViewModel;
    public DetailItem itemViewModel;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    public TwoTextBaseBinding(final Object o, final View view, final AppCompatTextView titleView, final AppCompatTextView subtitleView) {
        super(o, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
