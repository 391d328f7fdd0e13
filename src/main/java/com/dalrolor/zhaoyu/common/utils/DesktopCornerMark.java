/*
 * Queries RomUtil's ROM checks in order; is360 runs only when all six earlier checks return false.
 */
package com.dalrolor.zhaoyu.common.utils;

public class DesktopCornerMark {


    // 检查当前系统 ROM，各分支暂无实际的脚标处理
    public static void setRemind() {
        if (!RomUtil.isMiui() && !RomUtil.isEmui() && !RomUtil.isVivo() && !RomUtil.isOppo() && !RomUtil.isFlyme()
                && !RomUtil.isSmartisan()) {
            RomUtil.is360();
        }
    }
}
