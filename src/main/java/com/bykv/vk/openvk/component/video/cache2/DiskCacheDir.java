/*
 * Maps each file name straight to a file inside dir with no bookkeeping, so getOrCreate and
 * getCached return the same path whether or not the file exists. clearAll cancels all preloads,
 * clears the type 1 entries in CacheEntryStore, then deletes each file listed in the directory;
 * clearAsync runs clearAll through CacheUtils.postTask instead of on the caller's thread.
 */
package com.bykv.vk.openvk.component.video.cache2;

import strings.StringDecoder;

import android.content.Context;

import com.bykv.vk.openvk.component.video.cache.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.PreloadManager;
import com.bykv.vk.openvk.component.video.db.CacheEntryStore;
import com.bykv.vk.openvk.component.video.cache4.CacheUtils;

import java.io.File;

public class DiskCacheDir extends CacheStore {

    public File dir;


    public void clearAll() {
        PreloadManager.getInstance().cancelAll();
        Context context = CacheConfig.getAppContext();
        if(context!=null)
            CacheEntryStore.getInstance(context).clearType(1);
        for(File file : dir.listFiles()) {
            // A failure on one file is swallowed so the loop goes on deleting the rest.
            try {
                file.delete();
            }catch(Throwable t) {
            }
        }
    }

    public void clearAsync() {
        CacheUtils.postTask(new Runnable() {
            @Override
            public void run() {
                clearAll();
            }
        });
    }

    @Override
    public File getOrCreate(String fileName) {
        return fileFor(fileName);
    }

    @Override
    public File getCached(String fileName) {
        return fileFor(fileName);
    }

    public File fileFor(String fileName) {
        return new File(dir, fileName);
    }

}
