/*
 * Keeps the signed-in user's details, location and home search filter in SharedUtils preferences.
 * Login and location data reach the stored FilterBean JSON through the two updateSearchParameter
 * overloads, each of which reads that JSON, changes it and writes it back under
 * SharedUtils.filterBean. setHomeSearchData builds the first copy from the bundled homeonline.json
 * plus the stored location and gender, so it has to run before either overload. clearLoginInfo
 * resets the token and login flag and disconnects RongIM.
 */
package com.dalrolor.zhaoyu.common.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.bean.FilterBean;
import com.torvonex.retrofit2.bean.UserInfoBean;
import com.google.gson.Gson;
import com.dalrolor.zhaoyu.base.ZFApplication;

import io.rong.imkit.RongIM;

/**
 * 管理用户信息的统一接口
 */
public class ManagUserInfoUtils {

    /**
     * Empty fields are skipped, so values stored earlier survive a partial response; the login
     * flag and the filter gender are updated every time.
     */
    public static void saveLoginInfo(UserInfoBean bean) {
        if (!TextUtils.isEmpty(bean.getToken()))
            SharedUtils.putString(SharedUtils.Token, bean.getToken());
        if (!TextUtils.isEmpty(bean.getMobile()))
            SharedUtils.putString(SharedUtils.MOBILE, bean.getMobile());
        if (!TextUtils.isEmpty(bean.getPhotograph()))
            SharedUtils.putString(SharedUtils.PHOTOGRAPH, bean.getPhotograph());

        if (!TextUtils.isEmpty(bean.getNickname()))
            SharedUtils.putString(SharedUtils.NickName, bean.getNickname());
        if (!TextUtils.isEmpty(bean.getGender()))
            SharedUtils.putString(SharedUtils.Gender, bean.getGender());
        if (!TextUtils.isEmpty(bean.getUserid()))
            SharedUtils.putString(SharedUtils.userID, bean.getUserid());
        if (!TextUtils.isEmpty(bean.getMerchantid()))
            SharedUtils.putString(SharedUtils.merchantID, bean.getMerchantid());
        SharedUtils.putBoolean("isLogin", true);//设置用户的登录状态
        updateSearchParameter(bean);
    }

    /**
     * 退出账号 清除登录信息
     */
    public static void clearLoginInfo() {
        // Only the userinfo entry, token and login flag are reset here; mobile, nickname, user ID
        // and location keys keep their values.
        SharedUtils.putString("userinfo", "");
        SharedUtils.putString(SharedUtils.Token, "");
        SharedUtils.putBoolean("isLogin", false);//设置用户的登录状态
        RongIM.getInstance().disconnect();//清除融云连接
    }


    /**
     * 保存定位信息
     * @param aMapLocation    地理地址
     */
    public static void saveLocation(AMapLocation aMapLocation) {
        // String.valueOf writes the text "null" when the province or address is null; the province
        // goes under both location-name keys.
        SharedUtils.putString("chooseaddressdetail", String.valueOf(aMapLocation.getProvince()));
        SharedUtils.putString("currentcityname", String.valueOf(aMapLocation.getProvince()));

        SharedUtils.putString("latitude", String.valueOf(aMapLocation.getLatitude()));
        SharedUtils.putString("longitude", String.valueOf(aMapLocation.getLongitude()));
        SharedUtils.putString("lcoationadress", String.valueOf(aMapLocation.getAddress()));
        SharedUtils.putBoolean("isopengps", true);

        //保存一个地址信息在本地
        updateSearchParameter(aMapLocation);
    }

    /**
     * 设置本地的搜索条件 经纬度 区域位置
     * @param aMapLocation    地理地址
     */
    public static void updateSearchParameter(AMapLocation aMapLocation) {
        // Needs a stored filter: Gson returns null for a null or empty string, and setIsopengps
        // would then throw a NullPointerException.
        String filterBeanString = SharedUtils.getString(SharedUtils.filterBean);//做一次修改
        FilterBean filterBean = new Gson().fromJson(filterBeanString, FilterBean.class);
        filterBean.setIsopengps(true);
        filterBean.setLatitude(String.valueOf(aMapLocation.getLatitude()));
        filterBean.setLongitude(String.valueOf(aMapLocation.getLongitude()));
        filterBean.setLocationname(String.valueOf(aMapLocation.getProvince()));
        String filterBeanstr = new Gson().toJson(filterBean);
        SharedUtils.putString(SharedUtils.filterBean, filterBeanstr);//保存定位得到的信息
    }

    /**
     * 设置本地的搜索条件 性别
     */
    public static void updateSearchParameter(UserInfoBean bean) {
        String filterBeanString = SharedUtils.getString(SharedUtils.filterBean);
        FilterBean filterBean = new Gson().fromJson(filterBeanString, FilterBean.class);
        // The filter gets the opposite gender code: "1" becomes "2", "2" becomes "1", and any
        // other value, null included, is copied unchanged.
        if ("1".equals(bean.getGender())) {
            filterBean.setGender("2");
        } else if ("2".equals(bean.getGender())) {
            filterBean.setGender("1");
        } else {
            filterBean.setGender(bean.getGender());
        }
        String filterBeanstr = new Gson().toJson(filterBean);
        // Writes the user's own gender unconditionally, so an empty gender that saveLoginInfo
        // skipped still overwrites the stored one.
        SharedUtils.putString(SharedUtils.Gender, bean.getGender());
        SharedUtils.putString(SharedUtils.filterBean, filterBeanstr);//保存搜索条件
    }


    /**
     * 第一次打开应用设置默认的参数
     */
    public static void setHomeSearchData() {
        // Starts from the bundled defaults, then overlays the location saved by saveLocation;
        // before any location is saved, these keys hold whatever SharedUtils.getString returns for
        // a missing entry.
        String filterBeanString = StringUtils.getJson("homeonline.json", ZFApplication.getContext());
        FilterBean filterBean = new Gson().fromJson(filterBeanString, FilterBean.class);
        filterBean.setLocationname(SharedUtils.getString("chooseaddressdetail"));
        filterBean.setLatitude(SharedUtils.getString("latitude"));
        filterBean.setLongitude(SharedUtils.getString("longitude"));
        // Same gender swap as updateSearchParameter(UserInfoBean), but it reads the stored gender.
        if ("1".equals(SharedUtils.getString(SharedUtils.Gender))) {
            filterBean.setGender("2");
        } else if ("2".equals(SharedUtils.getString(SharedUtils.Gender))) {
            filterBean.setGender("1");
        } else {
            filterBean.setGender(SharedUtils.getString(SharedUtils.Gender));
        }

        String jsonstr = new Gson().toJson(filterBean);
        SharedUtils.putString(SharedUtils.filterBean, jsonstr);
    }


}
