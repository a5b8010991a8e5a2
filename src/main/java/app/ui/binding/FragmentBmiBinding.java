/*
 * Passes the report layout's twelve child views, among them a BarChart, a PieChart and two
 * RecyclerViews, to ReportBinding and keeps a BPNoteModel set under variable id 4. No view reads
 * that model here, so passes change nothing on screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.health.viewmodel.BPNoteModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.health.app.obvalin.R;

/** The fragment_bmi layout's binding; the layout binds no expression, so a pass only clears the pending flag. */
public final class FragmentBmiBinding extends ReportBinding {
    public long mDirtyFlags = -1L;

    public FragmentBmiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots without an id map: slot 0 is the root and slots 1 to 12 are tagged views,
        // cast in slot order for the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }

    private FragmentBmiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BarChart) bindings[1], (PieChart) bindings[2], (ConstraintLayout) bindings[3], (FrameLayout) bindings[4], (RecyclerView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (RecyclerView) bindings[11], (AppCompatTextView) bindings[12]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            // The model is stored without marking anything dirty or asking for a rebind, because
            // no bound expression uses it; any other id returns false.
            this.reportViewModel = (BPNoteModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, where the flags start at -1, until executeBindings
            // zeroes them.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding ever sets.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
