/*
 * Manages the on-disk cache layout under one root directory and trims it. Four subdirectories
 * (video, image, template, preview) are built from rootDir and fixed names, created on first
 * request and then stored in fields, so setRootDir must be called before any path getter.
 * trimCache lists each subdirectory with its file limit from CacheDirProvider. For any group at or
 * over its limit it deletes the oldest files, sparing those that an open VideoCacheFile or a
 * registered DownloadTask still points at.
 */
package com.bykv.vk.openvk.component.video.cache.file;

import strings.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.CacheFileGroup;
import com.bykv.vk.openvk.component.video.api.cache.CacheManager;
import com.bykv.vk.openvk.component.video.api.crypto.VideoLogger;
import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;
import com.bykv.vk.openvk.component.video.cache.CacheDirProvider;
import com.bykv.vk.openvk.component.video.preload.DownloadTask;
import com.bykv.vk.openvk.component.video.preload.TaskRegistry;
import com.bykv.vk.openvk.component.video.util.FileCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CacheFileManager implements CacheManager {
   /**
    * Set only through setRootDir; the four directory paths are derived from it once and are not
    * rebuilt if it changes later.
    */
   private String rootDir;
   private String videoDir;
   private String videoDirName;
   private String templateDirName;
   private String templateDir;
   private String imageDir;
   private String imageDirName;
   private String previewDir;
   private String previewDirName;

   public CacheFileManager() {
      this.videoDirName = StringDecoder.decode("");
      this.templateDirName = StringDecoder.decode("");
      this.imageDirName = StringDecoder.decode("");
      this.previewDirName = StringDecoder.decode("");
      this.rootDir = null;
      this.videoDir = null;
      this.templateDir = null;
      this.imageDir = null;
      this.previewDir = null;
   }

   @Override
   public void setRootDir(String rootDir) {
      this.rootDir = rootDir;
   }

   @Override
   public String videoDirPath() {
      // The path is built and the directory created only on the first call; later calls return the
      // stored string without checking the disk again, and the mkdirs result is not checked.
      if (this.videoDir == null) {
         this.videoDir = this.rootDir + File.separator + this.videoDirName;
         File dir = new File(this.videoDir);
         if (!dir.exists()) {
            dir.mkdirs();
         }
      }

      return this.videoDir;
   }

   @Override
   public String imageDirPath() {
      if (this.imageDir == null) {
         this.imageDir = this.rootDir + File.separator + this.imageDirName;
         File dir = new File(this.imageDir);
         if (!dir.exists()) {
            dir.mkdirs();
         }
      }

      return this.imageDir;
   }

   @Override
   public String previewDirPath() {
      if (this.previewDir == null) {
         this.previewDir = this.rootDir + File.separator + this.previewDirName;
         File dir = new File(this.previewDir);
         if (!dir.exists()) {
            dir.mkdirs();
         }
      }

      return this.previewDir;
   }

   @Override
   public long getCachedSize(VideoCacheRequest request) {
      // An empty or null cache directory or file key yields 0 without touching the disk; otherwise
      // the size lookup is left to FileCacheUtils.
      return TextUtils.isEmpty(request.getCacheDir()) || TextUtils.isEmpty(request.getFileKey()) ? 0L : FileCacheUtils.getCachedSize(request.getCacheDir(), request.getFileKey());
   }

   @Override
   public boolean isCached(VideoCacheRequest request) {
      // Looks for a file named exactly by the key inside the cache directory, joined directly
      // rather than through FileCacheUtils; an empty directory or key reports false.
      return TextUtils.isEmpty(request.getCacheDir()) || TextUtils.isEmpty(request.getFileKey()) ? false : (new File(request.getCacheDir(), request.getFileKey())).exists();
   }

   public String templateDirPath() {
      if (this.templateDir == null) {
         this.templateDir = this.rootDir + File.separator + this.templateDirName;
         File dir = new File(this.templateDir);
         if (!dir.exists()) {
            dir.mkdirs();
         }
      }

      return this.templateDir;
   }

   /**
    * Synchronized so two trims on this manager never walk and delete in the same directories at
    * once.
    */
   @Override
   public synchronized void trimCache() {
      VideoLogger.info(StringDecoder.decode(""));
      VideoLogger.info(this.rootDir);
      List groups = this.buildGroups();
      // Trimming runs only on API level 23 and above; below that the groups are still built, which
      // creates the directories, but nothing is deleted.
      if (Build.VERSION.SDK_INT >= 23) {
         Set knownPaths = null;
         Iterator iterator = groups.iterator();

         while (iterator.hasNext()) {
            CacheFileGroup group = (CacheFileGroup)iterator.next();
            File[] files = group.getFiles();
            // A group is trimmed once it holds at least its limit; a null listing, as for an
            // unreadable directory, is skipped.
            if (files != null && files.length >= group.getLimit()) {
               if (knownPaths == null) {
                  // The protected path set is gathered at most once per trim, and only if some
                  // group needs trimming.
                  knownPaths = this.collectKnownPaths();
               }

               // Trims down to two below the limit, floored at zero: with a limit of 10 and 12
               // files, the 8 newest stay and the 4 oldest are deleted unless protected.
               int keepCount = group.getLimit() - 2;
               if (keepCount < 0) {
                  keepCount = 0;
               }

               trimOldFiles(group.getFiles(), keepCount, knownPaths);
            }
         }
      }

   }

   /**
    * Groups are added in the order video, image, template, preview; each getter also creates its
    * directory if missing before it is listed.
    */
   private List<CacheFileGroup> buildGroups() {
      ArrayList groups = new ArrayList();
      File[] files = (new File(this.videoDirPath())).listFiles();
      groups.add(new CacheFileGroup(files, CacheDirProvider.videoFileLimit()));
      files = (new File(this.imageDirPath())).listFiles();
      groups.add(new CacheFileGroup(files, CacheDirProvider.imageFileLimit()));
      files = (new File(this.templateDirPath())).listFiles();
      groups.add(new CacheFileGroup(files, CacheDirProvider.templateFileLimit()));
      files = (new File(this.previewDirPath())).listFiles();
      groups.add(new CacheFileGroup(files, CacheDirProvider.previewFileLimit()));
      return groups;
   }

   // Paths of files still used by registered cache entries; these are never deleted.
   private Set<String> collectKnownPaths() {
      // Both the getHashedFile and getPlainFile paths are added for each request, so a source is
      // protected whether it is still downloading or complete; absolute paths match the form
      // checked in trimOldFiles.
      HashSet paths = new HashSet();

      for (VideoCacheFile keyType : VideoCacheFile.registry.values()) {
         if (keyType != null && keyType.getRequest() != null) {
            VideoCacheRequest request = keyType.getRequest();
            paths.add(FileCacheUtils.getHashedFile(request.getCacheDir(), request.getFileKey()).getAbsolutePath());
            paths.add(FileCacheUtils.getPlainFile(request.getCacheDir(), request.getFileKey()).getAbsolutePath());
         }
      }

      // Requests of pending preload tasks in TaskRegistry are protected the same way.
      for (DownloadTask item : TaskRegistry.tasks.values()) {
         if (item != null && item.getRequest() != null) {
            VideoCacheRequest request = item.getRequest();
            paths.add(FileCacheUtils.getHashedFile(request.getCacheDir(), request.getFileKey()).getAbsolutePath());
            paths.add(FileCacheUtils.getPlainFile(request.getCacheDir(), request.getFileKey()).getAbsolutePath());
         }
      }

      return paths;
   }

   // Keeps the newest keepCount files and deletes the older ones that are not in knownPaths.
   private static void trimOldFiles(File[] files, int keepCount, Set<String> knownPaths) {
      if (keepCount >= 0) {
         try {
            if (files != null && files.length > keepCount) {
               // Arrays.asList wraps the array, so the sort reorders the caller's array in place.
               List sorted = Arrays.asList(files);
               Collections.sort(sorted, new Comparator() {
                  public int compareByModified(File first, File second) {
                     // Compares second against first, so the list sorts newest modification time
                     // first and indexes from keepCount onward hold the oldest files. For example,
                     // times 300, 100, 200 sort to 300, 200, 100, and with keepCount 1 the files
                     // at 200 and 100 are candidates.
                     long diff = second.lastModified() - first.lastModified();
                     if (diff == 0L) {
                        return 0;
                     } else {
                        return diff < 0L ? -1 : 1;
                     }
                  }

                  @Override
                  public int compare(Object first, Object second) {
                     return this.compareByModified((File)first, (File)second);
                  }
               });

               for(int index = keepCount; index < sorted.size(); ++index) {
                  File file = (File)sorted.get(index);
                  // A file is deleted only when the protected set is present and does not contain
                  // its absolute path; the delete result is not checked.
                  if (knownPaths != null && !knownPaths.contains(file.getAbsolutePath())) {
                     ((File)sorted.get(index)).delete();
                  }
               }
            }
         } catch (Throwable e) {
            // Any failure while sorting or deleting is printed and ends this group's trim, while
            // trimCache goes on to the remaining groups.
            e.printStackTrace();
         }

      }
   }
}
