/*
 * Base binding for a list dialog with a text view and a RecyclerView; its zero observed-field
 * count means subclasses get no field-change callbacks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogListBaseBinding extends ViewDataBinding {
   @NonNull
   public final TextView emptyView;
   @NonNull
   public final RecyclerView recyclerView;

   public DialogListBaseBinding(Object bindingComponent, View root, TextView emptyView, RecyclerView recyclerView) {
      super(bindingComponent, root, 0);
      this.emptyView = emptyView;
      this.recyclerView = recyclerView;
   }
}
