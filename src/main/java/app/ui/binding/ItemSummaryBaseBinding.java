/*
 * Holds the views of a summary row, an icon and a title and subtitle text, for a subclass to fill.
 * The public PressureLevel and ScheduleEntry fields are the data that subclass can bind.
 */
package app.ui.binding;

import state.PressureLevel;

import app.model.ScheduleEntry;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;


public abstract class ItemSummaryBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    public PressureLevel mItem;
    public ScheduleEntry mModel;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    public ItemSummaryBaseBinding(Object obj, View view, AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        // Zero observed fields means no observable is watched through this base.
        super(obj, view, 0);
        this.iconView = imageView;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
    }
}
