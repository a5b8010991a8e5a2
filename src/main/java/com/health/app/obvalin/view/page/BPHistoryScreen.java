/*
 * Shows blood-pressure records in a vertical list whose adapter is the view model's paging handle.
 * BPHistoryLoadData is launched in the view model's scope, so it survives a configuration change
 * and is cancelled when the view model is cleared.
 */
package com.health.app.obvalin.view.page;

import com.health.app.obvalin.R;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.health.viewmodel.BPHistoryLoadData;
import app.health.viewmodel.PagedRecordModel;
import app.ui.binding.ListScreenBinding;
import base.BaseScreen;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** The blood-pressure records' history: its view model's pages of records, shown in the list as they load. */
public final class BPHistoryScreen extends BaseScreen<ListScreenBinding, PagedRecordModel> {
    public BPHistoryScreen() {
        super(PagedRecordModel.class, R.layout.activity_list_screen, 4);
    }

    @Override
    public final void initViews() {
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the loader is launched, so the first loaded records have
        // a list to appear in.
        binding.itemList.setAdapter(viewModel.pagingSourceHandle);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BPHistoryLoadData(viewModel, null));
    }
}
