/*
 * Copies bundled assets whose names end with a requested suffix into new temporary files and
 * returns their paths. Unless clientID already starts with a NativeBridge string, it is first
 * rebuilt with another NativeBridge string. Every name in the asset root is then matched against
 * it, and each match is streamed into a fresh temp file.
 */
package ms.bd.o.monitor;

import common.AppContext;
import strings.StringDecoder;

import org.apache.commons.io.IOUtils;

import util.MessageBuilder;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class AssetExtractHandler extends CallDispatcher.CallHandler {

    @Override
    public Object handleSimple(int tm, long handle,
                               String clientID, Object extras)
            throws Throwable {
        String rawfiles[] = null;
        AssetManager assetMgr = AppContext.getContext().getAssets();
        // If clientID lacks the expected leading string, MessageBuilder rebuilds it from a
        // NativeBridge string and the original value; a null clientID throws here.
        if (!clientID.startsWith((String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""),
                new byte[] {0x3b}))) {
            clientID = MessageBuilder.append((String) NativeBridge.invokeNative(
                    16777217, 0, 0L, StringDecoder.decode(""), new byte[] {0x69}), new StringBuilder(), clientID);
        }
        // Only the top level of the asset tree is listed, so assets inside subfolders are never
        // matched.
        rawfiles = assetMgr.list("");
        List<String> answers = new ArrayList<>();
        // copy every matching asset to a temp file and collect the paths
        for (int i = 0; i < rawfiles.length; i++) {
            String rawfile = rawfiles[i];
            if (rawfile.endsWith(clientID)) {
                // The temp file is created before the copy, so it stays on disk even if the copy
                // fails or writes nothing.
                File temp = File.createTempFile(
                        (String) NativeBridge.invokeNative(16777217, 0, 0L, StringDecoder.decode(""), new byte[]{}), "");
                String fname = temp.getAbsolutePath();
                InputStream source = null;
                OutputStream target = null;
                try {
                    source = assetMgr.open(rawfile);
                    target = new FileOutputStream(fname);
                    // Only files that received at least one byte are reported. An IOException is
                    // printed and skipped, so the remaining matches are still copied.
                    if (IOUtils.copy(source, target) > 0) {
                        answers.add(fname);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    IOUtils.closeQuietly(source);
                    IOUtils.closeQuietly(target);
                }
            }
        }
        // With no matches the result is an empty array, not null.
        return answers.toArray(new String[0]);
    }

    public AssetExtractHandler() {}
}
