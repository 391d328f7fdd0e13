package com.dalrolor.zhaoyu.video.recording;

import java.io.File;

/**
 * Output files of the trim and transcode steps, in the app's temporary (cache) directory.
 */
public class Config {
    private static final String DIR = System.getProperty("java.io.tmpdir") + File.separator;
    public static String TRIM_FILE_PATH = DIR + "zhaoyu_trimmed.mp4";
    public static String TRANSCODE_FILE_PATH = DIR + "zhaoyu_transcoded.mp4";
}
