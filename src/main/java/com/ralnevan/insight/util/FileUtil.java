/*
 * Reads, writes, zips and deletes files for crash reporting, and assembles crash reports from a
 * crash directory. loadCrashReport builds a CrashEntity from a fixed-name text file through
 * buildReportEntity, merges numbered JSON part files into it and fills in its header;
 * buildCrashReport then wraps that entity in a ReportInfo whose upload URL depends on the crash
 * type. Text readers funnel into readTextFrom, line readers into readLinesAsArray, and the zip
 * helpers recurse through addFileToZip. A lock file marks native crash state: markNativeCrash
 * locks it through NativeImpl and isNativeCrashPending probes it.
 */
package com.ralnevan.insight.util;

import dataclass.DataClassHelper;

import strings.StringDecoder;

import util.MessageBuilder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Logger;
import com.ralnevan.insight.crash.DefaultCrashSink;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportInfo;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.upload.CrashUploadMeta;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUtil {
   /**
    * Parses a crash text file into a CrashEntity holding four entries: a message, the first and
    * fourth header lines, and the flag itself. Header lines are those before any marker; text
    * after the first marker becomes the message, otherwise the message is built from the third or
    * else the second header line plus a suffix chosen by flag. A missing file and an empty file
    * both give the same flag-selected message, with both header entries null.
    */
   public static CrashEntity buildReportEntity(File file, boolean flag) {
      CrashEntity entity = new CrashEntity();
      String message = "";
      String fourthLine;
      String firstLine;
      if (file.exists()) {
         String content = null;

         try {
            // An IOException is swallowed and leaves content null, which sends control to the
            // empty-content branch below.
            content = readTextFromPath(file.getAbsolutePath(), "\n");
         } catch (IOException e) {
         }

         if (!TextUtils.isEmpty(content)) {
            String[] lines = content.split("\n");
            ArrayList<String> headerLines = new ArrayList<>();
            StringBuilder firstSection = new StringBuilder();
            StringBuilder secondSection = new StringBuilder();
            boolean inFirstSection = false;
            boolean inSecondSection = false;

            // Lines before any marker are header lines; after a marker they belong to the latest section.
            for (String line : lines) {
               // Once a section's flag is set, its marker test is skipped, so a repeated marker
               // line is stored as content of the current section. After the second marker is
               // seen, every later line goes to the second section.
               if (!inFirstSection && line.startsWith(StringDecoder.decode(""))) {
                  inFirstSection = true;
               } else if (!inSecondSection && line.startsWith(StringDecoder.decode(""))) {
                  inSecondSection = true;
               } else if (inSecondSection) {
                  secondSection.append(line);
                  secondSection.append("\n");
               } else if (inFirstSection) {
                  firstSection.append(line);
                  firstSection.append("\n");
               } else {
                  headerLines.add(line);
               }
            }

            String headerFirst;
            // Header lines are taken by position, indexes 0 to 3. With only two header lines, for
            // example, thirdLine and fourthLine stay null, so the message is built from
            // secondLine.
            if (headerLines.size() >= 1) {
               headerFirst = headerLines.get(0);
            } else {
               headerFirst = null;
            }

            String secondLine;
            if (headerLines.size() >= 2) {
               secondLine = headerLines.get(1);
            } else {
               secondLine = null;
            }

            String thirdLine;
            if (headerLines.size() >= 3) {
               thirdLine = headerLines.get(2);
            } else {
               thirdLine = null;
            }

            if (headerLines.size() >= 4) {
               fourthLine = headerLines.get(3);
            } else {
               fourthLine = null;
            }

            // The first section counts only if it collected at least one line. A marker with
            // nothing after it falls back to the message built from the header.
            if (inFirstSection && firstSection.length() > 0) {
               message = firstSection.toString();
            } else {
               StringBuilder builder;
               String suffix;
               if (thirdLine != null) {
                  builder = DataClassHelper.builderOf(thirdLine);
                  builder.append(StringDecoder.decode(""));
                  if (!flag) {
                     suffix = StringDecoder.decode("");
                  } else {
                     suffix = StringDecoder.decode("");
                  }

                  builder.append(suffix);
                  message = builder.toString();
               } else if (secondLine != null) {
                  builder = DataClassHelper.builderOf(secondLine);
                  builder.append(StringDecoder.decode(""));
                  if (!flag) {
                     suffix = StringDecoder.decode("");
                  } else {
                     suffix = StringDecoder.decode("");
                  }

                  builder.append(suffix);
                  message = builder.toString();
               } else if (flag) {
                  message = StringDecoder.decode("");
               } else {
                  message = StringDecoder.decode("");
               }
            }

            // The second section is appended after a separator, whichever way the message was
            // derived.
            if (inSecondSection && secondSection.length() > 0) {
               StringBuilder builder = DataClassHelper.builderOf(message);
               builder.append(StringDecoder.decode(""));
               builder.append((Object) secondSection);
               message = builder.toString();
            }

            firstLine = headerFirst;
         } else {
            if (flag) {
               message = StringDecoder.decode("");
            } else {
               message = StringDecoder.decode("");
            }

            firstLine = null;
            fourthLine = null;
         }
      } else {
         if (flag) {
            message = StringDecoder.decode("");
         } else {
            message = StringDecoder.decode("");
         }

         firstLine = null;
         fourthLine = null;
      }

      // All four entries are written in every path, including null header lines when the file is
      // missing or empty.
      entity.put(StringDecoder.decode(""), (Object) message);
      entity.put(StringDecoder.decode(""), (Object) firstLine);
      entity.put(StringDecoder.decode(""), (Object) fourthLine);
      entity.put(StringDecoder.decode(""), Boolean.valueOf(flag));
      return entity;
   }

   /**
    * Writes a file or a directory tree into the open zip under entryName. A directory gets its own
    * entry, and then each child is added under the directory prefix joined with the child's name.
    * A directory whose listFiles returns null adds nothing. A file is copied in 4096-byte chunks,
    * and its stream is closed in finally even when a write fails. Null or missing files are
    * skipped without error.
    */
   private static void addFileToZip(ZipOutputStream zip, File file, String entryName) throws IOException {
      if (file != null && file.exists()) {
         int index = 0;
         if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
               return;
            }

            zip.putNextEntry(new ZipEntry(MessageBuilder.appendText("", DataClassHelper.builderOf(entryName))));
            String prefix;
            // An empty entryName marks the root call from zipToPath, so the root's children are
            // stored under their bare names.
            if (entryName.length() == 0) {
               prefix = "";
            } else {
               prefix = MessageBuilder.appendText("", DataClassHelper.builderOf(entryName));
            }

            int count = children.length;

            while (index < count) {
               addFileToZip(zip, children[index], DataClassHelper.builderOf(prefix).append(children[index].getName()).toString());
               ++index;
            }

            return;
         }

         zip.putNextEntry(new ZipEntry(entryName));
         FileInputStream input = null;

         try {
            input = new FileInputStream(file);
            byte[] buffer = new byte[4096];

            while (true) {
               int read = input.read(buffer);
               if (-1 == read) {
                  break;
               }

               zip.write(buffer, 0, read);
            }
         } finally {
            IoUtils.closeQuietly(input);
         }
      }

   }

   /**
    * The suffix is the text after the last occurrence of character code 95 in the file name. With
    * no such character, lastIndexOf returns -1 and the +1 keeps the whole name.
    */
   public static ReportInfo buildCrashReport(File file, CrashType type) {
      CrashEntity entity = loadCrashReport(file);
      String name = file.getName();
      String suffix = name.substring(name.lastIndexOf(95) + 1);
      JSONObject header = entity.toJson().optJSONObject(StringDecoder.decode(""));
      // The header field is filled in only when it is absent. Its value joins the app id, the name
      // suffix and the LAUNCH constant. Failures are printed and the report is still built.
      if (header.optString(StringDecoder.decode(""), (String) null) == null) {
         try {
            header.put(StringDecoder.decode(""),
                  StringDecoder.decode("") + ApmConfig.getParams().getAppId() + StringDecoder.decode("") + suffix
                        + StringDecoder.decode("") + CrashType.LAUNCH);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      ReportInfo report = new ReportInfo();
      String url;
      // LAUNCH crashes go to the launch URL, and every other type goes to the crash URL.
      if (type == CrashType.LAUNCH) {
         url = CrashUploadMeta.getLaunchUrl();
      } else {
         url = CrashUploadMeta.getCrashUrl();
      }

      report.setUrl(url);
      report.setJson(entity.toJson());
      report.setEncrypt(CrashUploadMeta.isEncrypt());
      return report;
   }

   /**
    * An offset of -1 means nothing is skipped, so the whole file is read.
    */
   public static String readText(File file, String separator) throws IOException {
      return readTextFrom(file, separator, -1L);
   }

   /**
    * Joins the file's lines with separator, or with nothing when separator is null. The separator
    * is added only once the builder is non-empty, so leading empty lines add nothing: lines "",
    * "a" give "a". A positive offset skips that many characters and then discards the rest of the
    * partial line, so reading resumes at the next full line. An empty file gives "".
    */
   public static String readTextFrom(File file, String separator, long offset) throws IOException {
      StringBuilder builder = new StringBuilder();
      BufferedReader reader = null;

      try {
         reader = new BufferedReader(new FileReader(file));
         if (offset > 0L) {
            reader.skip(offset);
            reader.readLine();
         }

         while (true) {
            String line = reader.readLine();
            if (line == null) {
               return builder.toString();
            }

            if (builder.length() != 0 && separator != null) {
               builder.append(separator);
            }

            builder.append(line);
         }
      } finally {
         IoUtils.closeQuietly(reader);
      }
   }

   /**
    * Creates dir when needed and writes a four-field JSON object: url, body, path (empty when
    * null) and the encrypt flag, matching the string, object, string and boolean that
    * parseReportSummary reads back. A JSONException is printed, not thrown, and the path is
    * returned even if nothing was written.
    */
   public static String writeJsonFile(File dir, String fileName, String url, JSONObject body, String path, boolean encrypt) {
      if (!dir.exists()) {
         dir.mkdirs();
      }

      File file = new File(dir, fileName);
      JSONObject json = new JSONObject();

      try {
         json.put(StringDecoder.decode(""), url);
         json.put(StringDecoder.decode(""), body);
         json.put(StringDecoder.decode(""), path == null ? "" : path);
         json.put(StringDecoder.decode(""), encrypt);
         writeJsonObject(file, json, false);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return file.getAbsolutePath();
   }

   public static String writeJsonFileDefault(File dir, String fileName, String url, JSONObject body, boolean encrypt) {
      return writeJsonFile(dir, fileName, url, body, (String) null, encrypt);
   }

   /**
    * A null or empty path returns null without touching the disk.
    */
   public static String readTextFromPath(String path, String separator) throws IOException {
      return TextUtils.isEmpty(path) ? null : readText(new File(path), separator);
   }

   /**
    * Each line becomes one array element. The offset behaves as in readTextFrom: skip characters,
    * then drop the partial line.
    */
   public static JSONArray readLinesAsArray(@NonNull File file, long offset) throws IOException {
      JSONArray array = new JSONArray();
      BufferedReader reader = null;

      JSONArray result;
      try {
         reader = new BufferedReader(new FileReader(file));
         if (offset > 0L) {
            reader.skip(offset);
            reader.readLine();
         }

         while (true) {
            String line = reader.readLine();
            if (line == null) {
               break;
            }

            array.put(line);
         }

         result = array;
      } finally {
         IoUtils.closeQuietly(reader);
      }

      return result;
   }

   /**
    * Creates the target's parent directories and copies in 8192-byte chunks until read returns
    * zero or less. Errors are printed and swallowed, so a partly written target can remain. A null
    * source or target does nothing.
    */
   public static void copyFile(File source, File target) {
      if (source != null && target != null) {
         FileInputStream input = null;
         FileOutputStream output = null;

         try {
            try {
               target.getParentFile().mkdirs();
               input = new FileInputStream(source);
               output = new FileOutputStream(target);
               byte[] buffer = new byte[8192];

               while (true) {
                  int read = input.read(buffer);
                  if (read <= 0) {
                     break;
                  }

                  output.write(buffer, 0, read);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         } finally {
            IoUtils.closeQuietly(input);
            IoUtils.closeQuietly(output);
         }

      }
   }

   /**
    * Null or empty text writes nothing and creates no file. Bytes use the platform default charset
    * from String.getBytes, and append chooses between extending and replacing the file.
    */
   public static void writeText(@NonNull File file, @NonNull String text, boolean append) throws IOException {
      if (!TextUtils.isEmpty(text)) {
         file.getParentFile().mkdirs();
         FileOutputStream output = null;

         try {
            output = new FileOutputStream(file, append);
            output.write(text.getBytes());
            output.flush();
         } finally {
            IoUtils.closeQuietly(output);
         }

      }
   }

   /**
    * Null or empty values write nothing. Otherwise the file is replaced with the stored
    * properties, and an IOException is logged rather than thrown.
    */
   @Nullable
   public static void writeProperties(File file, Map<String, String> values) {
      if (values != null && !values.isEmpty()) {
         FileOutputStream output = null;

         try {
            try {
               Properties properties = new Properties();
               output = new FileOutputStream(file);

               for (Map.Entry<String, String> entry : values.entrySet()) {
                  properties.setProperty(entry.getKey(), entry.getValue());
               }

               properties.store(output, StringDecoder.decode(""));
               return;
            } catch (IOException e) {
               ExceptionUtils.logError(e);
            }
         } finally {
            IoUtils.closeQuietly(output);
         }

      }
   }

   /**
    * Creates parent directories and replaces the file with the array's JSON text. Any failure is
    * dropped silently.
    */
   public static void writeJsonArray(@NonNull File file, @NonNull JSONArray array, boolean append) {
      if (array != null) {
         file.getParentFile().mkdirs();
         BufferedWriter writer = null;

         try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(array.toString());
         } catch (Throwable e) {
         } finally {
            IoUtils.closeQuietly(writer);
         }

      }
   }

   /**
    * Same as writeJsonArray, for a JSON object.
    */
   public static void writeJsonObject(@NonNull File file, @NonNull JSONObject object, boolean append) {
      if (object != null) {
         file.getParentFile().mkdirs();
         BufferedWriter writer = null;

         try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(object.toString());
         } catch (Throwable e) {
         } finally {
            IoUtils.closeQuietly(writer);
         }

      }
   }

   /**
    * Opens a zip over output, writes a fixed-name entry before any file, then adds each argument
    * through addFilesToZip. Closing the zip in finally also closes the caller's output stream.
    */
   public static void zipFiles(OutputStream output, File... files) throws IOException {
      ZipOutputStream zip = null;

      try {
         zip = new ZipOutputStream(output);
         zip.putNextEntry(new ZipEntry(StringDecoder.decode("")));

         for (File file : files) {
            addFilesToZip(zip, file);
         }
      } finally {
         IoUtils.closeQuietly(zip);
      }

   }

   /**
    * Creates the zip's parent directories and passes source with an empty entry name, so
    * addFileToZip treats it as the archive root.
    */
   private static void zipToPath(String zipPath, File source) throws IOException {
      ZipOutputStream zip = null;

      try {
         (new File(zipPath)).getParentFile().mkdirs();
         zip = new ZipOutputStream(new FileOutputStream(zipPath));
         addFileToZip(zip, source, "");
      } finally {
         IoUtils.closeQuietly(zip);
      }

   }

   /**
    * A directory contributes each of its children under the child's own name, so the directory
    * itself gets no entry. A single file is stored under its name.
    */
   private static void addFilesToZip(ZipOutputStream zip, File file) throws IOException {
      if (file != null && file.exists()) {
         File[] files;
         if (file.isDirectory()) {
            files = file.listFiles();
         } else {
            files = new File[]{file};
         }

         if (files == null) {
            return;
         }

         for (int i = 0; i < files.length; ++i) {
            File child = files[i];
            addFileToZip(zip, child, child.getName());
         }

      }
   }

   /**
    * A missing file counts as success, and a non-writable top-level file returns false without any
    * attempt. Child files are deleted only if writable, and subdirectories recurse. The directory
    * delete is still tried after child failures, and the result is the AND of every step, so one
    * failed child gives false even if the others were removed.
    */
   public static boolean deleteRecursively(@NonNull File file) {
      if (!file.exists()) {
         return true;
      } else if (!file.canWrite()) {
         return false;
      } else {
         boolean success = true;
         if (file.isFile()) {
            success = file.delete();
         } else if (file.isDirectory()) {
            File[] children = file.listFiles();

            for (int i = 0; children != null && i < children.length; ++i) {
               boolean deleted;
               if (children[i].isFile()) {
                  if (children[i].canWrite()) {
                     deleted = children[i].delete();
                  } else {
                     deleted = false;
                  }
               } else {
                  deleted = deleteRecursively(children[i]);
               }

               success &= deleted;
            }

            success &= file.delete();
         }

         return success;
      }
   }

   /**
    * An empty or null path returns false instead of deleting anything.
    */
   public static boolean deletePath(String path) {
      return TextUtils.isEmpty(path) ? false : deleteRecursively(new File(path));
   }

   public static boolean isEmptyArray(JSONArray array) {
      return array == null || array.length() == 0;
   }

   /**
    * Returns null for an empty or null path; otherwise every line of the file, with no offset.
    */
   public static JSONArray readFileLines(String path) throws IOException {
      return TextUtils.isEmpty(path) ? null : readLinesAsArray(new File(path), -1L);
   }

   /**
    * String.split drops trailing empty strings, so "a,b,," split on "," gives ["a","b"]. A null
    * text or regex gives an empty array.
    */
   public static JSONArray splitToArray(String text, String regex) {
      JSONArray array = new JSONArray();
      if (text != null && regex != null) {
         String[] parts = text.split(regex);

         for (String part : parts) {
            array.put(part);
         }
      }

      return array;
   }

   /**
    * Writes the object like writeJsonObject, but on failure records the error text into the
    * caller's object, mutating it, and logs the error. The file may be left empty or partial.
    */
   public static void writeJsonWithError(@NonNull File file, @NonNull JSONObject object, boolean append) {
      if (object != null) {
         file.getParentFile().mkdirs();
         BufferedWriter writer = null;

         try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(object.toString());
         } catch (Throwable e) {
            try {
               object.put(StringDecoder.decode(""), e.toString());
               CrashEntity.putFilter(object, StringDecoder.decode(""), StringDecoder.decode(""), e.getLocalizedMessage());
            } catch (JSONException ignored) {
            }

            Logger.getInstance().logError(StringDecoder.decode(""), e);
         } finally {
            IoUtils.closeQuietly(writer);
         }
      }
   }

   /**
    * File.list returns null for a non-directory or an I/O error, so those cases count as empty
    * here.
    */
   public static boolean isDirectoryEmpty(File dir) {
      String[] names = dir.list();
      return names == null || names.length == 0;
   }

   /**
    * Both helpers read the whole text with newline separators. The path form returns null for an
    * empty path.
    */
   public static String readFileText(File file) throws IOException {
      return readText(file, "\n");
   }

   public static String readPathText(String path) throws IOException {
      return readTextFromPath(path, "\n");
   }

   /**
    * The source path comes first here, while zipToPath takes the zip path first.
    */
   public static void zipDirectory(String sourcePath, String zipPath) throws IOException {
      zipToPath(zipPath, new File(sourcePath));
   }

   /**
    * Builds the base entity from a fixed-name text file in dir, setting the flag when the
    * directory name contains a fixed substring. Numbered JSON part files are then merged in, and
    * an entry records whether any merged. If the entity has no header, a default header built from
    * a long field (0 when absent) is set; otherwise JsonMerger combines the existing header with
    * the default.
    */
   public static CrashEntity loadCrashReport(File dir) {
      CrashEntity entity = buildReportEntity(new File(dir, StringDecoder.decode("")), dir.getName().contains(StringDecoder.decode("")));
      boolean merged = false;

      // The loop bound is read on every pass, so a bound of zero or less means no part file is
      // checked. Parts that are missing, unreadable or not valid JSON are skipped.
      for (int i = 0; i < DefaultCrashSink.getCrashVersion(); ++i) {
         File part = PathUtils.getFile(dir, StringDecoder.decode("") + i);
         if (part.exists()) {
            try {
               String text = readPathText(part.getAbsolutePath());
               entity.merge(new JSONObject(text));
               merged = true;
            } catch (Throwable e) {
            }
         }
      }

      String key = StringDecoder.decode("");
      String value;
      if (merged) {
         value = StringDecoder.decode("");
      } else {
         value = StringDecoder.decode("");
      }

      entity.put(key, value);
      JSONObject header = entity.toJson().optJSONObject(StringDecoder.decode(""));
      JSONObject defaultHeader = Header.create(ApmConfig.getContext(), entity.toJson().optLong(StringDecoder.decode(""), 0L)).toJson();
      if (header == null) {
         entity.setHeader(defaultHeader);
      } else {
         JsonMerger.merge(header, defaultHeader);
      }

      return entity;
   }

   /**
    * Returns null for an empty path, a missing file or any parse failure. Otherwise it fills url,
    * JSON body, file path and the encrypt flag, with encrypt false when absent.
    */
   public static ReportInfo parseReportSummary(String path) {
      ReportInfo result;
      try {
         String text = readPathText(path);
         if (text == null) {
            return null;
         }

         JSONObject json = new JSONObject(text);
         ReportInfo report = new ReportInfo();
         report.setUrl(json.optString(StringDecoder.decode("")));
         report.setJson(json.optJSONObject(StringDecoder.decode("")));
         report.setFilePath(json.optString(StringDecoder.decode("")));
         report.setEncrypt(json.optBoolean(StringDecoder.decode(""), false));
         result = report;
      } catch (Throwable e) {
         return null;
      }

      return result;
   }

   /**
    * Reads id, name, tag and an optional string array. Items are set only when the array is
    * present. IO and JSON errors are printed and return null.
    */
   public static ReportInfo parseReportDetail(String path) {
      ReportInfo result;
      try {
         JSONObject json = new JSONObject(readPathText(path));
         ReportInfo report = new ReportInfo();
         report.setId(json.optString(StringDecoder.decode("")));
         report.setName(json.optString(StringDecoder.decode("")));
         report.setTag(json.optString(StringDecoder.decode("")));
         ArrayList<String> items = new ArrayList<>();
         JSONArray array = json.optJSONArray(StringDecoder.decode(""));
         if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
               items.add(array.getString(i));
            }

            report.setItems(items);
         }

         result = report;
      } catch (IOException | JSONException e) {
         e.printStackTrace();
         return null;
      }

      return result;
   }

   /**
    * Loads the file as Properties and copies every string-named property into a new HashMap. An
    * IOException, including a missing file, is logged and gives null.
    */
   @Nullable
   public static Map<String, String> readProperties(File file) {
      FileInputStream input = null;

      try {
         Properties properties = new Properties();
         input = new FileInputStream(file);
         properties.load(input);
         Set<String> names = properties.stringPropertyNames();
         HashMap<String, String> values = new HashMap<>();

         for (String name : names) {
            values.put(name, properties.getProperty(name));
         }

         return values;
      } catch (IOException e) {
         ExceptionUtils.logError(e);
      } finally {
         IoUtils.closeQuietly(input);
      }

      return null;
   }

   /**
    * Creates the lock file (a no-op if it exists) and takes a lock on it through NativeImpl. The
    * value returned by tryLock is dropped, so nothing in this class unlocks it. Failures are
    * logged, not thrown.
    */
   public static void markNativeCrash(File dir) {
      File lockFile = new File(dir, StringDecoder.decode(""));

      try {
         lockFile.createNewFile();
         NativeImpl.tryLock(lockFile.getAbsolutePath());
      } catch (Throwable e) {
         Logger.getInstance().logError(StringDecoder.decode(""), e);
      }

   }

   /**
    * Accepts the lock file itself or a directory holding it, and returns false when the file is
    * missing. A positive tryLock result means this call got the lock, so it is released and
    * nothing is pending. A negative result means pending. A zero result or an exception gives
    * false.
    */
   public static boolean isNativeCrashPending(File file) {
      if (!file.isFile()) {
         file = new File(file, StringDecoder.decode(""));
      }

      if (!file.exists()) {
         return false;
      } else {
         try {
            // A positive result means the lock was acquired here, so it is released again.
            int result = NativeImpl.tryLock(file.getAbsolutePath());
            if (result > 0) {
               NativeImpl.unlock(result);
               return false;
            }

            if (result < 0) {
               return true;
            }
         } catch (Throwable e) {
            Logger.getInstance().logError(StringDecoder.decode(""), e);
         }

         return false;
      }
   }
}
