package navigator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/** A dialog showing layout through binding B. */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    public final int layoutId;
    private B binding;

    public BaseDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public B getBinding() {
        return binding;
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

    public abstract void bindViews();

    /** Sets up the dialog's window once it is shown; by default it is left as it is. */
    public void resizeWindow() {
    }
}
