/*
 * Base type for a row made of an icon and two text views, with a public dataModel field that is
 * assigned after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import items.DetailItemModel;

public abstract class ImageTextBinding extends ViewDataBinding {

	public DetailItemModel dataModel;

	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView labelView;
	@NonNull
	public final TextView valueView;

	public ImageTextBinding(Object _bindingComponent, View _root, ImageView iconView, TextView labelView, TextView valueView) {
		// No LiveData or observable fields are tracked at this level.
		super(_bindingComponent, _root, 0);
		this.iconView = iconView;
		this.labelView = labelView;
		this.valueView = valueView;
	}

}
