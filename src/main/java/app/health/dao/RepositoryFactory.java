package app.health.dao;

public final class RepositoryFactory extends kFj.Sa9dK_2 implements S6J.H5KSG_2 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RecordRepository();
    }
}
