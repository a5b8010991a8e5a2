package app.health.viewmodel;

import app.di.AppContainer;
import app.intrinsics.Lambda;
import app.functions.Function0;

public final class PagingSourceFactory extends Lambda implements Function0 {
    public static final PagingSourceFactory INSTANCE = new PagingSourceFactory();

    public PagingSourceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContainer.INSTANCE.getInstance().historyRepository.historyDao.getAllRecords();
    }
}
