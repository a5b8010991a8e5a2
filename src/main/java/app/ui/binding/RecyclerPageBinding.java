/*
 * Binds a notes screen: a RecyclerView shows the list held in the view model's notes LiveData.
 * Setting the view model, a change to the LiveData value, or invalidateAll each sets a dirty bit
 * and requests a rebind. executeBindings then re-registers the LiveData under local field 0 and
 * pushes its current list into the RecyclerView.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.health.viewmodel.BPNoteViewModel;

public final class RecyclerPageBinding extends RecyclerPageBaseBinding {

  @Nullable
  public static final SparseIntArray viewIdMap;static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.health.app.obvalin.R.id.iv_note, 2);
    viewIdMap.put(com.health.app.obvalin.R.id.tv_text, 3);
    viewIdMap.put(com.health.app.obvalin.R.id.btn_cancel, 4);
    viewIdMap.put(com.health.app.obvalin.R.id.btn_save, 5);
  }

  /**
   * Dirty bits: 0x1 means the notes value changed, 0x2 means the view model was replaced, and 0x4
   * means invalidateAll. The starting value of -1 marks everything as pending.
   */
  public long mDirtyFlags = -1L;
  public RecyclerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }
  private RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    // tag the root view with this binding
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 4 is the only variable this layout accepts. It stores the view model, sets bit 0x2 and
    // schedules a rebind. Any other id returns false.
    if (4 == variableId) {
      this.viewModel = (BPNoteViewModel) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(4);
      requestRebind();
      return true;
    }
    return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the notes LiveData registered in executeBindings.
        return onChangeViewModelNotes((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNotes(androidx.lifecycle.MutableLiveData viewModelNotes, int fieldId) {
    // Field id 0 means the whole LiveData value changed. This sets bit 0x1, and returning true
    // tells the framework to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a change that arrives during binding
      // sets fresh bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List viewModelNotes = null;
    BPNoteViewModel viewModel = this.viewModel;
    LiveData viewModelNotesNotes = null;

    // 0x7 covers all three bits. After invalidateAll, 0x4 & 0x7 = 4, which is nonzero, so the list
    // is rebound; a notes-only change (0x1) also passes.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.notesLiveData
            viewModelNotesNotes = viewModel.notesLiveData;
        }
        // Registering under id 0 replaces any earlier observed LiveData. With no view model, null
        // is passed, and the list below stays null.
        updateLiveDataRegistration(0, viewModelNotesNotes);

        if (viewModelNotesNotes != null) {
            // read viewModel.notesLiveData.getValue()
            viewModelNotes = (List) viewModelNotesNotes.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The list may be null here when there is no view model or the LiveData holds no value.
        CommonBindings.setItems(this.recyclerView, viewModelNotes);
    }
  }
}
