/*
 * Holds one placement's id and name and four caps, on requests, shows, failures and rewards, all
 * set once at construction.
 */
package model2;

/** The daily limits of one ad placement. */
public final class SummaryEntry {
    public final long id;
    public final String name;
    public final int requestLimit;
    public final int showLimit;
    public final int failLimit;
    public final int rewardLimit;

    public SummaryEntry(long id, String name, int requestLimit, int showLimit, int failLimit, int rewardLimit) {
        this.id = id;
        this.name = name;
        this.requestLimit = requestLimit;
        this.showLimit = showLimit;
        this.failLimit = failLimit;
        this.rewardLimit = rewardLimit;
    }
}
