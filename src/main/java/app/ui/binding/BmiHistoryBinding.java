/*
 * Binds a layout whose root ConstraintLayout, when clicked, opens BMIHistoryScreen through
 * Navigator using the BPNoteModel stored as navigator. The constructor tags the root with this
 * binding, creates a ClickListener that calls back into onClick, and calls invalidateAll. The
 * rebind that follows runs executeBindings, which attaches the listener. dirtyFlags, read and
 * written under synchronized(this), records what still needs binding.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.health.viewmodel.BPNoteModel;
import app.model.BodyProfile;
import app.base.Navigator;

import com.health.app.obvalin.view.page.BMIHistoryScreen;

public final class BmiHistoryBinding extends ModelBinding implements ClickListener.ClickHandler {

    @Nullable
    public final ClickListener clickListener;
    /**
     * Pending-change bits: -1 until the constructor's invalidateAll sets 4, and cleared to zero by
     * each executeBindings.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public BmiHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private BmiHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(root, bindingComponent);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 comes back as eventFlag in onClick, which does not use it.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 takes the navigation model and schedules a rebind. Id 3 only stores the
        // profile, with no dirty bit and no rebind. Any other id returns false.
        if (4 == variableId) {
            this.navigator = (BPNoteModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        if (3 != variableId) {
            return false;
        }
        this.dataObject = (BodyProfile) variable;
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int eventFlag) {
        BPNoteModel model = (BPNoteModel) this.navigator;
        // With no model set, a click does nothing.
        if (model != null) {
            Navigator.navigate(model, null, BMIHistoryScreen.class, 5);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 4, set by invalidateAll, attaches the click listener; bit 1 from setVariable
        // causes no view work here.
        if ((dirtyFlags & 4) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
