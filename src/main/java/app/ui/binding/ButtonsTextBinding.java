/*
 * Base type that holds two buttons and two text views of one layout for subclasses and callers; it
 * keeps no binding state of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsTextBinding extends ViewDataBinding {

	@NonNull
	public final TextView detailView;
	@NonNull
	public final TextView messageView;
	@NonNull
	public final AppCompatButton primaryButton;
	@NonNull
	public final AppCompatButton secondaryButton;

	public ButtonsTextBinding(Object _bindingComponent, View _root, AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView messageView, TextView detailView) {
		// The 0 tells ViewDataBinding that no observable fields are tracked at this level.
		super(_bindingComponent, _root, 0);
		this.detailView = detailView;
		this.messageView = messageView;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}

}
