/*
 * Declares storage operations for ProfileRecord entries keyed by session name. Lookups and counts
 * are bounded by a cutoff and an end value, and listFor returns a raw list for one owner.
 */
package app.storage;

import app.model.ProfileRecord;

import java.util.ArrayList;

public interface SessionRepository {
    void save(ProfileRecord e);
    void update(ProfileRecord e);
    ProfileRecord findByName(String sessionName);
    ProfileRecord openOrCreate(String sessionName, long cutoffBoundary, long endBoundary);
    int countInRange(String sessionName, long cutoffBoundary, long endBoundary);
    ArrayList listFor(int ownerId, long cutoffBoundary, long endBoundary, String sessionName);
}
