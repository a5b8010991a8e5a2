package com.bykv.vk.openvk.preload.geckox.utils;

import io.sigpipe.jbsdiff.Patch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public final class BsPatch {
    /** Applies a bsdiff patch to the old file and writes the result as the named file in the target folder. */
    public static void patch(File oldFile, File patchFile, File targetDir, String targetName) throws Exception {
        targetDir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(targetDir, targetName))) {
            Patch.patch(Files.readAllBytes(oldFile.toPath()), Files.readAllBytes(patchFile.toPath()), out);
        }
    }
}
