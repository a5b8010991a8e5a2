package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** A fragment showing layout through binding B, bound (variable 4) to its view model VM. */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends Navigator> extends Fragment {
    public final Class<VM> viewModelClass;
    public final int layoutId;
    public B binding;
    public VM viewModel;

    public BaseFragment(Class<VM> viewModelClass, int layoutId) {
        this.viewModelClass = viewModelClass;
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(viewModelClass);
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(4, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.resultEvent.observe(getViewLifecycleOwner(), event -> event.applyTo(requireActivity()));
        setupViews();
    }

    public abstract void setupViews();
}
