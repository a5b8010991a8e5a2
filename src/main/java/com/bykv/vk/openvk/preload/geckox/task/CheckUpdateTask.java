/*
 * Asks the update server which channel packages need updating, filters the answer against what is
 * on disk, and runs the rest of the chain while holding a process lock per channel. proceed
 * receives the per-group (channel, local version) map, such as ChannelScanTask produces.
 * buildRequestBody turns it, together with config, deployments and custom params, into JSON.
 * requestPackages posts that JSON and parses the reply. processUpdates then drops unsafe paths,
 * handles server rollbacks, locks channels and calls the chain. The statistics object is filled in
 * along the way and reported after a check and on each failure. setup must supply config, custom
 * params, target channels, strategy and group name, in that order.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import strings.StringDecoder;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;
import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.cache.CacheMigrator;
import com.bykv.vk.openvk.preload.geckox.cache.DirectoryCleaner;
import com.bykv.vk.openvk.preload.geckox.json.JsonHolder;
import com.bykv.vk.openvk.preload.geckox.lock.ProcessFileLock;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.CheckRequestBodyModel;
import com.bykv.vk.openvk.preload.geckox.model.Common;
import com.bykv.vk.openvk.preload.geckox.model.ComponentModel;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.net.Response;
import com.bykv.vk.openvk.preload.geckox.strategy.PackageStrategy;
import com.bykv.vk.openvk.preload.geckox.utils.GeckoExecutor;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckUpdateTask extends ChainContext {
    private String groupName;
    private Map<String, List<CheckRequestBodyModel.TargetChannel>> targetChannels;
    private Map<String, Map<String, Object>> customParams;
    private DefaultExecutors config;
    private PackageStrategy strategy;
    /**
     * Filled in piece by piece by buildRequestBody and requestPackages, then reported. It is
     * created once per task object and never reset, so values from an earlier proceed call stay
     * until they are overwritten.
     */
    private com.bykv.vk.openvk.preload.geckox.statistic.model.UpdateStatistics statistics = new com.bykv.vk.openvk.preload.geckox.statistic.model.UpdateStatistics();

    /**
     * Releases every lock taken by collectLocalPackages. A release that throws is logged and the
     * loop carries on, so the remaining locks are still released. Null, which is what the caller
     * passes when collectLocalPackages threw, does nothing.
     */
    private static void runLoaders(List<Pair<String, ProcessFileLock>> _pairs) {
        if (_pairs == null) {
            return;
        }

        for (Pair<String, ProcessFileLock> _loaderPair : _pairs) {
            try {
                _loaderPair.second.release();
            } catch (Exception _exception) {
                GeckoLogger.error(StringDecoder.decode(""), StringDecoder.decode(""), _exception);
            }
        }
    }

    /**
     * For each package, makes sure resRootDir/accessKey/channel exists as a directory and tries a
     * process lock on a file inside it. Packages whose directory cannot be made, or whose tryLock
     * returns null, are dropped. The list passed in is rewritten in place to hold only the locked
     * packages, so it matches the returned channel/lock pairs one to one. Empty input returns an
     * immutable empty list without touching the disk.
     */
    private List<Pair<String, ProcessFileLock>> collectLocalPackages(List<UpdatePackage> _models) {
        if (_models.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<Pair<String, ProcessFileLock>> _loaders = new ArrayList();
            List<UpdatePackage> _filters = new ArrayList();

            for (UpdatePackage _updatePackage : _models) {
                try {
                    File _rootDir = new File(this.config.resRootDir, _updatePackage.getAccessKey());
                    File _workRootDir = new File(_rootDir, _updatePackage.getChannel());
                    // A plain file with the channel's name would block mkdirs, so it is deleted
                    // first.
                    if (_workRootDir.isFile()) {
                        com.bykv.vk.openvk.preload.geckox.utils.FileUtils.delete(_workRootDir);
                    }

                    // mkdirs also returns false when the directory already exists; isDirectory
                    // tells that case apart from a real failure.
                    if (!_workRootDir.mkdirs() && !_workRootDir.isDirectory()) {
                        GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), _workRootDir.getAbsolutePath());
                        // Thrown inside the loop's try and caught just below, so only this package
                        // is logged and dropped.
                        throw new RuntimeException(new StringBuilder(StringDecoder.decode("") + _workRootDir.getAbsolutePath()).toString());
                    }

                    String _workDir = _workRootDir.getAbsolutePath() + File.separator + StringDecoder.decode("");
                    ProcessFileLock _wrapper = ProcessFileLock.tryLock(_workDir);
                    if (_wrapper != null) {
                        _loaders.add(new Pair(_updatePackage.getChannel(), _wrapper));
                        _filters.add(_updatePackage);
                    } else {
                        _updatePackage.getChannel();
                    }
                } catch (Exception _exception) {
                    GeckoLogger.error(StringDecoder.decode(""), StringDecoder.decode(""), _exception);
                    _updatePackage.getChannel();
                }
            }

            // The caller's list is replaced in place, so the later callback and cleanup see only
            // the packages that were locked.
            _models.clear();
            _models.addAll(_filters);
            return _loaders;
        }
    }

    @Override
    public final Object proceed(Callback _callback, Object _data) throws Throwable {
        Map<String, List<Pair<String, Long>>> _groups = ((Map) _data);
        return this.processUpdates(_callback, _groups);
    }

    @Override
    public final void setup(Object... _args) {
        super.setup(_args);
        // Argument order is fixed: config, custom params, target channels per access key, package
        // strategy, group name.
        this.config = (DefaultExecutors) _args[0];
        this.customParams = (Map) _args[1];
        this.targetChannels = (Map) _args[2];
        this.strategy = (PackageStrategy) _args[3];
        this.groupName = (String) _args[4];
    }

    /**
     * Builds the check-request JSON from four parts: common app/device fields, a local map of
     * group → channel → local version, one deployment Group per configured access key, and custom
     * params when set. Each part is also serialised into statistics. Any Throwable while
     * serialising makes this return an empty string.
     */
    private String buildRequestBody(Map<String, List<Pair<String, Long>>> _forms) {
        CheckRequestBodyModel _model = new CheckRequestBodyModel();
        Context _context = this.config.context;
        _model.setCommon(new Common(this.config.appId, this.config.appVersion, this.config.deviceId, com.bykv.vk.openvk.preload.geckox.utils.AppUtils.getAppName(_context), com.bykv.vk.openvk.preload.geckox.utils.NetworkUtils.getNetworkType(_context), this.config.region, this.config.uid));
        Map<String, Map<String, CheckRequestBodyModel.LocalChannel>> _local = new HashMap();

        for (Map.Entry<String, List<Pair<String, Long>>> _entry : _forms.entrySet()) {
            Map<String, CheckRequestBodyModel.LocalChannel> _channels = new HashMap();
            for (Pair<String, Long> _channel : _entry.getValue()) {
                CheckRequestBodyModel.LocalChannel _localChannel = new CheckRequestBodyModel.LocalChannel();
                // Example: the pair ("c1", 5L) becomes the entry c1 → LocalChannel with
                // localVersion 5.
                _localChannel.localVersion = _channel.second;
                _channels.put(_channel.first, _localChannel);
            }

            _local.put(_entry.getKey(), _channels);
        }

        try {
            com.google.gson.Gson _parser = JsonHolder.getInstance().parser;
            this.statistics.localJson = _parser.toJson(_local);
            _model.setLocal(_local);
            Map<String, CheckRequestBodyModel.Group> _deployment = new HashMap();

            for (String _accessKey : this.config.accessKeys) {
                CheckRequestBodyModel.Group _group = new CheckRequestBodyModel.Group();
                _group.groupName = this.groupName;
                Map<String, List<CheckRequestBodyModel.TargetChannel>> _allTargetChannels = this.targetChannels;
                // Target channels are copied only when the map is non-empty and holds a non-empty
                // list for this access key. Otherwise the group's targetChannels stays unset.
                if (_allTargetChannels != null && !_allTargetChannels.isEmpty()) {
                    List<CheckRequestBodyModel.TargetChannel> _targetChannels = this.targetChannels.get(_accessKey);
                    if (_targetChannels != null && !_targetChannels.isEmpty()) {
                        _group.targetChannels = new ArrayList();
                        _group.targetChannels.addAll(_targetChannels);
                    }
                }

                _deployment.put(_accessKey, _group);
            }

            this.statistics.deploymentsJson = _parser.toJson(_deployment);
            _model.setDeployments(_deployment);
            // With no custom params, the custom field and statistics.customJson are left
            // untouched.
            if (this.customParams != null) {
                this.statistics.customJson = _parser.toJson(this.customParams);
                _model.setCustom(this.customParams);
            }

            return _parser.toJson(_model);
        } catch (Throwable _throwable) {
            return "";
        }
    }

    private Object processUpdates(Callback<List<UpdatePackage>> _callback, Map<String, List<Pair<String, Long>>> _form) throws Throwable {
        GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), _form);
        Map<String, List<UpdatePackage>> _updates = this.requestPackages(_form);
        // Reported once after a check succeeds. Failures inside requestPackages report on their
        // own before throwing.
        com.bykv.vk.openvk.preload.geckox.statistic.StatisticsReporter.reportCheckUpdate(this.config, this.statistics);

        for (Iterator<Map.Entry<String, List<UpdatePackage>>> _iterator = _updates.entrySet().iterator(); _iterator.hasNext(); ) {
            Map.Entry<String, List<UpdatePackage>> _entry = _iterator.next();
            List<UpdatePackage> _updatePackages = _entry.getValue();
            for (Iterator<UpdatePackage> _iterator1 = _updatePackages.iterator(); _iterator1.hasNext(); ) {
                UpdatePackage _updatePackage = _iterator1.next();
                // Packages whose access key or channel would resolve outside resRootDir are
                // removed before any file work is done on them.
                if (!isWithinResRoot(_updatePackage)) {
                    _iterator1.remove();
                    continue;
                }
                long _localVersion = _updatePackage.getLocalVersion();
                long _serverVersion = _updatePackage.getVersion();
                // server rolled back: drop newer local versions, skip the update if the target version is already present
                if (_serverVersion < _localVersion) {
                    GeckoLogger.debug(StringDecoder.decode(""), _updatePackage.getChannel(), StringDecoder.decode(""), _localVersion, StringDecoder.decode(""), _serverVersion);
                    File _accessKeyDir = new File(this.config.resRootDir, _updatePackage.getAccessKey());
                    File _targetRootDir = new File(_accessKeyDir, _updatePackage.getChannel());
                    File[] _files = _targetRootDir.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File _pathname) {
                            return _pathname.isDirectory();
                        }
                    });
                    // Example: local 7, server 5. Directories "7" and "6" are renamed and deleted
                    // in the background. If a "5" directory exists, the package is removed because
                    // that version is already present. If not, the package stays so that version 5
                    // is fetched.
                    if (_files != null && _files.length != 0) {
                        File[] _fileArr = _files;
                        int _fileSize = _files.length;

                        for (int _fileIndex = 0; _fileIndex < _fileSize; ++_fileIndex) {
                            File _file = _fileArr[_fileIndex];

                            long _ver;
                            try {
                                // Directory names that are not numbers are not versions and are
                                // skipped.
                                _ver = Long.parseLong(_file.getName());
                            } catch (Exception _exception) {
                                continue;
                            }

                            if (_ver > _serverVersion) {
                                // Renaming before the background delete means the directory at
                                // once stops having a numeric version name.
                                final File _toBeRemove_File = new File(_file.getParent(), _file.getName() + StringDecoder.decode(""));
                                _file.renameTo(_toBeRemove_File);
                                GeckoExecutor.get().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        com.bykv.vk.openvk.preload.geckox.utils.FileUtils.delete(_toBeRemove_File);
                                    }
                                });
                            } else if (_ver == _serverVersion) {
                                // Removal goes through the iterator so that the list can shrink
                                // while it is being walked.
                                _iterator1.remove();
                            }
                        }
                    }
                }
            }
        }

        // Packages from all access keys are flattened into one list for locking, the callback and
        // cleanup.
        List<UpdatePackage> _packages = new ArrayList();

        for (Map.Entry<String, List<UpdatePackage>> _updatesEntry : _updates.entrySet()) {
            _packages.addAll(_updatesEntry.getValue());
        }

        List<Pair<String, ProcessFileLock>> _loaders = null;
        Object _result = null;

        try {
            // The locks are held while the rest of the chain runs on the filtered list. The
            // finally block releases them whether the chain returns or throws. Errors from the
            // chain are logged, not rethrown, so the result is then null.
            _loaders = this.collectLocalPackages(_packages);
            _result = _callback.proceed(_packages);
        } catch (Throwable _throwable1) {
            GeckoLogger.error(StringDecoder.decode(""), StringDecoder.decode(""), _throwable1);
        } finally {
            runLoaders(_loaders);
            GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // Runs after the locks are released, on the list that collectLocalPackages reduced to
        // locked packages only.
        this.cleanupPackages(_packages);
        return _result;
    }

    /**
     * Canonicalises the root, the access-key directory and the channel directory, and requires
     * each to lie strictly inside its parent. Comparing against the parent path plus a separator
     * means a sibling such as root "/res" and "/res2" does not count as inside. Example: access
     * key "../x" resolves next to the root and fails the first check. IO or runtime errors count
     * as outside.
     */
    private boolean isWithinResRoot(UpdatePackage _updatePackage) {
        try {
            File _root = new File(this.config.resRootDir, "").getAbsoluteFile().getCanonicalFile();
            File _accessKeyDir = new File(this.config.resRootDir, _updatePackage.getAccessKey()).getCanonicalFile();
            File _channelDir = new File(_accessKeyDir, _updatePackage.getChannel()).getCanonicalFile();
            return _accessKeyDir.getPath().startsWith(_root.getPath() + File.separator)
                    && _channelDir.getPath().startsWith(_accessKeyDir.getPath() + File.separator);
        } catch (IOException _exception) {
            return false;
        } catch (RuntimeException _exception) {
            return false;
        }
    }

    /**
     * Schedules each package's channel directory for asynchronous clearing by DirectoryCleaner;
     * what it removes is decided there.
     */
    private void cleanupPackages(List<UpdatePackage> _models) {
        if (!_models.isEmpty()) {
            for (UpdatePackage _model : _models) {
                File _rootDir = new File(this.config.resRootDir, _model.getAccessKey());
                File _workRootDir = new File(_rootDir, _model.getChannel());
                DirectoryCleaner.clearDirectoryAsync(_workRootDir.getAbsolutePath());
            }

        }
    }

    /**
     * Posts the request and records network type, HTTP code, message and trace id in statistics. A
     * non-200 code or any exception during the post is reported and rethrown as NetworkException.
     * The body is then parsed with Gson as Response<ComponentModel>, and a parse failure is
     * reported and thrown as ParseException2. The status then picks the result, as the branches
     * below show.
     */
    private Map<String, List<UpdatePackage>> requestPackages(Map<String, List<Pair<String, Long>>> _forms) throws Exception {
        String _body = buildRequestBody(_forms);
        String _checkUpdateUrl = new StringBuilder(StringDecoder.decode("")).append(this.config.host).append(StringDecoder.decode("")).toString();

        String _requestBody;
        try {
            this.statistics.networkType = com.bykv.vk.openvk.preload.geckox.utils.NetworkUtils.getNetworkType(this.config.context);
            // The body is posted even when buildRequestBody returned an empty string.
            Response _response = this.config.network.doPost(_checkUpdateUrl, _body);
            this.statistics.httpCode = _response.code;
            this.statistics.errorMsg = _response.msg;
            Map<String, String> _headerList = _response.headers;
            // first non-empty of the three trace headers, else empty
            String _traceContent = "";
            if (_headerList != null && !_headerList.isEmpty()) {
                _traceContent = _headerList.get(StringDecoder.decode(""));
                if (TextUtils.isEmpty(_traceContent)) {
                    _traceContent = _headerList.get(StringDecoder.decode(""));
                    if (TextUtils.isEmpty(_traceContent)) {
                        _traceContent = _headerList.get(StringDecoder.decode(""));
                        if (TextUtils.isEmpty(_traceContent)) {
                            _traceContent = "";
                        }
                    }
                }
            }

            this.statistics.traceId = _traceContent;
            // This NetworkErrorException is caught by the catch below and rewrapped as
            // NetworkException with the URL.
            if (_response.code != 200) {
                throw new NetworkErrorException(new StringBuilder(StringDecoder.decode("")).append(_response.code).append(StringDecoder.decode("")).append(_checkUpdateUrl).toString());
            }

            _requestBody = _response.body;
            GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), _requestBody);
        } catch (Exception _exception) {
            com.bykv.vk.openvk.preload.geckox.statistic.StatisticsReporter.reportCheckUpdate(this.config, this.statistics);
            throw new NetworkException(new StringBuilder(StringDecoder.decode("")).append(_checkUpdateUrl).append(StringDecoder.decode("")).append(_exception.getMessage()).toString(), _exception);
        }

        com.bykv.vk.openvk.preload.geckox.model.Response<ComponentModel> _data;
        try {
            Type _componentType = (new com.google.gson.reflect.TypeToken<com.bykv.vk.openvk.preload.geckox.model.Response<ComponentModel>>() {
            }).getType();
            com.google.gson.Gson _parser = JsonHolder.getInstance().parser;
            Object _parsed;
            if (_requestBody == null) {
                _parsed = null;
            } else {
                StringReader _reader = new StringReader(_requestBody);
                _parsed = _parser.fromJson(_reader, _componentType);
            }
            _data = (com.bykv.vk.openvk.preload.geckox.model.Response<ComponentModel>) _parsed;
        } catch (Throwable _throwable) {
            this.statistics.errorMsg = new StringBuilder(StringDecoder.decode("")).append(_throwable.getMessage()).toString();
            com.bykv.vk.openvk.preload.geckox.statistic.StatisticsReporter.reportCheckUpdate(this.config, this.statistics);
            throw new ParseException2(new StringBuilder(StringDecoder.decode("")).append(_requestBody).append(StringDecoder.decode("")).append(_throwable.getMessage()).toString(), _throwable);
        }

        int _statusCode = _data.status;
        // Status 0 with data annotates and returns the packages. Status 0 with no packages, or
        // status 2000, reports cache statistics and returns an empty map. Status 0 with null data,
        // or any other status, throws StatusException.
        if (_statusCode == 0) {
            ComponentModel _model = _data.data;
            if (_model == null) {
                String _message = StringDecoder.decode("");
                this.statistics.errorMsg = _message;
                com.bykv.vk.openvk.preload.geckox.statistic.StatisticsReporter.reportCheckUpdate(this.config, this.statistics);
                throw new StatusException(_message);
            } else {
                // Cache migration runs with the server's universal strategies before the package
                // list is read.
                CacheMigrator.migrateComponents(this.config.context, _model.getUniversalStrategies(), this.config.resRootDir, this.strategy);
                Map<String, List<UpdatePackage>> _updates = _data.data.getPackages();
                if (_updates != null && !_updates.isEmpty()) {
                    // Only packages under configured access keys get an access key and local
                    // version set. The whole map is still returned.
                    for (String _accessKey : this.config.accessKeys) {
                        List<UpdatePackage> _keyUpdatePackages = _updates.get(_accessKey);
                        if (_keyUpdatePackages != null && !_keyUpdatePackages.isEmpty()) {
                            for (UpdatePackage _updatePackage : _keyUpdatePackages) {
                                _updatePackage.setAccessKey(_accessKey);
                                // A channel missing from the local list gets 0, so no server
                                // version above 0 is treated as a rollback for it.
                                long _localVersion = findLocalVersion(_forms.get(_accessKey), _updatePackage.getChannel());
                                _updatePackage.setLocalVersion(_localVersion);
                            }
                        }
                    }

                    return _updates;
                } else {
                    CacheMigrator.reportStatistics(this.config);
                    return new HashMap();
                }
            }
        } else if (_statusCode == 2000) {
            CacheMigrator.reportStatistics(this.config);
            return new HashMap();
        } else {
            String _message = new StringBuilder(StringDecoder.decode("")).append(_data.status).toString();
            this.statistics.errorMsg = _message;
            com.bykv.vk.openvk.preload.geckox.statistic.StatisticsReporter.reportCheckUpdate(this.config, this.statistics);
            throw new StatusException(_message);
        }
    }

    /**
     * Linear search by channel name. Example: [("a", 3)] with channel "b" gives 0L.
     */
    private static long findLocalVersion(List<Pair<String, Long>> _channels, String _channel) {
        for (Pair<String, Long> _pair : _channels) {
            if (_pair.first.equals(_channel)) {
                return _pair.second;
            }
        }

        return 0L;
    }

    /**
     * Thrown when the check request fails or returns a non-200 code; the original exception is
     * kept as its cause.
     */
    public static final class NetworkException extends RuntimeException {
        public NetworkException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Thrown when the response body cannot be parsed as Response<ComponentModel>; the parse error
     * is kept as its cause.
     */
    public static final class ParseException2 extends RuntimeException {
        public ParseException2(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Thrown when the response status is neither 0 nor 2000, or when it is 0 but carries no data.
     */
    public static final class StatusException extends RuntimeException {
        public StatusException(String message) {
            super(message);
        }
    }
}
