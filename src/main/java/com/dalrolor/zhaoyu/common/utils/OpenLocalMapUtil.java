/*
 * Finds which of two map apps, AMap and Baidu Map, are installed and launches one with a route to
 * a given point. getMapList builds its list from the two package checks, so a caller can offer
 * only the apps present and then call the matching open method with the chosen coordinates and
 * name.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开手机上的地图应用工具
 */
public class OpenLocalMapUtil {

    /**
     * 获取手机上安装地图的列表信息
     */
    public static List<String> getMapList(Activity activity) {
        List<String> list = new ArrayList<String>();
        // The order is fixed, with AMap first; the list is empty when neither app is found.
        if (checkGDApkExist(activity)) {
            list.add("高德地图");
        }
        if (checkBDApkExist(activity)) {
            list.add("百度地图");
        }
        return list;
    }

    /**
     * 检查手机上是否安装了高德地图
     */
    public static boolean checkGDApkExist(Activity activity) {
        try {
            // The lookup throws NameNotFoundException when the package is unknown; the flag also
            // matches apps uninstalled with their data kept.
            activity.getPackageManager().getApplicationInfo("com.autonavi.minimap", PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * 检查手机上是否安装了百度地图
     */
    public static boolean checkBDApkExist(Activity activity) {
        try {
            activity.getPackageManager().getApplicationInfo("com.baidu.BaiduMap", PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * 打开高德地图
     */
    public static void openLocationGDMap(Activity activity, Double latitude, Double longitude, String locationname) {
        try {
            // Coordinates and name are joined into the URI as plain text, so a null Double becomes
            // "null"; any launch failure is only printed.
            String uri = "amapuri://route/plan/?sid=&did=&dlat=" + latitude + "&dlon=" + longitude + "&dname=" +
                    locationname + "&dev=0&t=0";
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(uri));
            intent.setPackage("com.autonavi.minimap");
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开百度地图
     */
    public static void openLocationBDMap(Activity activity, Double latitude, Double longitude, String locationname) {
        // No package is set, so the system resolves the baidumap scheme. Unlike the AMap method,
        // an ActivityNotFoundException from startActivity reaches the caller when no app handles
        // it.
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?region=&origin=&destination=name:" +
                locationname + "|latlng:" + latitude + "," + longitude + "&coord_type=gcj02&mode=driving&src=andr.baidu.openAPIdemo"));
        activity.startActivity(intent); //启动调用
    }


}
