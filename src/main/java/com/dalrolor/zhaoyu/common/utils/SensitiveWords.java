/*
 * Runs content through a new WordFilter and returns true when the filtered result contains an
 * opening or closing <mgc> marker.
 */
package com.dalrolor.zhaoyu.common.utils;

import com.dalrolor.zhaoyu.common.sensitivewords.WordFilter;

/**
 * 判断是否含有字典里面的敏感词汇
 */
public class SensitiveWords {

    public static boolean checkString(String content) {
        WordFilter wordFilter = new WordFilter();
        String str = wordFilter.filter_jk_info(content);
        if (str.contains("<mgc>") || str.contains("</mgc>") ) {
            return true;
        } else {
            return false;
        }
    }
}
