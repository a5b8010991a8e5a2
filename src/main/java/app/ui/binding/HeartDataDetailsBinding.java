package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the heart-data details screen's binding: the card's rows, and the mask shown over them while an ad loads. */
public abstract class HeartDataDetailsBinding extends ViewDataBinding {
    @NonNull
    public final View adMask;
    @NonNull
    public final RecyclerView itemList;

    public HeartDataDetailsBinding(Object bindingComponent, View root, View adMask, RecyclerView itemList) {
        super(bindingComponent, root, 0);
        this.adMask = adMask;
        this.itemList = itemList;
    }
}
