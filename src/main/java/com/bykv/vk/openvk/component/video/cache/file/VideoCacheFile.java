/*
 * Serves one cached media resource to the Android media player as a MediaDataSource while
 * downloading it in the background. The constructor registers the instance in the static registry
 * by file key and opens the complete file if it exists, else the temp file. When the file is
 * incomplete, it resumes an OkHttp download from the temp file's current length. The download
 * callback writes into the shared RandomAccessFile under lock, sets contentLength, and renames the
 * temp file to the complete file once all bytes have arrived. getSize and readAt poll under the
 * same lock until a length or data appears, and close unregisters the instance and ends waiting
 * reads.
 */
package com.bykv.vk.openvk.component.video.cache.file;

import strings.StringDecoder;

import android.content.Context;
import android.media.MediaDataSource;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.api.crypto.VideoLogger;
import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;
import com.bykv.vk.openvk.component.video.util.FileCacheUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoCacheFile extends MediaDataSource {
   // The data sources open now, by file key: trimCache keeps their files.
   public static final ConcurrentHashMap<String, VideoCacheFile> registry = new ConcurrentHashMap<>();
   // -2147483648L until the response has reported the length.
   private volatile long contentLength;
   private final VideoCacheRequest request;
   /**
    * Guards randomFile and the file swap in commitTempFile; readers and the download writer both
    * hold it around seeks, reads and writes.
    */
   private final Object lock;
   private File tempFile;
   /**
    * Bytes already in the temp file when the download starts; used as the resume point and the
    * base of the write offset.
    */
   private long cachedLength;
   private File completeFile;
   /**
    * Value given to contentLength when the download fails or the response is unusable; it stays -1
    * in this code, which also ends getSize's wait.
    */
   private volatile long fallbackLength;
   /**
    * Set by close; stops readAt's loop.
    */
   private volatile boolean finished;
   /**
    * True while the response is successful; the final rename happens only if it is still true when
    * the stream ends.
    */
   private volatile boolean downloadActive;
   private RandomAccessFile randomFile;

   public VideoCacheFile(Context context, VideoCacheRequest request) {
      this.contentLength = -2147483648L;
      this.lock = new Object();
      this.cachedLength = 0L;
      this.fallbackLength = -1L;
      this.finished = false;
      this.downloadActive = false;
      this.randomFile = null;
      this.request = request;

      try {
         // Registered before the files are opened, so trimCache spares this key's files even if
         // opening fails below.
         registry.put(request.getFileKey(), this);
         this.tempFile = FileCacheUtils.getHashedFile(request.getCacheDir(), request.getFileKey());
         this.completeFile = FileCacheUtils.getPlainFile(request.getCacheDir(), request.getFileKey());
         // A finished file is read directly and no download starts; otherwise the temp file is
         // opened and the download resumes from its current length.
         if (this.fileExists()) {
            this.randomFile = new RandomAccessFile(this.completeFile, StringDecoder.decode(""));
         } else {
            this.randomFile = new RandomAccessFile(this.tempFile, StringDecoder.decode(""));
         }

         if (!this.fileExists()) {
            this.cachedLength = this.tempFile.length();
            this.startDownload();
         }
      } catch (Throwable e) {
         // A failure here is only logged, so randomFile stays null if opening failed and no
         // download runs.
         VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), request.getUrl(), StringDecoder.decode(""));
      }

   }

   public VideoCacheRequest getRequest() {
      return this.request;
   }

   private boolean fileExists() {
      return this.completeFile.exists();
   }

   private long getCurrentLength() {
      // Returns the length of whichever file is live: the complete file once the rename has
      // happened, else the growing temp file. readAt uses this as the limit of readable bytes.
      return this.fileExists() ? this.completeFile.length() : this.tempFile.length();
   }

   private void commitTempFile() throws IOException {
      synchronized(this.lock) {
         // If the complete file already exists, nothing is renamed and only a log line is written.
         if (this.fileExists()) {
            VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), this.request.getUrl(), this.request.getFileKey());
         } else {
            try {
               boolean renamed = this.tempFile.renameTo(this.completeFile);
               if (!renamed) {
                  throw new IOException(StringDecoder.decode("") + this.tempFile + StringDecoder.decode("") + this.completeFile + StringDecoder.decode(""));
               }

               // The old handle still points at the renamed file, so it is closed and a new one is
               // opened on the complete file, all under the lock so readAt never seeks on a handle
               // mid-swap.
               if (this.randomFile != null) {
                  this.randomFile.close();
               }

               this.randomFile = new RandomAccessFile(this.completeFile, StringDecoder.decode(""));
               VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), this.request.getFileKey(), this.request.getUrl());
            } catch (Throwable e) {
               e.printStackTrace();
               VideoLogger.info(StringDecoder.decode(""), e.getMessage());
            }
         }
      }
   }

   @Override
   public long getSize() throws IOException {
      // When the complete file exists, its length is the answer with no waiting.
      if (this.fileExists()) {
         this.contentLength = this.completeFile.length();
      } else {
         int waited = 0;
         synchronized(this.lock) {
            // Waits until the download callback replaces the sentinel with a real length, or with
            // -1 on failure.
            while(this.contentLength == -2147483648L) {
               try {
                  VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                  // The counter grows by 15 per pass while each wait is 5 ms; once it passes
                  // 20000, after 1334 passes, the size is reported as -1.
                  waited += 15;
                  this.lock.wait(5L);
               } catch (InterruptedException e) {
                  e.printStackTrace();
                  // Interruption is turned into an IOException for the player.
                  throw new IOException(StringDecoder.decode(""));
               }

               if (waited > 20000) {
                  return -1L;
               }
            }
         }
      }

      VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), this.contentLength);
      return this.contentLength;
   }

   public void startDownload() {
      // Starts from the app's shared client when one is configured, so its settings are kept, then
      // applies this request's three timeouts in milliseconds.
      OkHttpClient.Builder builder = AppConfigProvider.getHttpClient() != null ? AppConfigProvider.getHttpClient().newBuilder() : new OkHttpClient.Builder();
      long connectTimeout = this.request.getConnectTimeout();
      TimeUnit unit = TimeUnit.MILLISECONDS;
      builder.connectTimeout(connectTimeout, unit).readTimeout(this.request.getReadTimeout(), unit).writeTimeout(this.request.getWriteTimeout(), unit);
      OkHttpClient client = builder.build();
      VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), this.cachedLength, StringDecoder.decode(""), this.request.getFileKey());
      // One request header embeds cachedLength, and the body is treated as the bytes after that
      // point: its length is added to cachedLength and writing starts at that offset. The call is
      // asynchronous, so the constructor returns at once.
      client.newCall((new Request.Builder()).header(StringDecoder.decode(""), StringDecoder.decode("") + this.cachedLength + StringDecoder.decode("")).url(this.request.getUrl()).get().build()).enqueue(new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {
            // Setting contentLength to -1 releases any getSize waiter.
            VideoCacheFile.this.downloadActive = false;
            VideoCacheFile.this.contentLength = -1L;
         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            if (response == null) {
               VideoCacheFile.this.downloadActive = false;
               VideoCacheFile.this.contentLength = VideoCacheFile.this.fallbackLength;
            } else {
               InputStream stream = null;
               ResponseBody body = null;

               try {
                  VideoCacheFile.this.downloadActive = response.isSuccessful();
                  if (!VideoCacheFile.this.downloadActive) {
                     VideoCacheFile.this.downloadActive = false;
                     VideoCacheFile.this.contentLength = VideoCacheFile.this.fallbackLength;
                     return;
                  }

                  body = response.body();
                  if (VideoCacheFile.this.downloadActive && body != null) {
                     // The total length is what is on disk plus what the body will send: 1000
                     // cached bytes and a 4000-byte body give 5000.
                     VideoCacheFile.this.contentLength = body.contentLength() + VideoCacheFile.this.cachedLength;
                     stream = body.byteStream();
                  }

                  // With no body stream the method returns, and the finally block still closes the
                  // response.
                  if (stream == null) {
                     return;
                  }

                  byte[] buffer = new byte[8192];
                  int buffered = 0;
                  // Writes go at absolute file offsets, starting right after the resumed bytes.
                  long writeOffset = VideoCacheFile.this.cachedLength;
                  long received = 0L;

                  while(true) {
                     // Each read fills only the rest of the buffer, so buffered never exceeds
                     // 8192.
                     int read = stream.read(buffer, buffered, buffer.length - buffered);
                     if (read == -1) {
                        // Bytes left unflushed at the end of the stream are written here, still
                        // under the lock.
                        if (buffered > 0) {
                           synchronized(VideoCacheFile.this.lock) {
                              FileCacheUtils.writeToFile(VideoCacheFile.this.randomFile, buffer, Long.valueOf(writeOffset).intValue(), buffered, VideoCacheFile.this.request.getFileKey());
                           }
                        }
                        VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), VideoCacheFile.this.cachedLength, StringDecoder.decode(""), VideoCacheFile.this.contentLength, StringDecoder.decode(""), received, StringDecoder.decode(""), received == VideoCacheFile.this.contentLength - VideoCacheFile.this.cachedLength, StringDecoder.decode(""), VideoCacheFile.this.request.getUrl());
                        return;
                     }

                     buffered += read;
                     received += (long)read;
                     // Flush on every full buffer and on the last chunk of the response.
                     boolean shouldFlush = received % 8192L == 0L || received == VideoCacheFile.this.contentLength - VideoCacheFile.this.cachedLength;
                     VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), shouldFlush, StringDecoder.decode(""), buffered, StringDecoder.decode(""), VideoCacheFile.this.contentLength, StringDecoder.decode(""), received, StringDecoder.decode(""), VideoCacheFile.this.cachedLength, StringDecoder.decode(""), VideoCacheFile.this.request.getFileKey(), StringDecoder.decode(""), VideoCacheFile.this.request.getUrl());
                     // With cachedLength 0 and contentLength 20000, flushes happen at 8192, 16384
                     // and 20000 received bytes, writing at offsets 0, 8192 and 16384.
                     if (shouldFlush) {
                        synchronized(VideoCacheFile.this.lock) {
                           // Written under the lock so a reader's seek and read do not interleave
                           // with a write.
                           FileCacheUtils.writeToFile(VideoCacheFile.this.randomFile, buffer, Long.valueOf(writeOffset).intValue(), buffered, VideoCacheFile.this.request.getFileKey());
                           writeOffset += (long)buffered;
                           buffered = 0;
                        }
                     }
                  }
               } catch (Throwable e) {
                  // Any error while streaming marks the download inactive and publishes
                  // fallbackLength, which ends getSize's wait and prevents the rename below.
                  VideoCacheFile.this.downloadActive = false;
                  VideoCacheFile.this.contentLength = VideoCacheFile.this.fallbackLength;
                  e.printStackTrace();
               } finally {
                  try {
                     if (stream != null) {
                        stream.close();
                     }

                     if (body != null) {
                        body.close();
                     }

                     response.close();
                     // Commits only when the temp file has grown to exactly the expected total; a
                     // short or failed download leaves the temp file in place for a later resume.
                     if (VideoCacheFile.this.downloadActive && VideoCacheFile.this.tempFile.length() == VideoCacheFile.this.contentLength) {
                        VideoCacheFile.this.commitTempFile();
                     }
                  } catch (Throwable e) {
                     e.printStackTrace();
                  }

               }

            }
         }
      });
   }

   @Override
   public int readAt(long position, byte[] buffer, int offset, int length) throws IOException {
      int bytesRead = 0;
      int waited = 0;

      try {
         // Reading at exactly the known length means end of stream; before the length is known,
         // the sentinel value does not match a non-negative position.
         if (position == this.contentLength) {
            return -1;
         }

         // Loops until close sets finished; each pass either reads what is already on disk or
         // waits 33 ms for the download to extend the file.
         while(!this.finished) {
            synchronized(this.lock) {
               long available = this.getCurrentLength();
               if (position < available) {
                  VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode(""));
                  this.randomFile.seek(position);
                  bytesRead = this.randomFile.read(buffer, offset, length);
               } else {
                  VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), position, StringDecoder.decode(""), available);
                  waited += 33;
                  this.lock.wait(33L);
               }
            }

            // A pass that read nothing keeps looping instead of returning.
            if (bytesRead > 0) {
               return bytesRead;
            }

            // Only the wait branch adds to the counter, so about 20 seconds of waiting with no
            // data ends the read with SocketTimeoutException.
            if (waited >= 20000) {
               throw new SocketTimeoutException();
            }
         }

         // After close, the read reports end of stream.
         bytesRead = -1;
         return bytesRead;
      } catch (Throwable e) {
         // Non-IO failures, such as a null randomFile, are wrapped so callers only see
         // IOException.
         if (e instanceof IOException) {
            throw (IOException)e;
         } else {
            throw new IOException();
         }
      }
   }

   @Override
   public void close() {
      try {
         // Removes the registry entry only if it still maps to this instance, so a newer source
         // for the same key stays registered.
         registry.remove(this.request.getFileKey(), this);
         if (!this.finished) {
            // The handle is closed only on the first close call; later calls skip it because
            // finished is already set.
            this.randomFile.close();
         }

         if (this.tempFile != null) {
            // Touching both files marks them newest, so trimCache's newest-first sort keeps them
            // longest.
            this.tempFile.setLastModified(System.currentTimeMillis());
         }

         if (this.completeFile != null) {
            this.completeFile.setLastModified(System.currentTimeMillis());
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

      // Set even when cleanup throws, so any readAt loop stops on its next pass.
      this.finished = true;
   }
}
