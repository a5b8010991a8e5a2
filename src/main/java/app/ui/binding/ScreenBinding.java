package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.HomeViewModel;
import hometypes.CardItem;

/** A card on the home screen; the concrete binding maps its views itself. */
public abstract class ScreenBinding extends ViewDataBinding {
    public HomeViewModel viewModel;
    public CardItem cardItem;

    public ScreenBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
