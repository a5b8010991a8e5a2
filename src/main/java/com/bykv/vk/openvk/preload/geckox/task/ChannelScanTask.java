/*
 * Finds which channels are installed on disk for each group and the newest local version of each.
 * For every group name given at setup, it lists the entries of rootDir/group and asks VersionUtils
 * for the latest version of each subdirectory. The result maps each group to its (channel,
 * version) pairs and is handed to the next step through the callback. setup must run before
 * proceed, with args[0] the root File and args[1] the list of group names.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChannelScanTask extends ChainContext {
    private File rootDir;
    private List<String> groupNames;

    @Override
    public final Object proceed(Callback _callback, Object _data) throws Throwable {
        // The incoming data is read as a String, but it is used only in the debug log below.
        String _accessKey = (String) _data;
        GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), _accessKey);
        Map<String, List<Pair<String, Long>>> _results = new HashMap();
        Iterator _it = this.groupNames.iterator();

        while (_it.hasNext()) {
            String _groupName = (String) _it.next();
            File _accessKeyDir = new File(this.rootDir, _groupName);
            // list() gives null for a missing or unreadable directory; that group still gets an
            // empty list, so every requested group appears as a key in the result.
            String[] _files = _accessKeyDir.list();
            List<Pair<String, Long>> _channels = new ArrayList();
            if (_files != null && _files.length > 0) {
                int _fileCount = _files.length;
                for (int _fileIndex = 0; _fileIndex < _fileCount; ++_fileIndex) {
                    String _fileName = _files[_fileIndex];
                    File _channel = new File(_accessKeyDir, _fileName);
                    // Plain files are ignored, and a channel directory for which VersionUtils
                    // finds no version (null) is left out of the list.
                    if (_channel.isDirectory()) {
                        Long _localVersion = VersionUtils.latestVersion(_channel);
                        if (_localVersion != null) {
                            _channels.add(new Pair(_fileName, _localVersion));
                        }
                    }
                }
            }

            _results.put(_groupName, _channels);
        }

        return _callback.proceed(_results);
    }

    @Override
    public final void setup(Object... _args) {
        super.setup(_args);
        this.rootDir = (File) _args[0];
        this.groupNames = (List) _args[1];
    }
}
