package app.health.viewmodel;

import bs.BsUnit;
import bs.ItemHandler;
import chart.BsRepository;
import chartdata.ChartEntry;
import container.AppContainer;
import common.AppContext;
import core.CachedValue;
import delegates.PrefDelegates;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import member.HeartDao;
import app.model.ListItem;
import strings.StringDecoder;
import types.ActionKind;

import java.util.List;

public final class BSResultModel extends HomeViewModel {
    public static final KProperty<Object>[] propertyRefs;
    public final CachedValue titleKey = PrefDelegates.create(AppContext.INSTANCE, StringDecoder.decode(""), BsUnit.DEFAULT.value);
    public androidx.lifecycle.Raw_2<ItemHandler> statusLiveData = new androidx.lifecycle.Raw_2<>();
    public androidx.lifecycle.Raw_2<List<ChartEntry>> chartItemsLiveData = new androidx.lifecycle.Raw_2<>();
    public final BsRepository dataSource = new BsRepository();
    public List<ListItem> records;
    public androidx.lifecycle.Raw_2<ListItem> selectedRecordLiveData;
    public int selectedIndex;
    public boolean launchedFromResult;
    public androidx.lifecycle.Raw_2<Boolean> loadingLiveData;

    static {
        KProperty<Object>[] refs = new KProperty[1];
        kFj.eqbB_2 ref = new kFj.eqbB_2(BSResultModel.class, StringDecoder.decode(""), StringDecoder.decode(""));
        kFj.rYEs_2.H5KSG.getClass();
        refs[0] = ref;
        propertyRefs = refs;
    }

    public BSResultModel() {
        AppContainer.Companion.getClass();
        HeartDao heartDao = AppContainer.Holder.instance().heartDao;
        ActionKind action = ActionKind.BLOOD_SUGAR;
        int code = action.code;
        records = heartDao.dao.findAllByKind(code);
        ListItem listItem = new ListItem(0, 0, false, 0, 127);
        listItem.type = 8;
        listItem.level = 0;
        listItem.code = action.code;
        selectedRecordLiveData = new androidx.lifecycle.Raw_2<>(listItem);
        selectedIndex = -1;
        loadingLiveData = new androidx.lifecycle.Raw_2<>();
    }

    public final void toggleSelectedRecord() {
        ListItem item = selectedRecordLiveData.s5Ck();
        if (item != null) {
            AppContainer.Companion.getClass();
            HeartDao heartDao = AppContainer.Holder.instance().heartDao;
            int type = item.type;
            int level = item.level;
            int code = item.code;
            ListItem updated = heartDao.dao.find(type, level, code);
            Unit result = null;
            // A stored record is updated, otherwise the current one is inserted
            if (updated != null) {
                updated.checked ^= true;
                selectedRecordLiveData.Sa9dK(updated);
                AppContainer.Holder.instance().heartDao.update(updated);
                result = Unit.INSTANCE;
            }
            if (result == null) {
                item.checked ^= true;
                selectedRecordLiveData.Sa9dK(item);
                AppContainer.Holder.instance().heartDao.insert(item);
            }
        }
    }
}
