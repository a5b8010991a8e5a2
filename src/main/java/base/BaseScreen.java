package base;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.base.Navigator;
import com.health.app.obvalin.helper.ActivityHelper;

/** An activity showing layout through binding B, bound (variable variableId) to its view model VM. */
public abstract class BaseScreen<B extends ViewDataBinding, VM extends Navigator> extends AppCompatActivity {
    public final Class<VM> viewModelClass;
    public final int layoutId;
    public final int variableId;
    public final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
    public final OnBackPressedDispatcher backPressedDispatcher = getOnBackPressedDispatcher();
    public B binding;
    public VM viewModel;

    public BaseScreen(Class<VM> viewModelClass, int layoutId, int variableId) {
        this.viewModelClass = viewModelClass;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.getInstance().add(this);
        viewModel = new ViewModelProvider(this).get(viewModelClass);
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setLifecycleOwner(this);
        binding.setVariable(variableId, viewModel);
        viewModel.resultEvent.observe(this, event -> event.applyTo(this));
        viewModel.onNewIntent(getIntent());
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        viewModel.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        ActivityHelper.getInstance().forget(this);
        super.onDestroy();
    }

    public abstract void initViews();
}
