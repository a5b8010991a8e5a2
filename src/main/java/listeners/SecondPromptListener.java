/*
 * Connects the delete prompt's confirm button to the screen's view model, read at click time; a
 * null model makes confirm do nothing.
 */
package listeners;

import androidx.lifecycle.ViewModelKt;

import app.dialog.AdPromptDialog;
import app.health.viewmodel.BPMeasureViewModel;
import app.health.viewmodel.DeleteDataSuspendLambda;
import com.health.app.obvalin.view.page.MeasureDetailsScreen;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** The prompt to delete the measurement: confirm deletes it (and closes the screen), cancel keeps it. */
public final class SecondPromptListener implements AdPromptDialog.PromptListener {
    public final MeasureDetailsScreen screen;

    public SecondPromptListener(MeasureDetailsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onConfirm() {
        BPMeasureViewModel model = screen.viewModel;
        if (model != null) {
            // Deletion runs on the IO dispatcher in the view model's scope, off the main thread,
            // and is cancelled if the model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteDataSuspendLambda(model, null));
        }
    }

    @Override
    public final void onCancel() {
    }
}
