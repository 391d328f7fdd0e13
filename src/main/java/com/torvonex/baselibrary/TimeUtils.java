/*
 * Static helpers that turn the current clock or a given Date into display strings or lists of
 * integer fields. Every formatter and Calendar is created fresh inside the call, so calls share no
 * state. They all use the device's default time zone. The relative-time method counts whole
 * elapsed units from now. The day-offset methods lean on Calendar's lenient rollover to move
 * across month and year boundaries.
 */
package com.torvonex.baselibrary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtils {



    /**
     * Returns a relative label for how long ago the date was, using the largest non-zero unit in
     * the order days, hours, minutes.
     */
    public static  String getTime(Date date){
        long time = System.currentTimeMillis();
        Date currentTimeDate = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timealter = "";
        try {
            // A null date throws here inside the try, so the catch leaves the empty string to be
            // returned.
            long diff = currentTimeDate.getTime()-date.getTime();
            // Worked example: a diff of 5,400,000 ms (90 minutes) gives yl = 90 % 60 = 30, hl = 1,
            // dl = 0, so the result is "1小时前" and the 30 minutes are dropped.
            long yl = (diff / ( 60 * 1000)) % 60;
            long hl = (diff / ( 60 * 60 * 1000)) % 24;
            long dl = (diff / ( 24 * 60 * 60 * 1000));
            // Days are checked before hours and minutes, so a diff of one day and five hours
            // yields only "昨天". A diff under one minute falls through to "刚刚".
            if (dl != 0) {
                if (dl == 1) {
                    timealter = "昨天";
                } else if (dl == 2) {
                    timealter = "前天";
                } else {
                    timealter = String.valueOf(dl) + "天前";
                }
            } else if (hl != 0) {
                timealter = String.valueOf(hl) + "小时前";
            } else if (yl!=0){
                timealter = String.valueOf(yl) + "分钟前";
            }else{
                timealter = "刚刚";
            }
        }catch (Exception e ){
            e.printStackTrace();
        }
        return timealter;
    }

    /**
     * The Long is treated as epoch milliseconds, because DateFormat.format accepts a Number. Only
     * month and day are shown, with no year.
     */
    public static String getMonedyTDay(Long tiem) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
        return format.format(tiem);
    }

    /**
     * Shifts today by i days, which may be negative, and returns the result in the year-month-day
     * pattern with Chinese unit characters.
     */
    public static String getSevendate(int i) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date d = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // The lenient Calendar normalises out-of-range day values when getTime is called. For
        // example, day 30 of a 31-day month plus 3 becomes day 2 of the next month.
        calendar.set(calendar.DATE, calendar.get(calendar.DATE) + i);

        d = null;
        try {
            // The format-then-parse round trip drops the time of day. The final string is the same
            // pattern applied to the shifted date.
            d = sdf.parse(sdf.format(calendar.getTime()));

        } catch (ParseException e) {
            e.printStackTrace();

        }

        return sdf.format(d);
    }

    /**
     * Returns the current time as a 14-digit string, year down to seconds, with no separators.
     */
    public static String getTime() {//可根据需要自行截取数据显示
        Date date = new Date();
        date.toLocaleString();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return sDateFormat.format(date);
    }

    //将一个以秒为单位的时间戳换算为XX分XX秒的形式
    public static String secondTo(int seconds) {
        int s = 0;// 秒
        int min = 0;// 分
        String str;

        // Worked example: 125 seconds gives min = 2 and s = 5, so the result is "2分钟5秒". Minutes
        // are not wrapped into hours, so 3700 seconds gives "61分钟40秒".
        min = seconds / 60;
        s = seconds % 60;

        if (s == 0) {
            s = 0;
        }
        str = "" + min + "分钟" + s + "秒";
        return str;
    }

    /**
     * Returns six integers for the current moment: year, month (1–12), day, hour (0–23), minute
     * and second. All six are read from the same Date, so they agree with one another.
     */
    public static List<Integer> getYearMonthDay() {
        List<Integer> list = new ArrayList<>();
        String year, month, day, hour, minute, second;  //时间字符串
        SimpleDateFormat sDateFormat_year = new SimpleDateFormat("yyyy");    //日期格式
        SimpleDateFormat sDateFormat_month = new SimpleDateFormat("MM");    //日期格式
        SimpleDateFormat sDateFormat_day = new SimpleDateFormat("dd");    //日期格式
        SimpleDateFormat sDateFormat_hour = new SimpleDateFormat("HH");    //日期格式
        SimpleDateFormat sDateFormat_minute = new SimpleDateFormat("mm");    //日期格式
        SimpleDateFormat sDateFormat_second = new SimpleDateFormat("ss");    //日期格式
        Date date = new Date(System.currentTimeMillis());   //取得当前时间
        year = sDateFormat_year.format(date);   //获取年份
        month = sDateFormat_month.format(date);   //获取月份
        day = sDateFormat_day.format(date); //获取日
        hour = sDateFormat_hour.format(date); //获取小时
        minute = sDateFormat_minute.format(date); //获取分钟
        second = sDateFormat_second.format(date); //获取秒
        // Integer.parseInt reads zero-padded fields such as "08" as decimal 8.
        list.add(Integer.parseInt(year));
        list.add(Integer.parseInt(month));
        list.add(Integer.parseInt(day));
        list.add(Integer.parseInt(hour));
        list.add(Integer.parseInt(minute));
        list.add(Integer.parseInt(second));

        return list;
    }

    /**
     * Returns year, month and day for the moment seven days from now.
     */
    public static List<Integer> getSevenTimeData() {
        List<Integer> list = new ArrayList<>();
        String year, month, day;  //时间字符串
        SimpleDateFormat sDateFormat_year = new SimpleDateFormat("yyyy");    //日期格式
        SimpleDateFormat sDateFormat_month = new SimpleDateFormat("MM");    //日期格式
        SimpleDateFormat sDateFormat_day = new SimpleDateFormat("dd");    //日期格式
        Calendar calendar = Calendar.getInstance();//日历对象
        // 604800 seconds is 7 × 24 × 3600. Calendar's lenient mode carries the overflowing seconds
        // into minutes, hours, days, months and years.
        calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) + 604800);
        year = sDateFormat_year.format(calendar.getTime());   //获取年份
        month = sDateFormat_month.format(calendar.getTime());   //获取月份
        day = sDateFormat_day.format(calendar.getTime()); //获取日

        list.add(Integer.parseInt(year));
        list.add(Integer.parseInt(month));
        list.add(Integer.parseInt(day));

        return list;
    }

    /**
     * Same field order and ranges as the no-argument version, but read from the given date.
     */
    public static List<Integer> getYearMonthDay(Date date) {
        List<Integer> list = new ArrayList<>();
        String year, month, day, hour, minute, second;  //时间字符串
        SimpleDateFormat sDateFormat_year = new SimpleDateFormat("yyyy");    //日期格式
        SimpleDateFormat sDateFormat_month = new SimpleDateFormat("MM");    //日期格式
        SimpleDateFormat sDateFormat_day = new SimpleDateFormat("dd");    //日期格式
        SimpleDateFormat sDateFormat_hour = new SimpleDateFormat("HH");    //日期格式
        SimpleDateFormat sDateFormat_minute = new SimpleDateFormat("mm");    //日期格式
        SimpleDateFormat sDateFormat_second = new SimpleDateFormat("ss");    //日期格式
        year = sDateFormat_year.format(date);   //获取年份
        month = sDateFormat_month.format(date);   //获取月份
        day = sDateFormat_day.format(date); //获取日
        hour = sDateFormat_hour.format(date); //获取小时
        minute = sDateFormat_minute.format(date); //获取分钟
        second = sDateFormat_second.format(date); //获取秒
        list.add(Integer.parseInt(year));
        list.add(Integer.parseInt(month));
        list.add(Integer.parseInt(day));
        list.add(Integer.parseInt(hour));
        list.add(Integer.parseInt(minute));
        list.add(Integer.parseInt(second));

        return list;
    }

}
