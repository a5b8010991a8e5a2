/*
 * Holds selection and list state for a history screen: a dirty flag, a selected index, the
 * selected MeasureRecord and a list of title items, with enabled starting true.
 */
package app.health.viewmodel;

import androidx.lifecycle.MutableLiveData;


import java.util.List;

import records.MeasureRecord;
import records.TitleItemState;

public final class HistoryViewState extends HomeViewModel {
    public boolean dirty;
    public int selectedIndex;
    public MutableLiveData<MeasureRecord> selectedRecord = new MutableLiveData<>();
    public MutableLiveData<List<TitleItemState>> historyItems3 = new MutableLiveData<>();
    public boolean enabled = true;
}
