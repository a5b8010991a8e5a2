/*
 * File name filter that accepts only names matching one precompiled regular expression in full.
 */
package com.bykv.vk.openvk.component.video.cache4;

import strings.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

final class PatternFilenameFilter implements FilenameFilter {
    private Pattern pattern = Pattern.compile(StringDecoder.decode(""));

    @Override
    public boolean accept(File dir, String name) {
        // matches() requires the whole name to match, not just a part of it.
        return pattern.matcher(name).matches();
    }
}
