/*
 * Base binding for a card showing an icon, title, subtitle, value and unit. It also holds three
 * bindable inputs, a BsRecord, a BsLevel and a BSHistoryModel, in public fields that subclasses
 * fill through the abstract setters. No observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.BSHistoryModel;
import app.model.BsRecord;
import chart.BsLevel;

public abstract class ProfileCardBaseBinding extends ViewDataBinding {

    public BsRecord detailHandler;
    @NonNull
    public final AppCompatImageView iconView;
    public BsLevel itemHandler;
    @NonNull
    public final AppCompatTextView subtitleView;
    public BSHistoryModel summary;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView unitView;
    @NonNull
    public final TextView valueView;

    public ProfileCardBaseBinding(Object bindingComponent, View root, AppCompatImageView iconView, TextView titleView, AppCompatTextView subtitleView, TextView valueView, TextView unitView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.unitView = unitView;
    }

    public abstract void setDetailHandler(@Nullable BsRecord detailHandler);

    public abstract void setItemHandler(@Nullable BsLevel itemHandler);

    public abstract void setSummary(@Nullable BSHistoryModel summary);
}
