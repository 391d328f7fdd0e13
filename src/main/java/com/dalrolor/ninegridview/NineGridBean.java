package com.dalrolor.ninegridview;

/** One tile of a NineGridView: the picture shown (thumb) and the full-size one (origin). */
public class NineGridBean {
    private final String thumbUrl;
    private final String originUrl;

    public NineGridBean(String originUrl) {
        this(originUrl, originUrl);
    }

    public NineGridBean(String thumbUrl, String originUrl) {
        this.thumbUrl = thumbUrl;
        this.originUrl = originUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}
