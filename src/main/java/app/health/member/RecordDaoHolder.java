/*
 * Keeps a SessionRepository given at construction in a public final field.
 */
package app.health.member;

import app.storage.SessionRepository;

public final class RecordDaoHolder {
   public final SessionRepository dao;

   public RecordDaoHolder(SessionRepository dao) {
      this.dao = dao;
   }
}
