package app.storage;

import app.model.BodyProfile;
import db.QueryResult;

import java.util.ArrayList;

public interface ConfigDao {
    public void insert(BodyProfile p);

    public QueryResult observeAll();

    public BodyProfile getFirst();

    public ProfileSource profileSource();

    public void update(BodyProfile p);

    public QueryResult observe();

    public ArrayList<BodyProfile> findByFs(int fixedLevel);

    public int count();

    public BodyProfile getLast();
}
