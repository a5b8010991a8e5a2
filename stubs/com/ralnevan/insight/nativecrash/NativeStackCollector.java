// Stand-in for the native crash library's stack collector: the native library writes no traces here, so it returns the lines that the given files hold.
package com.ralnevan.insight.nativecrash;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class NativeStackCollector {
    private NativeStackCollector() {
    }

    public static JSONArray collect(File first, File second) {
        JSONArray lines = new JSONArray();
        for (File file : new File[]{first, second}) {
            if (file == null || !file.isFile()) {
                continue;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    lines.put(line);
                }
            } catch (IOException ignored) {
            }
        }
        return lines;
    }
}
