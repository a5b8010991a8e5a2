/*
 * Connects the prompt's two buttons to the screen's view model, read at click time so a model
 * attached later is still used.
 */
package listeners;

import androidx.lifecycle.ViewModelKt;

import app.dialog.AdPromptDialog;
import app.health.viewmodel.BPMeasureViewModel;
import app.health.viewmodel.InsertDataCoroutine;
import com.health.app.obvalin.view.page.MeasureDetailsScreen;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** The prompt when leaving with unsaved changes: confirm saves the measurement, cancel leaves without saving. */
public final class FirstPromptListener implements AdPromptDialog.PromptListener {
    public final MeasureDetailsScreen screen;

    public FirstPromptListener(MeasureDetailsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onConfirm() {
        BPMeasureViewModel model = screen.viewModel;
        // A screen without a view model makes both buttons do nothing.
        if (model != null) {
            // The insert runs on the IO dispatcher in the view model's scope, keeping the work off
            // the main thread and cancelling it if the model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertDataCoroutine(model, null));
        }
    }

    @Override
    public final void onCancel() {
        BPMeasureViewModel model = screen.viewModel;
        if (model != null) {
            model.onClose();
        }
    }
}
