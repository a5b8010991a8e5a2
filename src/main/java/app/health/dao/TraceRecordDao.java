/*
 * Storage operations for TraceRecord: deletes and updates by status and a from–to range that
 * return an int, single inserts, list deletes, and children looked up by id.
 */
package app.health.dao;

import java.util.ArrayList;
import java.util.List;

import model2.TraceRecord;

public interface TraceRecordDao {
    int deleteItem(int status, long from, long to);

    int updateItem(int status, long from, long to, String value);

    void insertItem(TraceRecord traceRecord);

    void deleteAll(List<TraceRecord> list);

    ArrayList getChildren(long id);
}
