package com.dalrolor.zhaoyu.video;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int i = url.lastIndexOf('.');
        // When the last dot is past index 18, the name is the MD5 of the whole URL plus the
        // extension, e.g. ".../abcdefghijklmnopqr.mp4" gives "<md5>.mp4".
        if (url.length() > 18 && i > 18)
            return ProxyCacheUtils.computeMD5(url) + (!TextUtils.isEmpty(extension) ? "." + extension : "");

        String name = ProxyCacheUtils.computeMD5(url);
        return !TextUtils.isEmpty(extension) ? name + "." + extension : name;
    }

    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The extension is kept only if the dot follows the last slash and at most 4 characters
        // come after it.
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }

}
