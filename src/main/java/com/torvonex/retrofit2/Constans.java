/*
 * Holds the app-wide constants: the request timeout, three selection result codes, gateway method
 * names in dotted module.action form grouped into nested classes, and one nested class per server
 * environment with its base URL and encryption key. RetrofitUtils reads DEFAULT_TIME and
 * produce.BaseUrl, and the other values are for callers to pick.
 */
package com.torvonex.retrofit2;

/**
 * Utils: 配置文件
 */

public class Constans {


    /**
     * RetrofitUtils applies this one value to the read, connect and write timeouts of the OkHttp
     * client, so changing it changes all three.
     */
    public static final int DEFAULT_TIME = 5000;// 默认请求网络时间
    /**
     * The three selection codes are distinct consecutive values, so a result handler comparing
     * against one of them never matches another.
     */
    public static final int DEFAULT_SELECT_CAMERA = 10001;
    public static final int DEFAULT_SELECT_PHOTO = 10002;
    public static final int DEFAULT_SELECT_VIDEO = 10003;
    /**
     * Channel, VerSion and Klog are not final, unlike the method names, so any code can reassign
     * them and every later reader sees the new value.
     */
    public static String Channel = "android";//android 表示安卓平台，调用接口需要用到的参数，表示请求的是安卓的接口方法
    public static String VerSion = "v2.0";//请求接口当前的版本，调用接口需要用到的参数
    public static String Klog = "sampleapp";// 表示是否要记已请求接口的日志

    /**
     * The static final String names are compile-time constants, which Java copies into the classes
     * that use them, so changing one means recompiling those callers as well.
     */
    public static final String USERRELIEVEBIND = "user.RelieveBind";//接触绑定
    public static final String USERJPUSHBIND = "user.JPushBind";//极光绑定
    public static final String USERGOONLINE = "user.usergoonline";//用户在线
    public static final String wxLogin = "oauth.wechatlogin";//微信登录
    public static final String login = "oauth.login";//登录
    public static final String loginout = "oauth.loginout";//退出登录
    public static final String WechatAuth = "oauth.WechatAuth";//微信授权
    public static final String qqLogin = "oauth.TencentLogin";//qq登录
    public static final String qqUnionid = "oauth.GetUnionID";//orc扫码拿到unionid
    public static final String accountBind = "oauth.bind";//授权绑定
    public static final String TencentAuth = "oauth.TencentAuth";//qq授权信息
    public static final String getsysconf = "sysconf.getsysconf";//字典配置信息
    public static final String checkversion = "sysconf.checkversion";//app版本检测
    public static final String ShareimgJson = "shareimg.json";// 分享图片地址临时接口
    /**
     * Copy each name exactly as written: letter case varies between entries, for example
     * ShortVideo.Comment versus shortvideo.release further down.
     */
    public static final String SmsSend = "sms.send";//发送验证码
    public static final String Cashsubmit = "cash.submit";// 提现
    public static final String Chargesubmit = "charge.submit"; //充值
    public static final String getuserBaseInfo = "user.GetBaseInfo";//获取用户信息
    public static final String getexposurelist = "exposure.getexposurelist";//曝光记录
    public static final String getincomedrawal = "userbill.getincomedrawal";//提现记录
    public static final String operatefollow = "userother.operatefollow";//关注 取消关注
    public static final String getminelist = "userother.getminelist";//关注粉丝列表
    public static final String userUploadcard = "user.uploadcard";//上传自己的名片
    public static final String getblacklist = "user.getblacklist";//用户黑名单列表
    public static final String userotherGetaudit = "userother.getaudit";//留言板审核
    public static final String getoauthstatus = "user.getoauthstatus";//卖图

    public static final String getQiniuToken = "sysconf.GetQiNiuToken";//七牛存储token
    public static final String getRongToken = "user.getrongyuntoken";// 融云登录


    public static final String wechat_appid = "WECHAT_APP_ID";//微信appid
    public static final String qq_appid = "QQ_APP_ID";// qqappid

    /**
     * The nested classes only group names under a path such as Constans.videoList.VIDEOOPERATE;
     * they hold no state and are never instantiated.
     */
    public static final class videoList {//视频
        public static final String VIDEOOPERATE = "video.operate";
        public static final String VIDEOGETUSERBYVIDEO = "video.GetUserByVideo";//创建接触的视频房间并邀请成功
        public static final String VIDEOGETLISTRECORD = "video.getlist";//邀请记录
        public static final String VIDEODELETE = "video.delvideo";//删除视频
        public static final String VIDEOGETAMTCONF = "video.getamtconf";
        public static final String VIDEOSETAMOUNT = "video.setamount";

        public static final String SHORTVIDEOCOMMENT = "ShortVideo.Comment";//发表评论短视频
        public static final String SHORTVIDEOFABULOUS = "ShortVideo.Fabulous";//点赞视频
        public static final String SHOPRTVIDEOCOMMENTFABULOUS = "ShortVideo.CommentFabulous";//点赞评论

        public static final String SHORTVIDEOCOMMENTLIST = "ShortVideo.CommentList";//评论列表
        public static final String SHORTVDEOcOMMENTREPLY = "ShortVideo.CommentReply";//回复评论

        public static final String SHORTVIDEOCOMMENTREPLYLIST = "ShortVideo.CommentReplyList";//回复列表
        //视频获取公开信息页面
        public static final String SHORTVIDEOGETHIS = "ShortVideo.GetHis";//设置视频获取公开信息

        public static final String SHORTVIDEORELEASE = "shortvideo.release";//发布视频

        /**
         * Kept in videoList even though the part before its dot is user.
         */
        public static final String USERGETCATEGORY = "user.getcategory";// 分类
    }


    /**
     * Both entries here use the userother prefix even though the class is named message.
     */
    public static final class message {
        public static final String UNREADCOUNT = "userother.getunreadcount";//关注粉丝成为好友未读数量
        //移除好友
        public static final String REMOVEFRIEND = "userother.removefriend";
    }

    public static final class dynamic {//动态

        public static final String DYNAMICRELEASE = "dynamic.release";//动态发布
        public static final String DYNAMICGETLISY = "dynamic.getlist";// 动态列表
        public static final String DYNAMICGETDETAIL = "dynamic.getdetail";// 动态查看详情
        public static final String DYNAMICGETCOMMENTS = "dynamic.getcomments";//查看动态评论列表
        public static final String DYNAMICCOMMENT = "dynamic.comment";//评论动态
        public static final String DYNAMICFABULOUS = "dynamic.fabulous";//动态点赞
        public static final String DYNAMICDISLIKE = "dynamic.dislike";//动态详情点踩
        public static final String DYNAMICADDCOMMENT = "dynamic.addcomment";//回复评论
        /**
         * Kept with the dynamic names even though its prefix is userother.
         */
        public static final String SAYHELLO = "userother.sayhello";//动态列表获取用户招招手
    }


    /**
     * Unlike the other nested classes, this one holds a full image address rather than a gateway
     * method name.
     */
    public static final class commonurl {//接口统一提现
        public static final String inviteloadmoreImage = "http://img.sampleapp.example/app/gdtb.png";//无聊更多


    }


    /**
     * Each environment class gives the same BaseUrl and ENCRYPTIONKEY fields, so switching
     * environments means switching the class name in the reference; produce is the only one
     * without JSBRIDGE_BASE.
     */
    public static class produce { //生产
        public final static String ENCRYPTIONKEY = "PRODUCE_ENCRYPTION_KEY";//请求接口加密的key
        /**
         * Ends with a slash, which Retrofit requires of a base URL; ApiService paths resolve under
         * it, so request's "." posts to this URL itself.
         */
        public final static String BaseUrl = "https://webapi.sampleapp.example/api/gateway/";//生产环境
    }
    /**
     * fortress and test share the same JSBRIDGE_BASE value.
     */
    public static class fortress { //生产压测
        public final static String ENCRYPTIONKEY = "FORTRESS_ENCRYPTION_KEY";//请求接口加密的key
        public final static String JSBRIDGE_BASE = "http://test.h5.sampleapp.example";//h5支付会话桥接url
        public final static String BaseUrl = "https://stawebapi.sampleapp.example/api/gateway/";//生产压测环境
    }

    public static class test { //测试
        /**
         * test and development use the same ENCRYPTIONKEY value.
         */
        public final static String ENCRYPTIONKEY = "TEST_ENCRYPTION_KEY";//请求接口加密的key
        public final static String JSBRIDGE_BASE = "http://test.h5.sampleapp.example";//h5支付会话桥接url
        public final static String BaseUrl = "http://test.webapi.sampleapp.example/api/gateway/";//测试环境
    }

    public static class development { //开发
        public final static String ENCRYPTIONKEY = "TEST_ENCRYPTION_KEY";//请求接口加密的key
        public final static String JSBRIDGE_BASE = "http://192.168.1.101:8080";//h5支付会话桥接url
        /**
         * Points at a private-network host, so this environment can be reached only from inside
         * that network.
         */
        public final static String BaseUrl = "http://192.168.1.203:8001/api/gateway/";//开发环境
    }

    public static final String rongAppKey = "RONG_APP_KEY";//融云appkey

    /**
     * Besides the video call names, this class also holds one name with the dynamic prefix,
     * DYNAMICREPORT.
     */
    public static final class onetoOnevideo {
        public final static String VIDEOGETTOKEN = "video.gettoken";//获取视频聊天信息
        public final static String VIDEOCHECK = "video.check";//检测是否能加入房间
        public final static String VIDEOGIVEGIFT = "video.givegift";//赠送礼物
        public final static String VIDEOREFUSEVIDEO = "video.refusevideo";//拒绝加入视频
        public final static String VIDEOACCEPT = "video.accept";//允许加入视频
        public final static String VIDEOEND = "video.end";//通话结束
        public final static String VIDEOGETREWARDLIST = "video.getrewardlist";//视频聊天奖励列表
        public final static String VUDEOCOLLECTFEE = "video.collectfee";//通话前扣费
        public final static String DYNAMICREPORT = "dynamic.report";//举报二维码动态
    }

    public static final class postinvite {//邀请
        public final static String ACTIVITYRELEASE = "activity.release";//新增邀请
        public final static String ACTIVITYGETSPUARE = "activity.GetSquare";//邀请广场
    }

    public static final class chatim {//聊天相关

        /**
         * Not final, like both store entries below, so it can be reassigned at runtime.
         */
        public static String HTML_GETUSERINFO = "html.getuserinfo";//获取融云用户的ip,成都真人认证信息
    }


    public static final class store {//商户
        public static String MERCHANTCERSTORE = "merchant.StoreIn";//进商户入驻页面
        public static String BANKCARDLIST = "BankCard.GetList";//获取银行卡列表等

    }


}
