package app.storage;

import app.model.BsRecord;
import db.QueryResult;

import java.util.ArrayList;

public interface SampleDao2 {
    public RecordSource recordSource();

    public ArrayList findInRange(long from, long to);

    public ArrayList findMatching(int value, long key);

    public int count();

    public ArrayList getAll();

    public BsRecord getFirst();

    public ArrayList findLimited(int limit);

    public void insert(BsRecord s);

    public BsRecord findById(long id);

    public EntityListMapper listMapper(long key);

    public void delete(BsRecord s);

    public void update(BsRecord s);

    public int countFor(long key);

    public ArrayList findSince(long key);

    public ArrayList findByValue(int value);

    public BsRecord getLast();

    public ArrayList<BsRecord> findBetween(long ownerUid, long fromSeq, long toSeq);

    public QueryResult observe();

    public BsRecord getLatest();

    public void insertAll(ArrayList records);

    public ArrayList<BsRecord> findByParent(long ownerUid);
}
