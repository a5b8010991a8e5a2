/*
 * Holds ad sessions grouped by an event's integer code so that a later request can reuse one.
 * addEntry appends to the list for a code. takeEntry hands back the first session still inside its
 * window and drops the expired ones ahead of it. removeEntries clears the sessions whose request
 * category matches the event's category.
 */
package sync;

import app.analytics.EventLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import model2.Event;

import app.ads.BaseSession;

import strings.StringDecoder;

public final class AdRequestCache {
   /**
    * Keys are held weakly, so a code's list can disappear once no other reference holds that same
    * Integer key object.
    */
   public final WeakHashMap<Integer, List<BaseSession>> entriesByKey = new WeakHashMap<>();

   /**
    * Returns null unless durationMs is exactly 1, and also for flagged events while EventLogger
    * reports no stored values.
    */
   public final BaseSession takeEntry(Event event) {
      if (event.durationMs != 1) {
         StringDecoder.decode("");
         StringDecoder.decode("");
         return null;
      }
      if (event.flags == 1) {
         if (!EventLogger.hasStoredValues()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return null;
         }
      }
      List<BaseSession> list = entriesByKey.get(event.code);
      if (list != null) {
         Iterator<BaseSession> iterator = list.iterator();
         while (iterator.hasNext()) {
            BaseSession session = iterator.next();
            if (session.isWithinWindow()) {
               // The matched session is marked finished but stays in the list; only expired
               // sessions ahead of it are removed.
               session.markFinished();
               return session;
            }
            // Expired entries are dropped
            iterator.remove();
         }
      }
      return null;
   }

   public final void removeEntries(Event event) {
      List<BaseSession> list = entriesByKey.get(event.code);
      if (list != null) {
         Iterator<BaseSession> iterator = list.iterator();
         while (iterator.hasNext()) {
            // areEqual handles nulls, so a session with a null category matches an event whose
            // category is also null.
            if (Intrinsics.areEqual(iterator.next().request.category, event.category)) {
               iterator.remove();
            }
         }
      }
   }

   public final void addEntry(Event event, BaseSession session) {
      // The list for a code is created on first use, so adding never needs a separate setup call.
      if (entriesByKey.get(event.code) == null) {
         entriesByKey.put(event.code, new ArrayList<>());
      }
      List<BaseSession> list = entriesByKey.get(event.code);
      if (list != null) {
         list.add(session);
      }
   }
}
