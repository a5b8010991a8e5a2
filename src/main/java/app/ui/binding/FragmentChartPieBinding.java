/*
 * Shows either a pie chart or a count text view, depending on whether the view model's recordCount
 * is above zero, and passes its historyItems list to a RecyclerView. executeBindings registers
 * both LiveData values as observed fields 0 and 1. Later changes to them reach onFieldChange,
 * which sets bit 0 or bit 1 so that the next pass refreshes only the affected views.
 */
package app.ui.binding;

import com.health.app.obvalin.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.IconListModel;

public final class FragmentChartPieBinding extends ChartListBinding {

	// bit 0: recordCount, bit 1: historyItems, bit 2: viewModel, bit 3: invalidate all
	public long dirtyFlags = -0x1L;
	@NonNull
	public final AppCompatTextView countView;

	public FragmentChartPieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
	}
	private FragmentChartPieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (PieChart) bindings[2], (RecyclerView) bindings[3]);
		this.pieChart.setTag(null);
		((LinearLayoutCompat) bindings[0]).setTag(null);
		this.countView = (AppCompatTextView) bindings[1];
		this.countView.setTag(null);
		this.itemList.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Bit 3 alone matches both masks used in executeBindings, 0xd and 0xe, so every
				// view is refreshed.
				dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only id 4 is handled. Bit 2 matches both masks, so a new model refreshes the chart, the
		// count view and the list.
		if (4 == variableId) {
			this.viewModel = (IconListModel) variable;
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			notifyPropertyChanged(4);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				if (fieldId == 0) {
					synchronized(this) {
						dirtyFlags |= 0x1L;
					}
					return true;
				}
				return false;
			case 1 :
				if (fieldId == 0) {
					synchronized(this) {
						dirtyFlags |= 0x2L;
					}
					return true;
				}
				return false;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			// Copying and clearing the flags under the lock lets changes that arrive mid-pass set
			// bits for the next pass.
			this.dirtyFlags = 0;
		}
		List viewModelHistoryItemsGetValue = null;
		boolean hasRecords = false;
		boolean noRecords;
		HomeViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0xfL) != 0) {
			if ((dirtyFlags & 0xdL) != 0) {
					// read viewModel.recordCount
					LiveData<Integer> recordCount = viewModel != null ? viewModel.recordCount : null;

					// Registering under local id 0 (and id 1 below) ties later LiveData changes to
					// the case numbers in onFieldChange. Passing null drops any earlier
					// registration.
					updateLiveDataRegistration(0, recordCount);

					// safeUnbox turns a missing model, LiveData or value into 0. For example, a
					// count of 3 gives hasRecords true and shows the chart, while null or 0 shows
					// the count view instead.
					if (safeUnbox(recordCount != null ? recordCount.getValue() : null) > 0) {
						hasRecords = true;
					}
					noRecords = !hasRecords;
			}
			else {
					// This assignment only satisfies definite assignment; noRecords is read only
					// under mask 0xd, which this branch excludes.
					noRecords = false;
			}
			if ((dirtyFlags & 0xeL) != 0) {
					// read viewModel.historyItems
					LiveData<?> historyItems = viewModel != null ? viewModel.historyItems : null;

					updateLiveDataRegistration(1, historyItems);

					if (historyItems != null) {
						viewModelHistoryItemsGetValue = (List) historyItems.getValue();
					}
			}
		}
		else {
			noRecords = false;
		}
		// A change to recordCount alone (0x1) matches 0xd but not 0xe, so the list is left as it
		// is.
		if ((dirtyFlags & 0xdL) != 0) {
			CommonBindings.setVisible(this.pieChart, hasRecords);
			CommonBindings.setVisible(this.countView, noRecords);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			CommonBindings.setItems(this.itemList, viewModelHistoryItemsGetValue);
		}
	}

}
