/*
 * Abstract data-binding base that keeps a single FrameLayout container, handed in by a subclass,
 * and declares no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout contentFrame;

   public FrameBinding(Object bindingComponent, View root, FrameLayout contentFrame) {
      super(bindingComponent, root, 0);
      this.contentFrame = contentFrame;
   }
}
