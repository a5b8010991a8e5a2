/*
 * Base type holding a label text view and a title text view, plus a public viewModel field
 * assigned after construction; no observable fields are tracked at this level.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import model.ViewModelRef;

public abstract class TwoTextBinding extends ViewDataBinding {

	public ViewModelRef viewModel;

	@NonNull
	public final TextView labelView;
	@NonNull
	public final TextView titleView;

	public TwoTextBinding(Object _bindingComponent, View _root, TextView labelView, TextView titleView) {
		super(_bindingComponent, _root, 0);
		this.labelView = labelView;
		this.titleView = titleView;
	}

}
