/*
 * Shows every stored Label in a centred flexbox list, marks those whose id is in selectedIds, and
 * returns the marked labels to a FlexListListener when the primary button is pressed. Selection
 * lives in each Label's expanded flag: onResume sets the flag from selectedIds, and the primary
 * button reads it back from adapter.items. The icon and the container use FlexListClickListener
 * with kinds 0 and 1 to confirm-and-dismiss or to cancel.
 */
package app.dialog;
import navigator.BaseDialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;

import app.ui.binding.ListPanelBaseBinding;
import app.model.Label;
import app.recycler.LabelAdapter;
import sync.UserDataSyncManager;
import com.health.app.obvalin.R;

// 弹性列表对话框
public final class FlexListDialog extends BaseDialogFragment<ListPanelBaseBinding> {
    public static final int DEFAULT_MODE;
    /**
     * Ids to mark on each resume; when this is null, each label's expanded flag is left as the DAO
     * returned it.
     */
    public long[] selectedIds;
    public FlexListListener listener;
    public final LabelAdapter adapter = new LabelAdapter();

    static {
        DEFAULT_MODE = 0;
    }

    // 构造函数
    public FlexListDialog() {
        super(R.layout.dialog_editor);
    }

    // 初始化对话框视图
    @Override
    public final void bindViews() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);

        getBinding().iconView.setOnClickListener(new FlexListClickListener(this, 0));

        // 初始化列表布局
        RecyclerView recyclerView = getBinding().itemList;
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);

        getBinding().primaryButton.setOnClickListener(v -> {
            // Hands back the labels marked in the list
            ArrayList chosen = new ArrayList();
            for (Object item : adapter.items) {
                if (((Label) item).expanded) {
                    chosen.add(item);
                }
            }
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onItemsChanged(chosen);
            }
        });

        getBinding().containerLayout.setOnClickListener(new FlexListClickListener(this, 1));
    }

    // 对话框恢复时的回调
    @Override
    public final void onResume() {
        super.onResume();

        // 获取所有标签
        ArrayList list = UserDataSyncManager.Companion.getInstance().notes.dao.getAll();

        // 设置已选择的标签：id 在 selectedIds 中的标签被标记
        long[] longs = selectedIds;
        if (longs != null) {
            for (Label label : (ArrayList<Label>) list) {
                long id = label.id;
                int length = longs.length;
                boolean selected = false;
                int i = 0;
                // Linear search that yields the matching index or -1; for selectedIds {4, 9} and a
                // label with id 9 it stops at i = 1, so the label is marked, while for id 5 it
                // runs out and gives -1.
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    }
                    if (id == longs[i]) {
                        break;
                    }
                    i++;
                }
                if (i >= 0) {
                    selected = true;
                }
                label.expanded = selected;
            }
        }

        // 更新适配器数据
        LabelAdapter labelAdapter = adapter;
        // Both branches clear the items and only a non-empty list is added back; the full notify
        // then redraws every row.
        if (!list.isEmpty()) {
            labelAdapter.items.clear();
            labelAdapter.items.addAll(list);
        } else {
            labelAdapter.items.clear();
        }
        labelAdapter.notifyDataSetChanged();
    }

    public interface FlexListListener {
        void onConfirm();

        void onItemsChanged(ArrayList items);

        void onCancel();
    }
}
