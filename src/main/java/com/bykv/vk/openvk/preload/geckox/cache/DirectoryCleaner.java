/*
 * Removes a directory's outdated numbered children and leftover entries while holding two lock
 * files inside that directory. Both entry points first try one lock and go on only when it is
 * obtained, then take the second before touching files, releasing the two in reverse order.
 * tryClearDirectory deletes the whole directory. clearDirectory keeps the highest-numbered child,
 * passes the older ones to FileLockRegistry and schedules background deletion of unparsable or
 * leftover names.
 */
package com.bykv.vk.openvk.preload.geckox.cache;

import dataclass.DataClassHelper;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.geckox.lock.ProcessFileLock;
import com.bykv.vk.openvk.preload.geckox.lock.FileLockRegistry;
import com.bykv.vk.openvk.preload.geckox.utils.ErrorReporter;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.geckox.utils.GeckoExecutor;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DirectoryCleaner {
   /**
    * Runs clearDirectory on the executor. Any failure is wrapped with the path and passed to
    * ErrorReporter instead of reaching the caller.
    */
   public static void clearDirectoryAsync(final String path) {
      GeckoExecutor.get().execute(new Runnable() {
         @Override
         public final void run() {
            try {
               DirectoryCleaner.clearDirectory(path);
            } catch (Throwable e) {
               ErrorReporter.report(new RuntimeException(StringDecoder.decode("") + path, e));
            }
         }
      });
   }

   /**
    * Returns false only when a Throwable escapes. It returns true both after deleting and when the
    * first lock was not obtained.
    */
   public static boolean tryClearDirectory(String path) {
      try {
         String separator = File.separator;
         // A null from tryLock skips deletion entirely.
         ProcessFileLock directoryLock = ProcessFileLock.tryLock(path + separator + StringDecoder.decode(""));
         if (directoryLock != null) {
            try {
               ProcessFileLock fileLock = ProcessFileLock.lock(path + separator + StringDecoder.decode(""));

               try {
                  FileUtils.delete(new File(path));
               } catch (Throwable e) {
                  // a failed deletion still releases the locks below
               }

               fileLock.release();
            } finally {
               directoryLock.release();
            }

            return true;
         }

         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   public static void clearDirectory(String path) throws Exception {
      StringBuilder builder = DataClassHelper.builderOf(path);
      String separator = File.separator;
      ProcessFileLock directoryLock = ProcessFileLock.tryLock(builder.append(separator).append(StringDecoder.decode("")).toString());
      if (directoryLock != null) {
         try {
            ProcessFileLock fileLock = ProcessFileLock.lock(path + separator + StringDecoder.decode(""));

            try {
               File[] files = new File(path).listFiles(new FilenameFilter() {
                  @Override
                  public final boolean accept(File dir, String name) {
                     return !name.endsWith(StringDecoder.decode(""));
                  }
               });
               List<File> staleFiles;
               // With zero or one listed entry there is nothing to compare against a newest one,
               // so no selection runs.
               if (files != null && files.length != 0 && files.length != 1) {
                  staleFiles = selectStaleFiles(files);
               } else {
                  staleFiles = null;
               }

               if (staleFiles != null && !staleFiles.isEmpty()) {
                  Iterator<File> iterator = staleFiles.iterator();

                  while(iterator.hasNext()) {
                     // Each stale directory is handed to FileLockRegistry.removeUnused as the path
                     // of a named file inside it.
                     FileLockRegistry.removeUnused(iterator.next().getAbsolutePath() + File.separator + StringDecoder.decode(""));
                  }
               }
            } finally {
               fileLock.release();
            }
         } finally {
            directoryLock.release();
         }
      }
   }

   // Keeps the newest numbered entry, returns the older ones and deletes leftovers in the background.
   private static List<File> selectStaleFiles(File[] files) {
      ArrayList<File> suffixedFiles = new ArrayList<>();
      ArrayList<File> staleFiles = new ArrayList<>();
      File newest = null;
      // Starting at -1 means the first name that parses to 0 or more becomes the newest.
      long newestVersion = -1L;

      for (File file : files) {
         String name = file.getName();
         if (name.endsWith(StringDecoder.decode(""))) {
            suffixedFiles.add(file);
         } else if (name.endsWith(StringDecoder.decode(""))) {
            deleteFileAsync(file);
         } else {
            try {
               long version = Long.parseLong(name);
               // Example: names 3, 7, 5 in that order. 3 becomes newest, then 7 replaces it and 3
               // becomes stale, then 5 is at most 7 and is stale, leaving 7 as newest.
               if (version <= newestVersion) {
                  staleFiles.add(file);
               } else if (newest == null) {
                  newest = file;
                  newestVersion = version;
               } else {
                  staleFiles.add(newest);
                  newest = file;
                  newestVersion = version;
               }
            } catch (Exception e) {
               // Names that do not parse as a long are deleted in the background and not returned.
               deleteFileAsync(file);
            }
         }
      }

      // Suffixed entries are checked after the loop, so they are compared against the final newest
      // version rather than one seen part way through.
      for (File file : suffixedFiles) {
         String name = file.getName();
         int index = name.indexOf(StringDecoder.decode(""));
         if (index == -1) {
            deleteFileAsync(file);
            continue;
         }

         String prefix = name.substring(0, index);
         long version;

         try {
            version = Long.parseLong(prefix);
         } catch (NumberFormatException e) {
            e.printStackTrace();
            // An unparsable prefix becomes -1, which is always at most newestVersion, so that
            // entry is deleted.
            version = -1L;
         }

         // Suffixed entries whose version is above the newest numbered entry are kept.
         if (version <= newestVersion) {
            deleteFileAsync(file);
         }
      }

      return staleFiles;
   }

   /**
    * Deletion runs on the executor, so callers return before these files are gone, and the result
    * of the delete is not looked at.
    */
   private static void deleteFileAsync(final File file) {
      GeckoExecutor.get().execute(new Runnable() {
         @Override
         public final void run() {
            FileUtils.delete(file);
         }
      });
   }
}
