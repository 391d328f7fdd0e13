/*
 * Bundles a list of VideoListBean.ListBean entries with two int positions, pageIndex and
 * indexItem, and a userid, all through plain accessors. The ints default to 0, and the list and
 * userid to null, until set.
 */
package com.torvonex.retrofit2.bean;

import java.io.Serializable;
import java.util.List;

public class VideoListJsBean implements Serializable {
    public List<VideoListBean.ListBean> getResponse() {
        return response;
    }

    public void setResponse(List<VideoListBean.ListBean> response) {
        this.response = response;
    }

    public int getIndexItem() {
        return indexItem;
    }

    public void setIndexItem(int indexItem) {
        this.indexItem = indexItem;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Serializing this object writes the list too, which succeeds only if the list and every
     * element are serializable.
     */
    private List<VideoListBean.ListBean> response;
    private int pageIndex;
    private int indexItem;
    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
