/*
 * Decides the video-call button's visibility and label from three status flags and returns both in
 * a Data holder.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.view.View;

/**
 * 拨打视频按钮的背景文本
 */
public class DialVideoStatus {

    public static class Data {
        int visible;
        String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getVisible() {
            return visible;
        }

        public void setVisible(int visible) {
            this.visible = visible;
        }
    }

    public static Data DialVideoInviteText(int online_status, int open_invite_status, int chat_busy_status, String clickbuttonstatu) {
        Data data = new Data();
        data.text = clickbuttonstatu;
        // The button is shown only when online and invite status are both 1, and the busy text
        // replaces the label only then. Example: (1,1,1,"x") gives VISIBLE with 忙碌中; (0,1,1,"x")
        // gives GONE with x.
        if (!(online_status == 1 && open_invite_status == 1)) {
            data.visible = View.GONE;
        } else {
            data.visible = View.VISIBLE;
            if (chat_busy_status == 1) {//忙碌
                data.text = "忙碌中";
            }
        }
        return data;
    }

}
