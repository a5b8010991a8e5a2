package app.health.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import measure.MeasureType;
import member.MemberRepository;
import sync.UserDataSyncManager;

public final class PageCountLambda extends Lambda implements Function0 {
    public final int type;

    public PageCountLambda(int type) {
        super(0);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        UserDataSyncManager.instance.getClass();
        MemberRepository repo = UserDataSyncManager.appContext.get().memberRepository;
        int t = type;
        repo.getClass();
        return MeasureType.ALL.value == t ? repo.dao.allRecordCount() : repo.dao.countByTypeSafe(t);
    }
}
