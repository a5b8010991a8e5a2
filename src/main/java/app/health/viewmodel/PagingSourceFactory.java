package app.health.viewmodel;

import app.core.AppContainer;
import app.functions.Function0;
import app.lang.internal.FunctionBase;

public final class PagingSourceFactory extends FunctionBase implements Function0 {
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
