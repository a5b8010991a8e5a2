package app.health.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.AppContainer;

public final class PagingSourceFactory extends Lambda implements Function0 {
    public static final PagingSourceFactory INSTANCE;

    @Override
    public final Object invoke() {
        Object pagingSource;
        pagingSource = AppContainer.Holder.get().recordRepository.dao.pagingSource();
        return pagingSource;
    }

    public PagingSourceFactory() {
        super(0);
    }

    static {
        PagingSourceFactory pagingSourceFactory = new PagingSourceFactory();
        INSTANCE = pagingSourceFactory;
    }
}
