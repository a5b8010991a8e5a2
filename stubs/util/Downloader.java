// Stand-in for the ad SDK's ad-page loader: checks on its executor that the ad's page file is there and tells the callback on the main thread; a handle cancels it.
package util;

import android.os.AsyncTask;

import com.vungle.warren.utility.TaskExecutor;

import java.io.File;
import java.util.concurrent.Executors;

import ui.AssetLoader;

public final class Downloader {
    public static final TaskExecutor EXECUTOR = new TaskExecutor(Executors.newSingleThreadExecutor());

    public static final class DownloadTask extends AsyncTask<Void, Void, Boolean> {
        public static final int BUFFER_SIZE = 8192;
        private final File file;
        public AssetLoader.ResultCallback listener;

        public DownloadTask(File file, AssetLoader.ResultCallback listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... nothing) {
            return file.isFile();
        }

        @Override
        protected void onPostExecute(Boolean found) {
            AssetLoader.ResultCallback callback;
            synchronized (this) {
                callback = listener;
            }
            if (callback != null) {
                callback.onResult(found);
            }
        }
    }

    public static final class DownloadHandle {
        public final DownloadTask task;

        public DownloadHandle(DownloadTask task) {
            this.task = task;
        }
    }
}
