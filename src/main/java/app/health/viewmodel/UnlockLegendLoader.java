/*
 * Builds legend items for a given ActionKind and posts them to the target's historyItems. Ordinal
 * 0 maps every PressureLevel, ordinal 2 maps LegendType to four heart-rate icons and strings, and
 * ordinal 3 maps every ImageInfo. Any other ordinal returns without posting anything. Each built
 * list is sorted by label before it is posted.
 */
package app.health.viewmodel;

import com.health.app.obvalin.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import common.AppContext;
import java.util.ArrayList;
import java.util.Comparator;
import types.ActionKind;
import hometypes.ImageItem;
import metrics.ImageInfo;
import state.PressureLevel;
import ui.LegendType;

/**
 * 圖例資料載入協程
 *
 * 依模式建立圖例項目列表，
 * 並依 label 排序後寫入 historyItems
 */
@DebugMetadata(c = "com.health.app.obvalin.viewmodel.UnlockModel$initLegendData$1$1", f = "UnlockModel.kt", l = {}, m = "invokeSuspend")
public final class UnlockLegendLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /** 圖例模式 */
    public final ActionKind mode;

    /** 目標 ViewModel，圖例資料將寫入其 historyItems */
    public final HomeViewModel target;

    public UnlockLegendLoader(ActionKind mode, HomeViewModel target, Continuation<? super UnlockLegendLoader> continuation) {
        super(2, (Continuation) continuation);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UnlockLegendLoader(this.mode, this.target, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UnlockLegendLoader) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // 依 label 排序的比較器
        Comparator comparator = new Comparator() {
            @Override
            public final int compare(Object obj1, Object obj2) {
                // compareValues uses the labels' natural order and treats a null label as smaller
                // than any non-null one.
                return ComparisonsKt.compareValues(((ImageItem) obj1).label, ((ImageItem) obj2).label);
            }
        };
        ArrayList items = new ArrayList();
        // 依模式決定建立哪種圖例項目列表
        switch (this.mode.ordinal()) {
            case 0:
                for (PressureLevel kind : PressureLevel.values()) {
                    // Each level is looked up again by its own key. The item therefore uses
                    // whatever PressureLevel.of returns for that key.
                    PressureLevel model = PressureLevel.of(kind.key);
                    items.add(new ImageItem(model.id(), model.iconRes, model.label()));
                }
                // Lists with 0 or 1 item are left as they are, since there is nothing to order.
                if (items.size() > 1) {
                    CollectionsKt.sortWith(items, comparator);
                }
                // postValue hands the list to observers on the main thread, so this coroutine may
                // run on a background dispatcher.
                this.target.historyItems.postValue(items);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
            case 2:
                // Only LegendType ordinals 0 to 3 add an item, each with an id equal to its
                // ordinal. Any further constant is skipped.
                for (LegendType type : LegendType.values()) {
                    int typeOrdinal = type.ordinal();
                    if (typeOrdinal == 0) {
                        AppContext.AppContextHolder.getClass();
                        items.add(new ImageItem(0, R.drawable.hr_slow, AppContext.getString(R.string.hr_slow)));
                    } else if (typeOrdinal == 1) {
                        AppContext.AppContextHolder.getClass();
                        items.add(new ImageItem(1, R.drawable.hr_normal, AppContext.getString(R.string.hr_normal)));
                    } else if (typeOrdinal == 2) {
                        AppContext.AppContextHolder.getClass();
                        items.add(new ImageItem(2, R.drawable.hr_elevated, AppContext.getString(R.string.hr_elevated)));
                    } else if (typeOrdinal == 3) {
                        AppContext.AppContextHolder.getClass();
                        items.add(new ImageItem(3, R.drawable.hr_fast, AppContext.getString(R.string.hr_fast)));
                    }
                }
                if (items.size() > 1) {
                    CollectionsKt.sortWith(items, comparator);
                }
                this.target.historyItems.postValue(items);
                return Unit.INSTANCE;
            case 3:
                // Each item takes the ImageInfo's own id, icon resource and label. No fixed
                // mapping is involved, unlike the LegendType case.
                for (ImageInfo info : ImageInfo.values()) {
                    items.add(new ImageItem(info.id, info.iconRes(), info.label()));
                }
                if (items.size() > 1) {
                    CollectionsKt.sortWith(items, comparator);
                }
                this.target.historyItems.postValue(items);
                return Unit.INSTANCE;

        }
    }
}
