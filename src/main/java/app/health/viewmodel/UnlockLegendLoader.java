package app.health.viewmodel;

import common.AppContext;
import java.util.ArrayList;
import java.util.Comparator;
import legend.ActionKind;
import legend.ImageItem;
import media.ImageInfo;
import stats.ItemModel;
import stats.StatKind;
import ui.LegendType;

/**
 * 圖例資料載入協程
 *
 * 依模式建立圖例項目列表，
 * 並依 label 排序後寫入 historyItems
 */
@G.HHk_2(c = "com.health.app.obvalin.viewmodel.UnlockModel$initLegendData$1$1", f = "UnlockModel.kt", l = {}, m = "invokeSuspend")
public final class UnlockLegendLoader extends G.F67s_2 implements S6J.g5a5H_2 {

    /** 圖例模式 */
    public final ActionKind mode;

    /** 目標 ViewModel，圖例資料將寫入其 historyItems */
    public final HomeViewModel target;

    public UnlockLegendLoader(ActionKind mode, HomeViewModel target, Pn.s5Ck_2<? super UnlockLegendLoader> continuation) {
        super(2, (Pn.s5Ck_2) continuation);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Pn.s5Ck_2<VqPWp.YwysQ_2> eqbB(Object obj, Pn.s5Ck_2<?> continuation) {
        return (Pn.s5Ck_2<VqPWp.YwysQ_2>) (Pn.s5Ck_2) new UnlockLegendLoader(this.mode, this.target, (Pn.s5Ck_2) continuation);
    }

    @Override
    public final Object fo5ST4(Object obj, Object obj2) {
        return ((UnlockLegendLoader) (Object) eqbB(obj, (Pn.s5Ck_2<?>) obj2)).jwA(VqPWp.YwysQ_2.H5KSG);
    }

    @Override
    public final Object jwA(Object obj) {
        qW.H5KSG_2 coroutineSingletons = qW.H5KSG_2.s5Ck;
        DzRd.zR_2.QFRa(obj);
        // 依 label 排序的比較器
        Comparator comparator = new Comparator() {
            @Override
            public final int compare(Object obj1, Object obj2) {
                return DzRd.zR_2.pm6(((ImageItem) obj1).label, ((ImageItem) obj2).label);
            }
        };
        ArrayList items = new ArrayList();
        // 依模式決定建立哪種圖例項目列表
        switch (this.mode.ordinal()) {
            case 0:
                for (StatKind kind : StatKind.values()) {
                    ItemModel model = FK.zR_2.q6MTj(new Integer(kind.id));
                    items.add(new ImageItem(model.id(), model.iconRes, model.label));
                }
                if (items.size() > 1) {
                    TG9JnE.Sa9dK_2.z(items, comparator);
                }
                this.target.historyItems.set(items);
                return VqPWp.YwysQ_2.H5KSG;
            default:
                return VqPWp.YwysQ_2.H5KSG;
            case 2:
                for (LegendType type : LegendType.values()) {
                    int typeOrdinal = type.ordinal();
                    if (typeOrdinal == 0) {
                        AppContext.AppContextHolder.getClass();
                        items.add(new ImageItem(0, 2131231150, AppContext.getString(2131951814)));
                    } else if (typeOrdinal == 1) {
                        AppContext.AppContextHolder.getClass();
                        items.add(new ImageItem(1, 2131231151, AppContext.getString(2131951815)));
                    } else if (typeOrdinal == 2) {
                        AppContext.AppContextHolder.getClass();
                        items.add(new ImageItem(2, 2131231153, AppContext.getString(2131951816)));
                    } else if (typeOrdinal == 3) {
                        AppContext.AppContextHolder.getClass();
                        items.add(new ImageItem(3, 2131231155, AppContext.getString(2131951813)));
                    }
                }
                if (items.size() > 1) {
                    TG9JnE.Sa9dK_2.z(items, comparator);
                }
                this.target.historyItems.set(items);
                return VqPWp.YwysQ_2.H5KSG;
            case 3:
                for (ImageInfo info : ImageInfo.values()) {
                    items.add(new ImageItem(info.id, info.iconRes(), info.label()));
                }
                if (items.size() > 1) {
                    TG9JnE.Sa9dK_2.z(items, comparator);
                }
                this.target.historyItems.set(items);
                return VqPWp.YwysQ_2.H5KSG;

        }
    }
}
