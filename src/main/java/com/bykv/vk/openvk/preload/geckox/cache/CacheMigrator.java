/*
 * Applies server-issued package clean configurations and reports the results. migrateComponents
 * walks each access-key directory under the root and renames the channel or version directories
 * that each channel's clean type selects, collecting a FileEntry for each. An executor task then
 * deletes the renamed paths and writes one row per deletion into StatisticsDatabase.
 * reportStatistics later drains those rows and posts them as JSON with common device fields,
 * checking the status and a code field of the reply.
 */
package com.bykv.vk.openvk.preload.geckox.cache;

import strings.StringDecoder;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.SystemClock;

import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.json.JsonHolder;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.Common;
import com.bykv.vk.openvk.preload.geckox.model.ComponentModel;
import com.bykv.vk.openvk.preload.geckox.net.Response;
import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;
import com.bykv.vk.openvk.preload.geckox.strategy.PackageStrategy;
import com.bykv.vk.openvk.preload.geckox.utils.DeviceInfo;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.geckox.utils.NetworkUtils;
import com.bykv.vk.openvk.preload.geckox.utils.GeckoExecutor;
import com.bykv.vk.openvk.preload.geckox.utils.VersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CacheMigrator {
   // Renames the files to be cleaned and deletes them in the background, recording each result.
   public static void migrateComponents(final Context context, Map<String, ComponentModel.PackageCleanConfig> cleanConfigs, File rootDir, PackageStrategy strategy) {
      // A null or empty map returns at once without scheduling any task.
      if (cleanConfigs != null) {
         if (!cleanConfigs.isEmpty()) {
            List<FileEntry> collected;
            try {
               collected = new ArrayList<>();
               Iterator<Map.Entry<String, ComponentModel.PackageCleanConfig>> configIterator = cleanConfigs.entrySet().iterator();

               while(configIterator.hasNext()) {
                  Map.Entry<String, ComponentModel.PackageCleanConfig> entry = configIterator.next();
                  String accessKey = entry.getKey();
                  File accessKeyDir = new File(rootDir, accessKey);
                  // Keys with no matching directory under the root are skipped, and so are configs
                  // whose channel list is null or empty.
                  if (accessKeyDir.isDirectory()) {
                     ComponentModel.PackageCleanConfig config = entry.getValue();
                     if (config != null && config.channels != null && !config.channels.isEmpty()) {
                        List<ComponentModel.ChannelClean> channels = config.channels;
                        // Only the first ChannelClean for a given channel name is applied, and
                        // later duplicates in the list are ignored.
                        HashSet<String> seenChannels = new HashSet<>();
                        Iterator<ComponentModel.ChannelClean> channelIterator = channels.iterator();

                        while(channelIterator.hasNext()) {
                           ComponentModel.ChannelClean channelClean = channelIterator.next();
                           String channel = channelClean.channel;
                           if (!seenChannels.contains(channel)) {
                              seenChannels.add(channel);
                              int cleanType = channelClean.cleanType;
                              List<Long> versions = channelClean.versions;
                              File channelDir = new File(accessKeyDir, channel);
                              // A clean type other than 1, 2 or 3 collects nothing for the
                              // channel, and types 1 and 2 also do nothing when versions is null.
                              if (cleanType != 1) {
                                 if (cleanType != 2) {
                                    if (cleanType == 3) {
                                       channelDir = new File(accessKeyDir, channel);
                                       File renamedDir = new File(accessKeyDir, channel + StringDecoder.decode(""));
                                       channelDir.renameTo(renamedDir);
                                       // The whole channel is recorded with version 0, whatever
                                       // renameTo returned.
                                       collected.add(new FileEntry(accessKey, channel, 3, 0L, renamedDir));
                                    }
                                 } else if (versions != null) {
                                    // removes every local version older than the first listed one
                                    List<Long> localVersions = VersionUtils.listVersions(channelDir);
                                    if (localVersions != null && !localVersions.isEmpty()) {
                                       Iterator<Long> versionIterator = localVersions.iterator();

                                       while(versionIterator.hasNext()) {
                                          Long version = versionIterator.next();
                                          // Example: with versions [5, 9] and local versions 3, 5,
                                          // 7, only 3 is older than 5 and is set aside. Entries
                                          // after the first are not consulted.
                                          if (versions.get(0) > version) {
                                             File renamedDir = new File(channelDir, version + StringDecoder.decode(""));
                                             File versionDir = new File(channelDir, String.valueOf(version));
                                             // The rename frees the numeric version name now,
                                             // while the actual delete happens later on the
                                             // executor.
                                             versionDir.renameTo(renamedDir);
                                             collected.add(new FileEntry(accessKey, channel, 2, version, renamedDir));
                                          }
                                       }
                                    }
                                 }
                              } else if (versions != null) {
                                 // removes exactly the listed local versions
                                 List<Long> localVersions = VersionUtils.listVersions(channelDir);
                                 if (localVersions != null && !localVersions.isEmpty()) {
                                    Iterator<Long> versionIterator = localVersions.iterator();

                                    while(versionIterator.hasNext()) {
                                       Long version = versionIterator.next();
                                       // Example: with versions [5, 9] and local versions 3, 5, 9,
                                       // directories 5 and 9 are set aside and 3 is kept.
                                       if (versions.contains(version)) {
                                          File renamedDir = new File(channelDir, version + StringDecoder.decode(""));
                                          File versionDir = new File(channelDir, String.valueOf(version));
                                          versionDir.renameTo(renamedDir);
                                          collected.add(new FileEntry(accessKey, channel, 1, version, renamedDir));
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            } catch (Exception e) {
               // Any exception while collecting drops the whole batch, and the method returns
               // without scheduling deletion or writing statistics.
               e.printStackTrace();
               collected = null;
            }

            if (collected == null) {
               return;
            }

            // Copied to a final local so the anonymous task can capture it.
            final List<FileEntry> pendingEntries = collected;
            GeckoExecutor.get().execute(new Runnable() {
               @Override
               public final void run() {
                  try {
                     if (pendingEntries != null) {
                        if (!pendingEntries.isEmpty()) {
                           Iterator<FileEntry> entryIterator = pendingEntries.iterator();

                           while(entryIterator.hasNext()) {
                              FileEntry fileEntry = entryIterator.next();
                              File file = fileEntry.file;
                              // The duration is the uptimeMillis difference around the single
                              // delete call, so it is in milliseconds and does not follow
                              // wall-clock changes.
                              long duration = SystemClock.uptimeMillis();
                              boolean deleted = FileUtils.delete(file);
                              duration = SystemClock.uptimeMillis() - duration;
                              if (deleted) {
                                 // A success is stored as stats type 200 with error code 0 and no
                                 // message, and a failure as 201 with error code 601.
                                 StatisticsDatabase.getInstance(context).insertStatistic(fileEntry.componentName, fileEntry.fileName, fileEntry.type, 200, fileEntry.version, 0, null, duration);
                              } else {
                                 StatisticsDatabase.getInstance(context).insertStatistic(fileEntry.componentName, fileEntry.fileName, fileEntry.type, 201, fileEntry.version, 601, StringDecoder.decode(""), duration);
                              }
                           }

                        }
                     }
                  } catch (Exception e) {
                     // An exception here ends the loop, so the entries after it are neither
                     // deleted nor recorded.
                     GeckoLogger.error(StringDecoder.decode(""), "", e);
                  }
               }
            });
         }
      }
   }

   // Uploads the stored clean statistics when reporting is enabled.
   public static void reportStatistics(DefaultExecutors config) {
      // When reporting is off, the stored rows stay in the database untouched.
      if (config.reportEnabled) {
         Common common = new Common(config.appId, config.appVersion, config.deviceId, NetworkUtils.getNetworkType(config.context), DeviceInfo.get(config.context), config.region, config.sdkVersion);
         StatisticModel model = new StatisticModel();
         model.common = common;
         // The table is emptied during this read, before the post, so a failed post does not put
         // the rows back.
         model.packages.addAll(StatisticsDatabase.getInstance(config.context).queryAndClearStatistics());
         // With no rows no request is made.
         if (!model.packages.isEmpty()) {
            String url = StringDecoder.decode("") + config.host + StringDecoder.decode("");

            try {
               String body = JsonHolder.getInstance().parser.toJson(model);
               Response response = config.network.doPost(url, body);
               // A non-200 status and a nonzero code field in the JSON body both become
               // exceptions, which the catch below only prints.
               if (response.code != 200) {
                  StringBuilder message = new StringBuilder(StringDecoder.decode("")).append(response.code).append(StringDecoder.decode("")).append(url);
                  throw new NetworkErrorException(message.toString());
               }

               if (new JSONObject(response.body).getInt(StringDecoder.decode("")) != 0) {
                  throw new RuntimeException(StringDecoder.decode(""));
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }
      }

   }

   /**
    * One path set aside by migrateComponents: componentName is the access key, fileName the
    * channel, type the clean type 1 to 3, and version the version number, or 0 for a whole
    * channel.
    */
   public static final class FileEntry {
      public String componentName;
      public String fileName;
      public File file;
      public int type;
      public long version;

      public FileEntry(String componentName, String fileName, int type, long version, File file) {
         this.componentName = componentName;
         this.fileName = fileName;
         this.type = type;
         this.version = version;
         this.file = file;
      }
   }
}
