package app.health.viewmodel;

import androidx.lifecycle.Raw_2;

import java.util.List;

import records.MeasureRecord;
import records.TitleItemState;

public final class HistoryViewState extends HomeViewModel {
    public boolean dirty;
    public int selectedIndex;
    public Raw_2<MeasureRecord> selectedRecord = new Raw_2<>();
    public Raw_2<List<TitleItemState>> historyItems3 = new Raw_2<>();
    public boolean enabled = true;
}
