package com.dalrolor.zhaoyu.video.model;

/**
 * A local video offered by the picker: its file path, its duration in ms and whether it is ticked.
 */
public class MediaFile {

    private String path;
    private long duration;
    private boolean ischeck;

    public MediaFile(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
