/*
 * Declares callbacks for paged views: initialization finished, a page released, and a page
 * selected.
 */
package com.dalrolor.zhaoyu.video.wight;

@Deprecated
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext,int position);

    void onPageSelected(int position,boolean isBottom);


}
