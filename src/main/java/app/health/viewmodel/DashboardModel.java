package app.health.viewmodel;

import android.text.format.DateUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Raw_2;

import java.util.List;

import app.base.Navigator;
import app.constants.ActionKind;
import app.di.AppContainer;
import app.intrinsics.PropertyReferenceImpl;
import app.model.ListItem;
import common.AppContext;
import app.prefs.CachedValue;
import app.reflect.PropertyRef;
import app.session.Session;
import app.settings.Preferences;
import strings.StringDecoder;

public final class DashboardModel extends Navigator {

    public static final String placeholder = StringDecoder.decode("");

    public Raw_2<Boolean> isEditing;

    public Raw_2<Boolean> isLoading;

    public LiveData<List<ListItem>> recentRecords;

    public Raw_2<ListItem> selectedRecord;

    public static final PropertyRef<Object>[] delegates;

    public int pageIndex = 1;

    public int selectedIndex = -1;

    public LiveData<List<ListItem>> weekRecords;

    public LiveData<List<ListItem>> monthRecords;

    public LiveData<List<ListItem>> yearRecords;

    public LiveData<List<ListItem>> allRecords;

    static {
        PropertyRef[] propertyRefs = new PropertyRef[2];
        PropertyReferenceImpl firstReference = new PropertyReferenceImpl(DashboardModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""));
        propertyRefs[0] = firstReference;
        propertyRefs[1] = new PropertyReferenceImpl(DashboardModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""));
        delegates = propertyRefs;
    }

    public DashboardModel() {

        this.recentRecords = AppContainer.INSTANCE.getInstance().recordRepository.recordDao.getRecentRecords();

        this.weekRecords = AppContainer.INSTANCE.getInstance().recordRepository.recordDao.getRecordsByRange(ActionKind.WEEK.code);

        this.monthRecords = AppContainer.INSTANCE.getInstance().recordRepository.recordDao.getRecordsByRange(ActionKind.MONTH.code);

        this.yearRecords = AppContainer.INSTANCE.getInstance().recordRepository.recordDao.getRecordsByRange(ActionKind.YEAR.code);

        this.allRecords = AppContainer.INSTANCE.getInstance().recordRepository.recordDao.getRecordsByRange(ActionKind.ALL.code);

        this.isLoading = new Raw_2<>();

        this.selectedRecord = new Raw_2<>();

        this.isEditing = new Raw_2<>();
    }

    public final void toggleSelectedFlag() {
        ListItem listItem = this.selectedRecord.s5Ck();
        if (listItem != null) {
            listItem.selected ^= true;
            AppContainer.INSTANCE.getInstance().recordRepository.updateRecord(listItem);
        }
    }

    // True when the prompt has not been shown today and the session is not unlocked
    public final boolean shouldPrompt(int actionType) {
        boolean z;
        if (actionType == 0) {
            CachedValue lastShown = Preferences.getCached(AppContext.AppContextHolder, StringDecoder.decode(""), 0L);
            z = !Session.INSTANCE.isUnlocked() && !DateUtils.isToday(((Number) lastShown.get()).longValue());
        } else if (actionType == 1 || actionType == 2) {
            CachedValue lastShown = Preferences.getCached(AppContext.AppContextHolder, StringDecoder.decode(""), 0L);
            z = !Session.INSTANCE.isUnlocked() && !DateUtils.isToday(((Number) lastShown.get()).longValue());
        } else {
            z = false;
        }

        return z;
    }

}
