/*
 * Reads the newest local version of each requested channel under rootDir/folder and passes
 * (channel, version) pairs to the next step. Unlike the channel scan, every requested channel is
 * kept, and 0 is used when VersionUtils finds no version. setup must run first, with args[0] the
 * root File and args[1] the folder name.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import strings.StringDecoder;

import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.utils.VersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalVersionTask extends ChainContext {
    private File rootDir;
    private String folder;

    @Override
    public final Object proceed(Callback _callback, Object _data) throws Throwable {
        List<String> _channels = (List) _data;
        GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), _channels);
        File _accessKeyDir = new File(this.rootDir, this.folder);
        List<Pair<String, Long>> _pairs = new ArrayList();

        for (String _channel : _channels) {
            Long _localVersion = VersionUtils.latestVersion(new File(_accessKeyDir, _channel));
            // A missing or unversioned channel is reported as 0L instead of being dropped, so the
            // output has one pair per input name, in input order.
            _pairs.add(new Pair(_channel, _localVersion == null ? 0L : _localVersion));
        }

        return _callback.proceed(_pairs);
    }

    @Override
    public final void setup(Object... _args) {
        super.setup(_args);
        this.rootDir = (File) _args[0];
        this.folder = (String) _args[1];
    }
}
