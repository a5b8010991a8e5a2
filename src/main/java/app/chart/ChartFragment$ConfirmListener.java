/*
 * Handles the two outcomes of the reminder editor that ChartFragment.showDialog opens. On confirm,
 * an item the shared reminders store already holds only gets a toast, and the dialog stays open.
 * Any other item is logged with a label chosen by its kind, inserted, confirmed with a toast, and
 * the dialog is closed. After that the fragment's tip popup is shown and
 * ChartFragment.promptConsent runs. On cancel, only the popup and promptConsent run.
 */
package app.chart;

import com.health.app.obvalin.R;
import analytics.EventLabel;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import util.ChartUtils;
import app.dialog.AlarmEditDialog;
import app.model.ListItem;
import strings.StringDecoder;
import types.ActionKind;
import sync.UserDataSyncManager;

public final class ChartFragment$ConfirmListener implements AlarmEditDialog.ValueListener {
   /**
    * Kept so that a successful confirm can close the dialog; a duplicate leaves it open for
    * further editing.
    */
   public final AlarmEditDialog dialog;
   public final ChartFragment fragment;

   public ChartFragment$ConfirmListener(AlarmEditDialog dialog, ChartFragment fragment) {
      this.dialog = dialog;
      this.fragment = fragment;
   }

   @Override
   public final void onConfirm(ListItem item) {
      // This check runs before any logging, so a duplicate produces only the toast and nothing is
      // inserted.
      if (UserDataSyncManager.Companion.getInstance().reminders.exists(item, null)) {
         ChartUtils.showToast(R.string.health_reminder_already_exists);
      } else {
         // The item's kind picks the label: BLOOD_PRESSURE logs FIRST, HEART_RATE SECOND,
         // BLOOD_SUGAR THIRD and BMI FOURTH. Any other kind logs nothing but is still saved below.
         int type = item.kind;
         if (type == ActionKind.BLOOD_PRESSURE.value) {
            String key = StringDecoder.decode("");
            EventCategory category = EventCategory.DEFAULT;
            EventAction action = EventAction.DEFAULT;
            EventLogger.logEventWithLabel(key, category, action, EventLabel.DIALOG, EventLabel.FIRST);
         } else if (type == ActionKind.HEART_RATE.value) {
            String key = StringDecoder.decode("");
            EventCategory category = EventCategory.DEFAULT;
            EventAction action = EventAction.DEFAULT;
            EventLogger.logEventWithLabel(key, category, action, EventLabel.DIALOG, EventLabel.SECOND);
         } else if (type == ActionKind.BLOOD_SUGAR.value) {
            String key = StringDecoder.decode("");
            EventCategory category = EventCategory.DEFAULT;
            EventAction action = EventAction.DEFAULT;
            EventLogger.logEventWithLabel(key, category, action, EventLabel.DIALOG, EventLabel.THIRD);
         } else if (type == ActionKind.BMI.value) {
            EventLogger.logEventWithLabel(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.DIALOG, EventLabel.FOURTH);
         }
         UserDataSyncManager.Companion.getInstance().reminders.insert(item);
         ChartUtils.showToast(R.string.health_reminder_save_success);
         // Allowing state loss lets the dismiss go through even after the host has saved its
         // state; the dismissal may then not be restored.
         this.dialog.dismissAllowingStateLoss();
         this.fragment.showPopup();
         ChartFragment.promptConsent(this.fragment);
      }
   }

   @Override
   public final void onCancel() {
      this.fragment.showPopup();
      ChartFragment.promptConsent(this.fragment);
   }
}
