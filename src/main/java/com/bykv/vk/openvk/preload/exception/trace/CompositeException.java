/*
 * Bundles a list of throwables into one exception whose stack trace is the frames of every listed
 * throwable and of its cause chain, joined in list order. The constructor walks the list once and
 * hands each throwable to the static collector, which appends to one shared list that then becomes
 * this exception's stack trace.
 */
package com.bykv.vk.openvk.preload.exception.trace;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeException extends Exception {
   /**
    * Holds the very list passed in; the constructor calls isEmpty on it, so a null list throws.
    */
   private List<Throwable> throwables;

   public CompositeException(List<Throwable> causes) {
      this.throwables = causes;
      // With an empty list the stack trace filled in at construction is kept unchanged.
      if (!causes.isEmpty()) {
         ArrayList<StackTraceElement> elements = new ArrayList<>();
         Iterator<Throwable> iterator = causes.iterator();

         while(iterator.hasNext()) {
            collectStackTraces(iterator.next(), elements);
         }

         this.setStackTrace(elements.toArray(new StackTraceElement[elements.size()]));
      }
   }

   // Adds the frames of the throwable and all its causes; the first frame of each one carries its message.
   private static void collectStackTraces(Throwable throwable, List<StackTraceElement> elements) {
      while(throwable != null) {
         StackTraceElement[] stackTrace = throwable.getStackTrace();
         int length = stackTrace.length;

         for(int i = 0; i < length; ++i) {
            StackTraceElement element = stackTrace[i];
            if (i == 0) {
               String message = throwable.getMessage();
               String text = message;
               // A null message becomes empty text, so the prefix never reads "null".
               if (message == null) {
                  text = "";
               }

               elements.add(new StackTraceElement(StringDecoder.decode("") + text + "\n\t" + element.getClassName(), element.getMethodName(), element.getFileName(), element.getLineNumber()));
            } else {
               elements.add(element);
            }
         }

         // A throwable with no frames adds nothing itself, but its cause is still visited; the
         // loop ends when getCause returns null.
         throwable = throwable.getCause();
      }

   }
}
