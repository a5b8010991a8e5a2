package com.bykv.vk.openvk.preload.geckox.net;

import java.io.OutputStream;

/** The network of the SDK's caller: posts the check and the statistics, downloads packages. */
public interface Network {
    Response doPost(String url, String body) throws Exception;

    void downloadFile(String url, long length, OutputStream out) throws Exception;
}
