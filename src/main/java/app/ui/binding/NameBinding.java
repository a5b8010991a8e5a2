/*
 * Base type exposing one name text view and a navigator field that is assigned after construction;
 * it tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.base.Navigator;

public abstract class NameBinding extends ViewDataBinding {

	public Navigator navigator;

	@NonNull
	public final AppCompatTextView nameView;

	public NameBinding(Object _bindingComponent, View _root, AppCompatTextView nameView) {
		super(_bindingComponent, _root, 0);
		this.nameView = nameView;
	}

}
