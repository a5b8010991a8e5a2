/*
 * Picks a handler key for an update package based on its patch. There is one key when it has no
 * patch, another when the patch has a non-empty URL list, and a third when the patch has no URLs.
 * fallbackKey redirects to another key only when the handler under one specific key fails. Any
 * other failure is rethrown, wrapped with the cause's message and the cause attached.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.chain.FallbackHandler;

import java.util.List;

public class PatchCheckTask extends FallbackHandler {

    @Override
    public final String key(Object _obj) {
        UpdatePackage _updatePackage = (UpdatePackage) _obj;
        UpdatePackage.Package _patch = _updatePackage.getPatch();
        if (_patch == null) {
            GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), _updatePackage.getChannel());
            return StringDecoder.decode("");
        }

        // A null or empty URL list falls through to the last key.
        List<String> _urls = _patch.getUrlList();
        if (_urls != null && !_urls.isEmpty()) {
            GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), _updatePackage.getChannel());
            return StringDecoder.decode("");
        }

        GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), _updatePackage.getChannel());
        return StringDecoder.decode("");
    }

    @Override
    public final String fallbackKey(Object _obj, Throwable _throwable, String _key) {
        UpdatePackage _updatePackage = (UpdatePackage) _obj;
        // Only failures under this one key get a fallback. Every other key's failure ends here as
        // a RuntimeException that carries the original throwable.
        if (StringDecoder.decode("").equals(_key)) {
            GeckoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), _updatePackage.getChannel());
            return StringDecoder.decode("");
        }

        throw new RuntimeException(new StringBuilder(StringDecoder.decode("") + _throwable.getMessage()).toString(), _throwable);
    }
}
