package navigator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * The base of the app's dialogs: inflates the dialog's binding, calls bindViews once its views
 * exist and resizeWindow once its window shows.
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    public final int layoutId;
    private B binding;

    public BaseDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public B getBinding() {
        return binding;
    }

    public abstract void bindViews();

    /** Sizes the dialog's window; the default leaves it as the theme makes it. */
    public void resizeWindow() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        resizeWindow();
    }
}
