/*
 * Base for a row with an avatar image, name, subtitle and status texts, and an action text. Three
 * public data fields sit beside three abstract setters, declared @Nullable, which a concrete
 * binding implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.PagedRecordModel;
import app.model.ScheduleEntry;
import state.PressureLevel;

public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatTextView actionText;
    /**
     * These public fields hold the data a concrete binding's executeBindings can read.
     */
    public PressureLevel handler;
    public PagedRecordModel item;
    public ScheduleEntry details;

    /**
     * The parameters come in the same order as the fields they fill.
     */
    public ProfileBinding(Object bindingComponent, View root, AppCompatImageView avatarImage, TextView nameText,
            TextView subtitleText, TextView statusText, AppCompatTextView actionText) {
        // Zero observed fields, so nothing here is watched for changes.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    public abstract void setClickHandler(@Nullable PressureLevel handler);

    public abstract void setItem(@Nullable PagedRecordModel item);

    public abstract void setDetails(@Nullable ScheduleEntry details);
}
