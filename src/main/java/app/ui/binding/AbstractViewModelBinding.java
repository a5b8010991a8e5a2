/*
 * Base binding that holds only a NotificationPermissionViewModel. Its constructor takes the root
 * view before the binding component and reserves no local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.NotificationPermissionViewModel;

public abstract class AbstractViewModelBinding extends ViewDataBinding {

    public NotificationPermissionViewModel viewModel;

    public AbstractViewModelBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
