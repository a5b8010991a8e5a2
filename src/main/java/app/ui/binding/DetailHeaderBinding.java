/*
 * Base binding for a detail header with an avatar, name, subtitle, status and action text, plus
 * three public fields for a click handler, a history model and a record. Only the handler has an
 * abstract setter for a subclass to implement; the other two fields are assigned directly.
 */
package app.ui.binding;

import chart.BsLevel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.BSHistoryModel;
import app.model.BsRecord;

public abstract class DetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    public BsLevel handler;
    public BSHistoryModel item;
    public BsRecord details;

    public DetailHeaderBinding(Object bindingComponent, View root, AppCompatImageView avatarImage, TextView subtitleText,
            AppCompatTextView actionText, TextView nameText, TextView statusText) {
        // Zero observed fields, so changes inside item or details are not tracked and the views
        // change only on a new binding pass.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public abstract void setClickHandler(@Nullable BsLevel handler);
}
