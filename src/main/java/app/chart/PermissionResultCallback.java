package app.chart;

import androidx.activity.result.ActivityResultCallback;

import action.ActionResult;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import com.health.app.obvalin.helper.AppHelper;
import strings.StringDecoder;

/**
 * What the pages do when the notification (or camera) permission request comes back: log the
 * answer and, when it was granted, refresh the remote settings. (In the code this was one case of
 * the shared dispatcher app.dispatch.CallbackDispatcher, kinds 24 and 27.)
 */
public final class PermissionResultCallback implements ActivityResultCallback<ActionResult> {
    @Override
    public final void onActivityResult(ActionResult result) {
        if (result != null && result.success) {
            EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
            AppHelper.Holder.getInstance().refresh();
        } else {
            EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
        }
    }
}
