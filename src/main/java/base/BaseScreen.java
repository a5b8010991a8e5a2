/*
 * Activity base that wires a screen in a fixed order in onCreate: register with ActivityHelper,
 * get the view model, inflate the binding, connect the two, route navigation, then let the
 * subclass set up its views. Registration in onCreate is paired with removal in onDestroy. Later
 * intents reach the view model the same way the first one does.
 */
package base;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.Navigator;
import com.health.app.obvalin.helper.ActivityHelper;

/**
 * The base of the app's screens: creates the screen's view model and its binding (the layout,
 * with the view model set as the given binding variable), carries out what the view model's
 * navigation events ask, hands it the screen's intents, then calls initViews.
 */
public abstract class BaseScreen<B extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {
    public final Class<VM> viewModelClass;
    public final int layoutId;
    public final int variableId;
    public B binding;
    public VM viewModel;
    public LifecycleCoroutineScope lifecycleScope;
    public OnBackPressedDispatcher backPressedDispatcher;

    public BaseScreen(Class<VM> viewModelClass, int layoutId, int variableId) {
        this.viewModelClass = viewModelClass;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with forget in onDestroy.
        ActivityHelper.getInstance().add(this);
        // ViewModelProvider returns the same view model across configuration changes of this
        // activity.
        viewModel = new ViewModelProvider(this).get(viewModelClass);
        lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        backPressedDispatcher = getOnBackPressedDispatcher();
        binding = DataBindingUtil.setContentView(this, layoutId);
        // Needed so that LiveData used in the layout updates the views.
        binding.setLifecycleOwner(this);
        binding.setVariable(variableId, viewModel);
        if (viewModel instanceof Navigator) {
            Navigator navigator = (Navigator) viewModel;
            // The observer is attached before the launch intent is passed on, so it is already in
            // place for any events that intent triggers.
            navigator.resultEvent.observe(this, event -> event.applyTo(this));
            navigator.onNewIntent(getIntent());
        }
        // Called last, so subclasses see a ready binding and view model.
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent returning the newest one.
        setIntent(intent);
        if (viewModel instanceof Navigator) {
            ((Navigator) viewModel).onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityHelper.getInstance().forget(this);
        super.onDestroy();
    }
}
