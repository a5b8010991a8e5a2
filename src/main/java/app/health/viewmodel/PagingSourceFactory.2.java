package app.health.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppContainer;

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
