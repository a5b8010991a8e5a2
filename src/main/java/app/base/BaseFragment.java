package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The base of the app's fragments: inflates the fragment's binding, creates its view model,
 * carries out the view model's navigation events, then calls setupViews.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    public final Class<VM> viewModelClass;
    public final int layoutId;
    public B binding;
    public VM viewModel;

    public BaseFragment(Class<VM> viewModelClass, int layoutId) {
        this.viewModelClass = viewModelClass;
        this.layoutId = layoutId;
    }

    public abstract void setupViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(viewModelClass);
        // The fragments' bindings take their view model as variable 4, as the screens' do.
        binding.setVariable(4, viewModel);
        if (viewModel instanceof Navigator) {
            ((Navigator) viewModel).resultEvent.observe(getViewLifecycleOwner(), event -> event.applyTo(requireActivity()));
        }
        setupViews();
    }
}
