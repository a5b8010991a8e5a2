/*
 * Serves as one click handler for three different dialogs, with the branch chosen by the mode
 * given to the constructor. Owner and payload are cast to different types in each branch, so
 * callers must pass the pair that matches the mode. Mode 0 closes a TagSheetFragment and reports
 * the first checked ToggleItem in its adapter. Mode 1 closes a MetricPickerDialog and reports the
 * BodyMetrics at the wheel's current index. Any other mode logs an event for delete prompts, then
 * cancels and closes an AdPromptDialog.
 */
package app.dialog;

import strings.StringDecoder;

import android.view.View;

import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

import java.util.Iterator;
import java.util.List;

import app.model.BodyMetrics;
import app.recycler.ColorStateAdapter;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches, and every other value falls through to the default branch.
     */
    public final int mode;
    /**
     * The dialog in modes 0 and 1, and a PromptContent in any other mode.
     */
    public final Object owner;
    /**
     * The ColorStateAdapter in mode 0, the wheel view in mode 1, or the AdPromptDialog in any
     * other mode.
     */
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int mode = this.mode;
        BodyMetrics metrics = null;
        pickers.ToggleItem item = null;
        switch (mode) {
            case 0:
                TagSheetFragment tagSheetFragment = (TagSheetFragment) this.owner;
                ColorStateAdapter colorStateAdapter = (ColorStateAdapter) this.payload;
                tagSheetFragment.dismissAllowingStateLoss();
                TagSheetFragment.ItemSelectListener itemSelectListener = tagSheetFragment.callback;
                if (itemSelectListener != null) {
                    // Hand back the first checked item, or null when none is checked
                    Iterator iterator = colorStateAdapter.items.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        if (next instanceof pickers.ToggleItem) {
                            pickers.ToggleItem toggleItem = (pickers.ToggleItem) next;
                            if (toggleItem.checked) {
                                item = toggleItem;
                                break;
                            }
                        }
                    }
                    itemSelectListener.onItemPicked(item);
                    return;
                }
                return;
            case 1:
                MetricPickerDialog metricPickerDialog = (MetricPickerDialog) this.owner;
                HealthMateProWheelView healthMateProWheelView = (HealthMateProWheelView) this.payload;
                metricPickerDialog.dismissAllowingStateLoss();
                MetricPickerDialog.MetricListener metricListener = metricPickerDialog.listener;
                if (metricListener != null) {
                    // The wheel index is used directly as a list index, so it must fall within the
                    // source's items. If the source returns a null list, null is reported instead.
                    int currentIndex = healthMateProWheelView.getCurrentIndex();
                    List<BodyMetrics> items = metricPickerDialog.source.getItems();
                    metricListener.onMetricPicked(items != null ? items.get(currentIndex) : metrics);
                }
                return;
            default:
                model.PromptContent content = (model.PromptContent) this.owner;
                AdPromptDialog adPromptDialog = (AdPromptDialog) this.payload;
                // Only prompts whose type equals PromptType.DELETE's value log a UI click event.
                // onCancel and the dismiss run for every prompt type.
                if (content.type == model.PromptType.DELETE.value) {
                    analytics.EventLogger tracker = analytics.EventLogger.instance;
                    String resolve = StringDecoder.decode("vrqtpdmrxamplw==");
                    analytics.EventCategory trackCategory = analytics.EventCategory.UI;
                    analytics.EventAction trackAction = analytics.EventAction.CLICK;
                    tracker.getClass();
                    analytics.EventLogger.track(trackCategory, trackAction, resolve, null);
                }
                AdPromptDialog.PromptListener promptListener = adPromptDialog.listener;
                if (promptListener != null) {
                    promptListener.onCancel();
                }
                // Unlike modes 0 and 1, this branch calls the listener before dismissing.
                adPromptDialog.dismissAllowingStateLoss();
                return;
        }
    }

    public DialogClickListener(int mode, Object owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }
}
