package app.health.member;

/** Holds one DAO for the service locator; holders with helpers of their own are classes of their own. */
public final class DaoHolder<T> {
    public final T dao;

    public DaoHolder(T dao) {
        this.dao = dao;
    }
}
