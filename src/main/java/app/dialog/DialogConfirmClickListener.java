/*
 * Serves three confirm buttons through one click handler, chosen by action. Action 0 confirms a
 * list-select dialog with the adapter's first selected ViewModelRef. Action 1 confirms a prompt
 * dialog. Any other value moves the lead screen's pager on, or finishes the guide on its last
 * page. target and owner are cast according to the action, so the constructor's arguments must
 * have that action's types or the click throws ClassCastException.
 */
package app.dialog;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.health.app.obvalin.view.page.HeartLeadScreen;

import model.ViewModelRef;
import app.recycler.ColorTextAdapter;
import strings.StringDecoder;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import app.ui.binding.PagerButtonBinding;

public final class DialogConfirmClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        ViewModelRef selectedItem = null;
        switch (action) {
            case 0: {
                ListSelectDialog dialog = (ListSelectDialog) target;
                ColorTextAdapter adapter = (ColorTextAdapter) owner;
                // Dismissal is requested before the listener runs.
                dialog.dismissAllowingStateLoss();
                ListSelectDialog.OnItemSelectedListener listener = dialog.listener;
                if (listener != null) {
                    // Only ViewModelRef items count, and the first one marked selected wins. If
                    // none is selected, the listener receives null.
                    for (Object item : adapter.items) {
                        if (!(item instanceof ViewModelRef)) {
                            continue;
                        }
                        ViewModelRef listItem = (ViewModelRef) item;
                        if (listItem.selected) {
                            selectedItem = listItem;
                            break;
                        }
                    }
                    listener.onItemSelected(selectedItem);
                    return;
                }
                return;
            }
            case 1: {
                model.PromptContent content = (model.PromptContent) target;
                AdPromptDialog dialog = (AdPromptDialog) owner;
                // Only the SAVE prompt type is logged; every prompt type still reaches onConfirm.
                if (content.type == model.PromptType.SAVE.value) {
                    EventLogger.track(
                            EventCategory.DIALOG,
                            EventAction.CLICK,
                            StringDecoder.decode(""),
                            null);
                }
                AdPromptDialog.PromptListener listener = dialog.listener;
                if (listener != null) {
                    // onConfirm runs before dismissal here, the reverse of the order in action 0.
                    listener.onConfirm();
                }
                dialog.dismissAllowingStateLoss();
                return;
            }
            default: {
                PagerButtonBinding binding = (PagerButtonBinding) target;
                HeartLeadScreen screen = (HeartLeadScreen) owner;
                // advance the pager, or finish the lead flow on the last page
                int currentItem = binding.pager.getCurrentItem();
                // For example, with 3 pages, clicks on pages 0 and 1 advance and a click on page 2
                // finishes.
                if (currentItem != screen.pageAdapter.getItemCount() - 1) {
                    ViewPager2 pager = binding.pager;
                    currentItem++;
                    pager.setCurrentItem(currentItem);
                } else {
                    // the last page: the guide is done
                    EventLogger.track(
                            EventCategory.DIALOG,
                            EventAction.CLICK,
                            StringDecoder.decode(""),
                            null);
                    screen.finishGuide();
                }
                return;
            }
        }
    }


    /**
     * The action, target and owner are fixed at construction; target and owner are interpreted
     * only when the click arrives.
     */
    public DialogConfirmClickListener(int action, Object target, Object owner) {
        this.action = action;
        this.target = target;
        this.owner = owner;
    }

}
