/*
 * Base binding that carries a serializable data object and a navigator for a concrete binding,
 * with no views and no observed fields.
 */
package app.ui.binding;

import app.base.Navigator;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.io.Serializable;

public abstract class ModelBinding extends ViewDataBinding {

    public  Serializable dataObject;

    public  Navigator navigator;

    /**
     * The root comes before the binding component here, the reverse of the base constructor's
     * order.
     */
    public ModelBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

}
