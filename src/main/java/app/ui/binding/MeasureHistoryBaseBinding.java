/*
 * Abstract data-binding holder for a history view: it keeps final references to a button, four
 * linear layouts, a constraint layout and a recycler list, plus a settable view-model reference.
 * The constructor passes the root view to ViewDataBinding with a local field count of 14, then
 * assigns each view argument to its field by position.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.HeartStatusModel;

public abstract class MeasureHistoryBaseBinding extends ViewDataBinding
{

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayoutCompat footerLayout;
    @NonNull
    public final LinearLayoutCompat emptyLayout;
    @NonNull
    public final LinearLayoutCompat detailLayout;
    @NonNull
    public final ConstraintLayout eventsLayout;
    @NonNull
    public final LinearLayoutCompat dotsLayout;
    @NonNull
    public final RecyclerView recyclerList;
    /**
     * Not assigned by the constructor, so it holds null until code sets it.
     */
    public HeartStatusModel mViewModelRef;

    public MeasureHistoryBaseBinding(Object namespace, View nextFocusForward, AppCompatButton metricsContainer, LinearLayoutCompat detail, LinearLayoutCompat fixedHeaderLabel, LinearLayoutCompat unitLabel, ConstraintLayout events, LinearLayoutCompat deviceBatteryLabel, RecyclerView deviceBattery) {
        super(namespace, nextFocusForward, 14);
        this.actionButton = metricsContainer;
        // Arguments are matched by position, not by name: the second layout argument fills
        // detailLayout and the third fills footerLayout.
        this.detailLayout = detail;
        this.footerLayout = fixedHeaderLabel;
        this.emptyLayout = unitLabel;
        this.eventsLayout = events;
        this.dotsLayout = deviceBatteryLabel;
        this.recyclerList = deviceBattery;
    }

}
