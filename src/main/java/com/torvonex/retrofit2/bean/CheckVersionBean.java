package com.torvonex.retrofit2.bean;

/**
 * sysconf.checkversion reply: isforceupdate 1 forced, 0 optional, other values no update.
 * version, content and downloadurl feed the update dialog.
 */
public class CheckVersionBean {

    private int isforceupdate;
    private String version;
    private String content;
    private String downloadurl;

    public int getIsforceupdate() {
        return isforceupdate;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadurl() {
        return downloadurl;
    }
}
