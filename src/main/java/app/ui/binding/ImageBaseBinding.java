/*
 * Holds the icon view of an image item, plus the card and status model that a subclass binds and
 * reads on click; the 0 passed up declares no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.HeartStatusModel;

import hometypes.CardItem;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public CardItem detailInfo;
    public HeartStatusModel mDetail;

    @NonNull
    public final AppCompatImageView iconView;

    public ImageBaseBinding(Object obj, View view, AppCompatImageView imageView) {
        super(obj, view, 0);
        this.iconView = imageView;
    }
}
