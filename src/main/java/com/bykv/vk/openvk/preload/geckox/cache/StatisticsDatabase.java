/*
 * Stores clean statistics in a single-table SQLite database until they are uploaded. One lazily
 * created instance per process serves both writers and readers. It is built from the application
 * context, with a name that includes a directory name cached in NetworkUtils. insertStatistic adds
 * one row per clean attempt. queryAndClearStatistics turns all rows into PackageStatisticModel
 * objects and then deletes them.
 */
package com.bykv.vk.openvk.preload.geckox.cache;

import strings.StringDecoder;

import util.MessageBuilder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;
import com.bykv.vk.openvk.preload.geckox.utils.CloseableUtils;
import com.bykv.vk.openvk.preload.geckox.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class StatisticsDatabase extends SQLiteOpenHelper {
   /**
    * It is volatile so that the double-checked locking in getInstance hands other threads a fully
    * constructed helper.
    */
   private static volatile StatisticsDatabase instance;

   private StatisticsDatabase(Context context, String name) {
      // The schema version is 1 and onUpgrade is empty, so the table created in onCreate is the
      // only schema this class handles.
      super(context, name, null, 1);
   }

   public static StatisticsDatabase getInstance(Context context) {
      if (instance == null) {
         synchronized(StatisticsDatabase.class) {
            if (instance == null) {
               // Only the application context is kept, so the singleton holds no activity, and the
               // context passed on later calls is ignored.
               Context applicationContext = context.getApplicationContext();
               StringBuilder nameBuilder = new StringBuilder(StringDecoder.decode(""));
               String dirName;
               // the cached name is filled from the first source that yields one
               if (!TextUtils.isEmpty(NetworkUtils.videoDirName)) {
                  dirName = NetworkUtils.videoDirName;
               } else if (!TextUtils.isEmpty(NetworkUtils.videoDirName = NetworkUtils.readVideoDirName())) {
                  dirName = NetworkUtils.videoDirName;
               } else if (!TextUtils.isEmpty(NetworkUtils.videoDirName = NetworkUtils.loadVideoDirName())) {
                  dirName = NetworkUtils.videoDirName;
               } else {
                  dirName = NetworkUtils.resolveVideoDirName(context);
                  NetworkUtils.videoDirName = dirName;
               }

               // Once set, the instance keeps this name for the rest of the process, even if the
               // cached directory name changes later.
               instance = new StatisticsDatabase(applicationContext, nameBuilder.append(dirName).append(StringDecoder.decode("")).toString());
            }
         }
      }

      return instance;
   }

   @Override
   public void onCreate(SQLiteDatabase database) {
      // SQLiteOpenHelper calls this only when the database file has no schema yet.
      database.execSQL(StringDecoder.decode(""));
   }

   @Override
   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
   }

   /**
    * Each call builds one row. The cleanType and statsType values go in through
    * MessageBuilder.putIntAndNextKey, whose returned key then stores id, and the last put stores
    * the constant 1 for every row.
    */
   public final void insertStatistic(String accessKey, String channel, int cleanType, int statsType, long id, int errCode, String errMsg, long cleanDuration) {
      ContentValues values = new ContentValues();
      values.put(StringDecoder.decode(""), accessKey);
      values.put(StringDecoder.decode(""), channel);
      values.put(MessageBuilder.putIntAndNextKey(statsType, values, MessageBuilder.putIntAndNextKey(cleanType, values, StringDecoder.decode(""), ""), ""), id);
      values.put(StringDecoder.decode(""), errCode);
      values.put(StringDecoder.decode(""), errMsg);
      values.put(StringDecoder.decode(""), cleanDuration);
      values.put(StringDecoder.decode(""), 1);

      try {
         // getWritableDatabase opens or creates the file on first use and calls onCreate then. A
         // failed insert is logged and dropped, not thrown.
         this.getWritableDatabase().insert(StringDecoder.decode(""), null, values);
      } catch (Exception e) {
         GeckoLogger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
      }

   }

   // Reads all stored statistics and clears the table afterwards.
   public final List<StatisticModel.PackageStatisticModel> queryAndClearStatistics() {
      ArrayList<StatisticModel.PackageStatisticModel> list = new ArrayList<>();
      Cursor cursor = null;

      try {
         cursor = this.getWritableDatabase().query(StringDecoder.decode(""), null, null, null, null, null, null);
         if (cursor == null) {
            // A null cursor returns the empty list without deleting anything.
            return list;
         }

         while(cursor.moveToNext()) {
            String accessKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            String channel = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            int cleanType = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            int statsType = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            long id = (long)cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            int errCode = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            String errMsg = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            int cleanStrategy = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            long cleanDuration = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
            StatisticModel.PackageStatisticModel model = new StatisticModel.PackageStatisticModel();
            model.accessKey = accessKey;
            model.channel = channel;
            model.statsType = statsType;
            model.id = id;
            String errCodeText;
            // An error code of 0 is reported as null rather than "0", so rows for successful
            // cleans carry no error code.
            if (errCode == 0) {
               errCodeText = null;
            } else {
               errCodeText = String.valueOf(errCode);
            }

            model.errCode = errCodeText;
            model.errMsg = errMsg;
            model.cleanType = cleanType;
            model.cleanDuration = cleanDuration;
            model.cleanStrategy = cleanStrategy;
            list.add(model);
         }

         // Rows are deleted only after every row was read. If reading throws, the catch skips this
         // delete, so the rows stay for the next call, and the returned list holds the rows read
         // so far.
         this.getWritableDatabase().delete(StringDecoder.decode(""), null, null);
      } catch (Exception e) {
         GeckoLogger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
      }

      // The cursor is closed after the catch on both the normal and the exception path. The early
      // null return has no cursor to close.
      CloseableUtils.close(cursor);
      return list;
   }
}
