/*
 * Declares storage for PageRecord and NoteRecord: single and bulk inserts, lookup by date string,
 * replacement, counting, and loading all or a recent subset.
 */
package app.health.dao;

import java.util.ArrayList;
import java.util.List;

public interface SummaryDao {

    public void replaceAll(ArrayList list);

    public void insertSummaries(List<records.PageRecord> data);

    public void insertSummary(records.PageRecord data);

    public records.NoteRecord findSummary(String date);

    public void replaceSummaries(List<records.NoteRecord> summaries);

    public int count();

    ArrayList loadRecent(int limit) ;

    ArrayList loadAll();
}
