/*
 * Lets the user pick one option from the option_management_choices string array, shown in a
 * two-column grid, with the initially checked entry taken from a PickerArgs in the arguments.
 * onCreate copies that PickerArgs. bindViews then chooses the button layout from its primary flag,
 * wires the item click that moves the single check mark, and builds one CheckableItem per string.
 * The buttons hand off to OptionPickerClickListener and OptionDialogActionListener, which read the
 * adapter's selected item, store results in the two CachedValue fields and call the
 * SelectionListener.
 */
package app.dialog;
import navigator.BaseDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.io.Serializable;
import java.util.ArrayList;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import navigator.RecyclerItemClickCallback;
import app.ui.binding.DialogButtonsBinding;
import model.CheckableItem;
import types.PickerArgs;
import app.recycler.OptionAdapter;
import strings.StringDecoder;
import common.AppContext;
import com.health.app.obvalin.R;
import core.CachedValue;

// 选项选择对话框
// 显示可勾选的选项列表，单选
public final class OptionPickerDialog extends BaseDialogFragment<DialogButtonsBinding> {

    /**
     * Boolean preference with a default of true; OptionDialogActionListener sets it to false.
     */
    public final CachedValue confirmedFlag$delegate =
            CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), Boolean.TRUE);
    /**
     * Integer preference, -1 by default, holding the index confirmed through
     * OptionPickerClickListener.
     */
    public final CachedValue selectedPref$delegate =
            new CachedValue<Integer>(StringDecoder.decode(""), -1);
    public final OptionAdapter adapter = new OptionAdapter();
    public SelectionListener listener;
    /**
     * Used when no arguments are given: not primary, with option 0 checked.
     */
    public PickerArgs selection = new PickerArgs(false, 0);

    public OptionPickerDialog() {
        super(R.layout.dialog_manage);
    }

    @Override
    public final void bindViews() {
        // 根据折叠状态调整按钮显示
        if (selection.primary) {
            getBinding().primaryButton.setVisibility(View.GONE);
            getBinding().secondaryButton.setVisibility(View.VISIBLE);
            getBinding().countText.setVisibility(View.GONE);
        } else {
            // The show event is logged only for the non-primary layout, and again each time the
            // views are bound.
            EventLogger.logEvent(StringDecoder.decode(""), EventCategory.DIALOG,
                    EventAction.DIALOG, EventLabel.OPTION_PICKER);

            getBinding().primaryButton.setVisibility(View.VISIBLE);
            getBinding().secondaryButton.setVisibility(View.GONE);
            getBinding().countText.setVisibility(View.VISIBLE);
        }

        // 设置选项点击监听器
        adapter.itemClickListener = new RecyclerItemClickCallback() {
            @Override
            public final void onItemClick(int index, Object tag) {
                OptionAdapter adapter = OptionPickerDialog.this.adapter;
                // Clicks on anything that is not a CheckableItem are ignored.
                if (adapter.items.get(index) instanceof CheckableItem) {
                    Object obj = adapter.items.get(index);
                    CheckableItem clicked = (CheckableItem) obj;

                    // 更新选中状态：取消之前的选中项，选中点击项
                    int newIndex = 0;
                    int position = 0;
                    int previousIndex = 0;
                    // One pass unchecks everything except the clicked item and remembers where the
                    // old check was; for example, with item 1 checked and item 3 clicked,
                    // previousIndex is 1 and newIndex is 3, and only those two rows are refreshed.
                    // If nothing was checked, previousIndex stays 0 and row 0 is refreshed anyway.
                    for (Object item : adapter.items) {
                        int cur = position;
                        position++;
                        if (item instanceof CheckableItem) {
                            CheckableItem target = (CheckableItem) item;
                            if (target.checked) {
                                previousIndex = cur;
                            }
                            if (cur == index) {
                                target.checked = true;
                                newIndex = cur;
                            } else {
                                target.checked = false;
                            }
                        }
                    }
                    adapter.notifyItemChanged(previousIndex);
                    adapter.notifyItemChanged(newIndex);
                }
            }
        };

        // 设置列表
        RecyclerView recyclerView = getBinding().listView;
        Context context = AppContext.getContext();
        // Two options per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);

        // 设置按钮监听器
        getBinding().primaryButton.setOnClickListener(new OptionPickerClickListener(this, 0));
        getBinding().secondaryButton.setOnClickListener(new OptionDialogActionListener(this, 0));
        getBinding().iconView.setOnClickListener(new OptionPickerClickListener(this, 1));
        getBinding().countText.setOnClickListener(new OptionDialogActionListener(this, 1));

        // 构建选项列表
        ArrayList items = new ArrayList();
        int index = 0;
        // Each item's index is its position in the array, and the one equal to selection.value
        // starts checked; a value outside the array leaves nothing checked.
        for (String label : AppContext.getContext().getResources().getStringArray(R.array.option_management_choices)) {
            int i = index;
            index++;
            if (i == selection.value) {
                items.add(new CheckableItem(i, label, true));
            } else {
                items.add(new CheckableItem(i, label, false));
            }
        }
        adapter.setItems(items);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // The primary flag and value are copied into a new PickerArgs held by this dialog,
            // replacing the default.
            Serializable serializable = args.getSerializable(StringDecoder.decode(""));
            PickerArgs selection = (PickerArgs) serializable;
            boolean collapsed = selection.primary;
            int index = selection.value;
            this.selection = new PickerArgs(collapsed, index);
        }
    }

    // 选项选择监听器接口
    public interface SelectionListener {
        void onOptionConfirmed(int index);

        void onOptionPreviewed(int index);
    }

    public static final Companion COMPANION = new Companion();

    public static final class Companion {}
}
