/*
 * Zero-argument Kotlin function object that RecordRepository's lazy singleton calls to build its
 * single instance.
 */
package app.health.dao;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryFactory extends Lambda<RecordRepository> implements Function0<RecordRepository> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public final RecordRepository invoke() {
        return new RecordRepository();
    }
}
