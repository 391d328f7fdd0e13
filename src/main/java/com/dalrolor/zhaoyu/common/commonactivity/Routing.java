/*
 * Holds path strings and key names shared across the app. There are three groups: routes for web
 * pages, routes for ordinary screens, and keys for passing values through the JS bridge screens.
 */
package com.dalrolor.zhaoyu.common.commonactivity;

public class Routing {
/**
 * Every field is public static but not final, so none is a compile-time constant and none can be
 * used as a switch case label.
 */
public static String ZHAOYU = "/zhaoyu";
   /*
    * webView路由
    * */
   public static String CENTREDYR = "/centreDYR";               //"大赢然"中心
   public static String CHEATS = "/cheats";                     //防骗指南
   public static String MYSTORE = "/myStore";                   //我的店铺
   public static String BECOMEDYR = "/becomeDYR";               //成为大赢然
   public static String PROTOCOL = "/protocol";                 //大赢然入驻与售后协议
   public static String EXPLAIN = "/explain";                   //产品释义
   public static String COMPLAIN = "/complain";                 //投诉调解专线
   public static String STORE = "/store";                       //营业
   public static String BANKCARDINFORMATION = "/bankCardInformation";      //绑定银行卡

   public static String DNA = "/dna";                           //动态 dynamic
   public static String INTERACTNEWS = "/interactNews";   //互动消息通知
   public static String SYSTEMNEWS = "/systemNews";   //系统通知

   public static String SEX = "/sex";                          //相亲
   public static String INFORM = "/inform";                           //相亲告知信息
   public static String INVITEINFORM = "/inviteInform";          //发布相亲信息
   public static String APPLICANTS = "/applicants";          //报名列表
   public static String INFORMATION = "/information";          //提交报名信息
   public static String CLAUSE = "/clause";          //相亲条款
   public static String CHARMTOSIGNMY = "/charmToSignMy";          //我的相亲个人信息
   public static String INVITEDETAILS = "/inviteDetails";          //相亲详情
   public static String MYINVITALIST = "/myInviteList";          //我的相亲列表
   public static String STRATEGY = "/strategy";          //攻略
   public static String EXPOSURE = "/exposure";          //我要曝光
   public static String DYNAMICLIST = "/dynamicList";          //随机帖子列表

   public static String KF = "/kf";                             //客服
   /**
    * ConversationActivity opens this route with a user's id when that user's portrait is tapped.
    */
   public static String TAHOME = "/TA_home";                    //TA的主页
   public static String MYENTERSTOP = "/myEnterShop";           //申请入驻我的店铺
   public static String MYVIP = "/myVip";                       //我的会员


   /*
    * 普通Activity路由
    * */

   public static String BILL = "/bill";                   //我的账单
   /**
    * These screen routes use the same leading-slash form as the web routes above, so only the
    * group they are handled by tells them apart.
    */
   public static String MYSET = "/mySet";                       //基本设置
   public static String ACCOUNT = "/account";                       //账户
   public static String GRADE = "/grade";                       //等级
   public static String BLACKLIST = "/blacklist";                       //黑名单
   public static String USERTEST = "/userTest";                       //认证


   /**
    * From here on the strings are key names, not paths, and have no leading slash.
    */
   public static String JSBRIDGE_BILL_TYPE_KEY = "jsbridge_bill_type_key";  //jsbridge bill type

   public static String JSBRIDGE_REPORT_KEY = "jsbridge_report";            // jsbridge report key

   public static String  JSBRIDGE_INVITE_DETAIL_KEY =  "jsbridge_invite_detail_key";          // jsbridge invite detail key

   public static String JSBRIDGE_KEY = "jsbridge_key";                      // jsbridge key

   public static String JSBRIDGE_DYNAMIC_VIDEO_TYPE = "jsbridge_dynamic_video_type";   //video type

   public static String JSBRIDGE_DATA = "jsbridge_data";                   //data

   /**
    * These two hold values rather than key names. Because they are strings, they have to be
    * compared with equals and not with ==.
    */
   public static String JSBRIDGE_DYNAMIC_TYPE = "1";
   public static String JSBRIDGE_VIDEO_TYPE = "2";

}
