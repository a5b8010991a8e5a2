/*
 * Handles a row picked in the selection dialog: it stores that row's id on the history view model
 * and starts the reload coroutine in the view model's scope.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelKt;

import app.dialog.SelectionDialog;
import app.health.type.TextPresenter;
import app.health.viewmodel.ResourceListViewModel;
import app.health.viewmodel.UpdateMeasureHistoryCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** The measuring-type filter of the heart-rate history: the chosen row's type is kept and the list reloaded for it. */
public final class MeasureHistorySelectionListener implements SelectionDialog.ItemSelectListener {
    public final com.health.app.obvalin.view.page.MeasureHistoryScreen screen;

    public MeasureHistorySelectionListener(com.health.app.obvalin.view.page.MeasureHistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemSelected(int position) {
        ResourceListViewModel model = screen.viewModel;
        // A missing view model or a position outside the list is ignored, so a stale click does
        // nothing.
        if (model == null || position < 0 || position >= model.items.size()) {
            return;
        }
        // Every row must be a TextPresenter, and its id is the type.
        int type = ((TextPresenter) model.items.get(position)).id;
        model.count = type;
        // Both count and the delegate hold the same id before the reload starts.
        model.resourceCount$delegate.set(type);
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UpdateMeasureHistoryCoroutine(model, type, null));
    }
}
