/*
 * Routes an UpdatePackage to one of two handler keys according to its package type, 0 or 1. Any
 * other type throws a RuntimeException with the type appended to the message.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.chain.KeyedHandler;

public class PackageTypeResolver extends KeyedHandler {

    @Override
    public final String key(Object _obj) {
        int _type = ((UpdatePackage) _obj).getPackageType();
        switch (_type) {
            case 0:
                return StringDecoder.decode("");
            case 1:
                return StringDecoder.decode("");
            default:
                throw new RuntimeException(StringDecoder.decode("") + _type);
        }
    }
}
