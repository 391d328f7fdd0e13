// Stand-in for the app's gateway server: the services the client posts to Constans.produce.BaseUrl,
// answered from in-memory state built from the requests received; static settings in gateway.json.
package com.dalrolor.gateway;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Gateway {
  static final class Fail extends RuntimeException {
    final String code;
    Fail(String code, String msg) { super(msg); this.code = code; }
  }

  static final Set<String> PUBLIC = Set.of("sms.send", "oauth.login", "oauth.wechatlogin", "oauth.TencentLogin",
      "oauth.bind", "oauth.loginout", "sysconf.getsysconf", "sysconf.checkversion", "user.getcategory");
  final JsonObject cfg;
  final SecureRandom rnd = new SecureRandom();
  /**
   * Both keys are random for each Gateway. Upload tokens are HMAC-signed with qiniuSecret, not a
   * Qiniu account secret key, and payment signs use payKey, not a WeChat Pay merchant key, so a
   * token issued by an earlier Gateway fails checkUpToken.
   */
  final String qiniuSecret = hex(16), payKey = hex(16);
  final Map<String, JsonObject> users = new LinkedHashMap<>();
  final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>(), pending = new HashMap<>();
  final Map<String, Long> follows = new LinkedHashMap<>();
  final Set<String> greets = new HashSet<>(), dislikes = new HashSet<>(), hiddenCalls = new HashSet<>();
  final Map<String, Set<String>> likes = new HashMap<>();
  final List<JsonObject> posts = new ArrayList<>(), comments = new ArrayList<>(), replies = new ArrayList<>(),
      invites = new ArrayList<>(), videos = new ArrayList<>(), calls = new ArrayList<>(), orders = new ArrayList<>(),
      cashes = new ArrayList<>();
  long seq = 1000;
  String msg;

  Gateway(JsonObject cfg) { this.cfg = cfg; }

  synchronized JsonElement call(String svc, JsonObject d, String token) {
    msg = "成功";
    JsonObject me = token.isEmpty() ? null : users.get(tokens.get(token));
    if (me == null && !PUBLIC.contains(svc)) throw new Fail("1002", "登录已失效，请重新登录");
    switch (svc) {
      case "sms.send": {
        String m = s(d, "Mobile");
        if (!m.matches("1\\d{10}")) throw new Fail("1001", "手机号格式不正确");
        String c = String.format("%06d", rnd.nextInt(1000000));
        codes.put(m, c);
        System.out.println("[gateway] sms.send " + m + " type " + s(d, "SendType") + " code " + c);
        msg = "验证码已发送";
        return new JsonObject();
      }
      case "oauth.login": {
        String m = s(d, "Mobile");
        checkCode(m, s(d, "Code"));
        JsonObject u = byField("mobile", m);
        return login(u == null ? newUser(m) : u, d, u == null);
      }
      case "oauth.wechatlogin": return thirdLogin("wx", s(d, "Code"), d);
      case "oauth.TencentLogin": return thirdLogin("qq", s(d, "accesstoken"), d);
      case "oauth.bind": {
        String t = i(d, "ThirdType", 0) == 1 ? "wx" : "qq", tid = s(d, "ThirdId"), m = s(d, "Mobile");
        if (tid.isEmpty() || !tid.equals(pending.get(s(d, "ThirdToken")))) throw new Fail("1001", "授权已失效，请重新登录");
        checkCode(m, s(d, "Code"));
        JsonObject u = byField("mobile", m);
        boolean fresh = u == null;
        if (fresh) u = newUser(m);
        if (!s(u, "_" + t).isEmpty() && !s(u, "_" + t).equals(tid)) throw new Fail("1001", "该手机号已绑定其他" + name(t) + "账号");
        u.addProperty("_" + t, tid);
        if (fresh && !"0".equals(s(d, "ParentUserId"))) u.addProperty("_parent", s(d, "ParentUserId"));
        pending.remove(s(d, "ThirdToken"));
        return login(u, d, fresh);
      }
      case "oauth.WechatAuth": return bindThird(me, "wx", s(d, "code"));
      case "oauth.TencentAuth": return bindThird(me, "qq", s(d, "accesstoken"));
      case "user.RelieveBind": {
        String t = i(d, "thirdType", 0) == 1 ? "wx" : "qq";
        if (s(me, "_" + t).isEmpty()) throw new Fail("1001", "尚未绑定" + name(t));
        me.remove("_" + t);
        msg = "解绑成功";
        return new JsonObject();
      }
      case "oauth.loginout":
        tokens.remove(token);
        if (me != null) me.addProperty("online", "2");
        msg = "已退出登录";
        return new JsonObject();
      case "user.GetBaseInfo": return info(me, token);
      case "user.getoauthstatus":
        return o("card", i(me, "_card", -2), "wechat", !s(me, "_wx").isEmpty(), "qq", !s(me, "_qq").isEmpty(),
            "mobile", !s(me, "mobile").isEmpty());
      case "userother.getaudit": {
        JsonArray a = new JsonArray();
        arr(me, "_audits").forEach(e -> a.add(strip(e.getAsJsonObject())));
        return reverse(a);
      }
      case "user.uploadcard": {
        int card = i(me, "_card", -2);
        if (card == 0) throw new Fail("1001", "认证资料审核中，请耐心等待");
        if (card == 1) throw new Fail("1001", "您已完成实名认证");
        if (!s(d, "cardno").matches("\\d{17}[\\dXx]")) throw new Fail("1001", "身份证号码格式不正确");
        if (s(d, "username").isEmpty()) throw new Fail("1001", "请填写真实姓名");
        for (String k : List.of("cardfrontkey", "cardbackkey", "holdcardurlkey"))
          if (s(d, k).isEmpty()) throw new Fail("1001", "请上传完整的证件照片");
        JsonObject r = o("username", s(d, "username"), "cardno", s(d, "cardno").toUpperCase(), "cardfrontkey", s(d, "cardfrontkey"),
            "cardbackkey", s(d, "cardbackkey"), "holdcardurlkey", s(d, "holdcardurlkey"), "createdate", date(now()), "status", 0);
        arr(me, "_audits").add(r);
        me.addProperty("_card", 0);
        notice(me);
        msg = "提交成功，请等待审核";
        return new JsonObject();
      }
      case "user.getrongyuntoken":
        if (s(me, "_rong").isEmpty()) me.addProperty("_rong", hex(24));
        return o("token", s(me, "_rong"), "userid", s(me, "userid"));
      case "user.JPushBind":
        me.addProperty("_jpush", s(d, "deviceId"));
        me.addProperty("_jpushtype", s(d, "bindtype"));
        return new JsonObject();
      case "user.usergoonline":
        setLoc(me, s(d, "longitude"), s(d, "latitude"));
        me.addProperty("online", "1");
        me.addProperty("_seen", now());
        return new JsonObject();
      case "userother.getunreadcount": return unread(me);
      case "html.getuserinfo": {
        JsonObject u = user(s(d, "touserid").trim());
        return o("userid", s(u, "userid"), "nickname", s(u, "nickname"), "photograph", s(u, "photograph"));
      }
      case "sysconf.checkversion": {
        JsonObject v = cfg.getAsJsonObject("version");
        int have = i(d, "innerVersion", 0), latest = i(v, "versioncode", 0);
        int force = have >= latest ? -1 : have < i(v, "minversion", 0) ? 1 : 0;
        return o("isforceupdate", force, "versioncode", latest, "version", s(v, "versionname"),
            "content", s(v, "content"), "downloadurl", GatewayServer.fileUrl(s(v, "downloadkey")));
      }
      case "sysconf.GetQiNiuToken": return o("token", upToken());
      case "sysconf.getsysconf": {
        JsonElement c = cfg.getAsJsonObject("sysconf").get(s(d, "conftype"));
        if (c == null) throw new Fail("1001", "配置不存在");
        return c.deepCopy();
      }
      case "user.getcategory": {
        JsonElement c = cfg.getAsJsonObject("category").get(s(d, "type"));
        return c == null ? new JsonArray() : c.deepCopy();
      }
      case "merchant.StoreIn": {
        String id = s(d, "merchantId");
        if (!id.matches("\\d+")) throw new Fail("1001", "无效的商户二维码");
        if (id.equals(s(me, "merchantid"))) throw new Fail("1001", "您已入驻该商户");
        me.addProperty("merchantid", id);
        me.addProperty("isemployee", "1");
        notice(me);
        msg = "入驻成功";
        return new JsonObject();
      }
      case "exposure.getexposurelist": return exposure(me, d);
      case "userother.operatefollow": {
        JsonObject u = user(s(d, "DestUserId"));
        if (u == me) throw new Fail("1001", "不能关注自己");
        String k = id(me) + ">" + id(u);
        boolean on = follows.remove(k) == null;
        if (on) follows.put(k, now());
        msg = on ? "关注成功" : "已取消关注";
        return new JsonObject();
      }
      case "userother.getminelist": {
        int t = i(d, "type", 0);
        List<JsonObject> us = new ArrayList<>();
        for (JsonObject u : users.values()) {
          boolean out = follows(me, u), in = follows(u, me);
          if (t == 1 ? out : t == 3 ? out && in : in) us.add(u);
        }
        us.sort(Comparator.comparingLong(u -> -Math.max(follows.getOrDefault(id(me) + ">" + id(u), 0L),
            follows.getOrDefault(id(u) + ">" + id(me), 0L))));
        JsonArray a = new JsonArray();
        for (JsonObject u : page(us, d)) {
          JsonObject r = person(u, me);
          r.add("hisid", r.remove("userid"));
          r.addProperty("isfollow", follows(me, u) && follows(u, me) ? "1" : "0");
          r.addProperty("allrows", String.valueOf(us.size()));
          a.add(r);
        }
        return a;
      }
      case "userother.removefriend": {
        JsonObject u = user(s(d, "DestUserId"));
        if (!follows(me, u) || !follows(u, me)) throw new Fail("1001", "对方不是您的好友");
        follows.remove(id(me) + ">" + id(u));
        follows.remove(id(u) + ">" + id(me));
        msg = "已解除好友关系";
        return new JsonObject();
      }
      case "userother.sayhello": {
        JsonObject u = user(s(d, "hisid"));
        if (u == me) throw new Fail("1001", "不能和自己打招呼");
        if (!greets.add(id(me) + ">" + id(u))) throw new Fail("1001", "已经打过招呼了");
        msg = "打招呼成功";
        return new JsonObject();
      }
      case "dynamic.release": {
        String type = s(d, "type"), res = s(d, "resources");
        if (!Set.of("1", "2", "3").contains(type)) throw new Fail("1001", "动态类型不正确");
        if ("1".equals(type) && s(d, "body").trim().isEmpty()) throw new Fail("1001", "请输入动态内容");
        if (!"1".equals(type) && res.isEmpty()) throw new Fail("1001", "请上传图片或视频");
        List<String> src = Arrays.stream(res.split("\\|")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
        JsonObject p = o("id", next(), "uid", id(me), "type", type, "content", s(d, "body"), "cover", s(d, "cover"), "soures", src,
            "address", s(d, "address"), "latitude", s(d, "latitude"), "longitude", s(d, "longitude"), "t", now());
        posts.add(p);
        msg = "发布成功";
        return o("dynamicid", s(p, "id"));
      }
      case "dynamic.getlist": {
        String type = s(d, "Type");
        List<JsonObject> l = posts.stream().filter(p -> !dislikes.contains(id(me) + ":1:" + s(p, "id"))
            && (!"1".equals(type) || follows(me, users.get(s(p, "uid"))))).collect(Collectors.toList());
        Collections.reverse(l);
        if ("3".equals(type)) l.sort(Comparator.comparingInt(p -> -(count("d", s(p, "id")) + comments("d", s(p, "id")).size())));
        return o("allrows", String.valueOf(l.size()), "list", page(l, d).stream().map(p -> post(p, me)).collect(Collectors.toList()));
      }
      case "dynamic.getdetail": return post(find(posts, s(d, "dynamicid"), "动态不存在"), me);
      case "dynamic.getcomments": {
        JsonObject p = find(posts, s(d, "dynamicid"), "动态不存在");
        List<JsonObject> l = comments("d", s(p, "id"));
        Collections.reverse(l);
        List<JsonObject> rows = page(l, d).stream().map(c -> {
          JsonObject u = users.get(s(c, "uid"));
          return o("id", s(c, "id"), "hisid", id(u), "nickname", s(u, "nickname"), "photo", s(u, "photograph"),
              "content", s(c, "body"), "showtime", ago(lng(c, "t")), "isfabulous", liked("dc", s(c, "id"), me) ? 1 : 0,
              "fabulouscount", count("dc", s(c, "id")));
        }).collect(Collectors.toList());
        return o("allrows", String.valueOf(l.size()), "list", rows);
      }
      case "dynamic.addcomment": {
        JsonObject p = find(posts, s(d, "dynamicid"), "动态不存在");
        if (s(d, "commentconent").trim().isEmpty()) throw new Fail("1001", "请输入评论内容");
        comments.add(o("id", next(), "kind", "d", "ref", s(p, "id"), "uid", id(me), "body", s(d, "commentconent").trim(), "t", now()));
        msg = "评论成功";
        return new JsonObject();
      }
      case "dynamic.fabulous": {
        JsonObject p = find(posts, s(d, "dynamicid"), "动态不存在");
        msg = toggle("d", s(p, "id"), me) ? "点赞成功" : "已取消点赞";
        return o("isfabulous", liked("d", s(p, "id"), me) ? 1 : 0, "fabulouscount", count("d", s(p, "id")));
      }
      case "dynamic.comment": {
        JsonObject c = find(comments, s(d, "commentid"), "评论不存在");
        msg = toggle("dc", s(c, "id"), me) ? "点赞成功" : "已取消点赞";
        return o("isfabulous", liked("dc", s(c, "id"), me) ? 1 : 0, "fabulouscount", count("dc", s(c, "id")));
      }
      case "dynamic.dislike": {
        JsonObject p = find(posts, s(d, "destId"), "动态不存在");
        dislikes.add(id(me) + ":" + s(d, "type") + ":" + s(p, "id"));
        msg = "将减少此类内容的推荐";
        return new JsonObject();
      }
      case "activity.release": return releaseInvite(me, d);
      case "activity.GetSquare": return square(me, d);
      case "shortvideo.release": {
        if (s(d, "videourl").isEmpty()) throw new Fail("1001", "请先上传视频");
        JsonArray tags = new JsonArray();
        String[] parts = s(d, "resources").split("\\|", -1);
        JsonArray titles = cfg.getAsJsonArray("videotags");
        for (int k = 0; k < parts.length && k < titles.size(); k++)
          if (!parts[k].trim().isEmpty()) tags.add(o("title", titles.get(k).getAsString(), "content", parts[k].trim()));
        String cover = s(d, "cover").isEmpty() ? s(d, "videourl") + "?vframe/jpg/offset/1" : s(d, "cover");
        JsonObject v = o("id", next(), "uid", id(me), "body", s(d, "body"), "cover", cover, "videourl", s(d, "videourl"),
            "tags", tags, "t", now());
        videos.add(v);
        msg = "发布成功";
        return o("intid", s(v, "id"));
      }
      case "video.GetUserByVideo": {
        boolean followed = "1".equals(s(d, "querytype"));
        String gender = s(d, "gender"), start = s(d, "startdate");
        double km = dbl(s(d, "distance"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users.values()) {
          JsonObject v = latestVideo(u);
          if (u == me || v == null && i(u, "isvideo", 0) != 1 || followed && !follows(me, u)) continue;
          if (!followed && (!unset(gender) && !"0".equals(gender) && !gender.equals(s(u, "gender"))
              || !unset(start) && !s(u, "birthday").isEmpty() && s(u, "birthday").compareTo(start) < 0
              || !inRange(s(u, "height"), s(d, "startheight"), s(d, "endheight"))
              || km > 0 && dist(s(d, "latitude"), s(d, "longitude"), s(u, "latitude"), s(u, "longitude")) > km * 1000)) continue;
          rows.add(vrow(u, v, me));
        }
        Comparator<JsonObject> c = Comparator.comparingInt(r -> i(r, "online", 2));
        rows.sort("false".equals(s(d, "active")) || "0".equals(s(d, "active")) ? c.thenComparingDouble(r -> distOr(d, users.get(s(r, "userid"))))
            : c.thenComparingLong(r -> -lng(users.get(s(r, "userid")), "_seen")));
        return o("allrows", String.valueOf(rows.size()), "list", page(rows, d));
      }
      case "ShortVideo.GetHis": {
        JsonObject u = user(s(d, "userid"));
        List<JsonObject> l = videos.stream().filter(v -> s(v, "uid").equals(id(u))).collect(Collectors.toList());
        Collections.reverse(l);
        return o("allrows", String.valueOf(l.size()), "list", page(l, d).stream().map(v -> vrow(u, v, me)).collect(Collectors.toList()));
      }
      case "ShortVideo.Fabulous": {
        JsonObject v = find(videos, s(d, "id"), "视频不存在");
        set("v", s(v, "id"), me, i(d, "isfabulous", 0) == 1);
        return o("fabulouscount", String.valueOf(count("v", s(v, "id"))));
      }
      case "ShortVideo.CommentList": {
        JsonObject v = find(videos, s(d, "id"), "视频不存在");
        List<JsonObject> l = comments("v", s(v, "id"));
        Collections.reverse(l);
        return o("allrows", String.valueOf(l.size()), "list", page(l, d).stream().map(c -> vcomment(c, me)).collect(Collectors.toList()));
      }
      case "ShortVideo.Comment": {
        JsonObject v = find(videos, s(d, "id"), "视频不存在");
        if (s(d, "body").trim().isEmpty()) throw new Fail("1001", "请输入评论内容");
        JsonObject c = o("id", next(), "kind", "v", "ref", s(v, "id"), "uid", id(me), "body", s(d, "body").trim(), "t", now());
        comments.add(c);
        msg = "评论成功";
        return o("allrows", String.valueOf(comments("v", s(v, "id")).size()), "list", List.of(vcomment(c, me)));
      }
      case "ShortVideo.CommentReplyList": {
        JsonObject c = find(comments, s(d, "commentid"), "评论不存在");
        List<JsonObject> l = replies.stream().filter(r -> s(r, "ref").equals(s(c, "id"))).map(r -> reply(r, me))
            .collect(Collectors.toList());
        Collections.reverse(l);
        return o("allrows", String.valueOf(l.size()), "list", l);
      }
      case "ShortVideo.CommentReply": {
        JsonObject c = find(comments, s(d, "commentid"), "评论不存在");
        if (s(d, "body").trim().isEmpty()) throw new Fail("1001", "请输入回复内容");
        JsonObject r = o("id", next(), "ref", s(c, "id"), "uid", id(me), "body", s(d, "body").trim(), "t", now());
        replies.add(r);
        msg = "回复成功";
        return o("list", List.of(reply(r, me)));
      }
      case "ShortVideo.CommentFabulous": {
        JsonObject c = find(comments, s(d, "commentid"), "评论不存在");
        set("vc", s(c, "id"), me, i(d, "isfabulous", 0) == 1);
        return o("fabulouscount", String.valueOf(count("vc", s(c, "id"))));
      }
      case "video.getamtconf":
        return o("amtconflist", cfg.get("amtconf").deepCopy(), "talktimetotal", String.valueOf(talkTime(me)));
      case "video.setamount": {
        if (i(d, "iscustomamt", 0) == 1) {
          int p = i(d, "price", -1);
          JsonObject lim = cfg.getAsJsonObject("customamt");
          if (!s(d, "price").matches("\\d+") || p < i(lim, "min", 1) || p > i(lim, "max", 1000))
            throw new Fail("1001", "自定义价格需在" + s(lim, "min") + "到" + s(lim, "max") + "玫瑰之间");
          me.addProperty("videoamount", String.valueOf(p));
          me.addProperty("iscustomamt", "1");
        } else {
          JsonObject tier = null;
          for (JsonElement e : cfg.getAsJsonArray("amtconf")) if (s(e.getAsJsonObject(), "id").equals(s(d, "Id"))) tier = e.getAsJsonObject();
          if (tier == null) throw new Fail("1001", "请选择视频聊价格");
          if (talkTime(me) < i(tier, "timerequire", 0)) throw new Fail("1001", "通话时长满" + s(tier, "timerequire") + "分钟才可设置该价格");
          me.addProperty("videoamount", s(tier, "price"));
          me.addProperty("iscustomamt", "0");
        }
        msg = "设置成功";
        return new JsonObject();
      }
      case "video.operate":
        me.addProperty("isvideo", i(d, "operate", 0) == 1 ? 1 : 0);
        msg = i(me, "isvideo", 0) == 1 ? "已开启视频聊天" : "已关闭视频聊天";
        return new JsonObject();
      case "video.gettoken": {
        JsonObject u = user(s(d, "AcceptUserId"));
        if (u == me) throw new Fail("1001", "不能和自己视频聊天");
        if (i(u, "isvideo", 0) != 1) throw new Fail("1001", "对方未开启视频聊天");
        boolean vip = "1".equals(s(me, "isvip")) || "1".equals(s(me, "issvip"));
        int bal = i(me, "rose", 0), amt = i(u, "videoamount", 0);
        JsonObject r = o("isvip", vip ? "1" : "0", "balance", bal, "videoamt", amt);
        if (i(d, "iscreateroom", 0) == 1 && vip && bal >= amt) {
          JsonObject c = o("id", next(), "from", id(me), "to", id(u), "amt", amt, "talktime", 0, "t", now());
          calls.add(c);
          for (String k : List.of("nickname", "photograph", "birthday", "longitude", "latitude")) r.addProperty(k, s(u, k));
          r.addProperty("videoid", s(c, "id"));
          r.addProperty("userid", id(me));
          r.addProperty("acceptuserid", id(u));
        }
        return r;
      }
      case "video.getlist": {
        List<JsonObject> l = calls.stream().filter(c -> (s(c, "from").equals(id(me)) || s(c, "to").equals(id(me)))
            && !hiddenCalls.contains(id(me) + ":" + s(c, "id"))).collect(Collectors.toList());
        Collections.reverse(l);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : page(l, d)) {
          boolean out = s(c, "from").equals(id(me));
          JsonObject u = users.get(s(c, out ? "to" : "from"));
          rows.add(o("videoid", s(c, "id"), "otheruserid", id(u), "othername", s(u, "nickname"), "otherimgurl", s(u, "photograph"),
              "talktime", s(c, "talktime"), "allincome", String.valueOf(i(c, "talktime", 0) * i(c, "amt", 0)),
              "connecttype", out ? "2" : "1", "online", i(u, "online", 2), "isvideo", i(u, "isvideo", 0), "isbusy", 0,
              "isfollow", follows(me, u) ? 1 : 0, "enddate", date(lng(c, "t"))));
        }
        return o("allrows", String.valueOf(l.size()), "list", rows);
      }
      case "video.delvideo": {
        JsonObject c = find(calls, s(d, "videoid"), "通话记录不存在");
        if (!s(c, "from").equals(id(me)) && !s(c, "to").equals(id(me)) || !hiddenCalls.add(id(me) + ":" + s(c, "id")))
          throw new Fail("1003", "通话记录不存在");
        msg = "删除成功";
        return new JsonObject();
      }
      case "charge.submit": return charge(me, d);
      case "cash.submit": {
        String dt = s(d, "desttype"), amt = s(d, "amt");
        if (!amt.matches("\\d+(\\.\\d{1,2})?") || dbl(amt) <= 0) throw new Fail("1001", "请输入正确的提现金额");
        if ("2".equals(s(d, "cashtype")) && arr(me, "_cards").size() == 0) throw new Fail("1001", "请先绑定银行卡");
        if (!"2".equals(s(d, "cashtype")) && s(me, "_wx").isEmpty()) throw new Fail("1001", "请先绑定微信");
        if (dbl(amt) > income(me, dt) - drawn(me, dt) + 1e-9) throw new Fail("1001", "可提现金额不足");
        cashes.add(o("id", next(), "uid", id(me), "desttype", dt, "amt", dbl(amt), "cashtype", s(d, "cashtype"), "t", now(), "status", 0));
        notice(me);
        msg = "提现申请已提交";
        return new JsonObject();
      }
      case "userbill.getincomedrawal": {
        String dt = s(d, "desttype");
        long n = objs(arr(me, "_incomes")).stream().filter(e -> dt.equals(s(e, "desttype"))).count();
        return o("incomemoney", income(me, dt), "drawalmoney", income(me, dt) - drawn(me, dt), "incount", n, "wechat", !s(me, "_wx").isEmpty());
      }
      case "BankCard.GetList":
        return o("iswechat", s(me, "_wx").isEmpty() ? "0" : "1", "list", arr(me, "_cards").deepCopy());
      default: throw new Fail("1004", "不支持的服务: " + svc);
    }
  }

  // ---- sign-in
  void checkCode(String m, String c) {
    if (c.isEmpty() || !c.equals(codes.get(m))) throw new Fail("1001", "验证码错误");
    codes.remove(m);
  }

  JsonObject newUser(String m) {
    String id = String.valueOf(100001 + users.size());
    JsonObject u = o("userid", id, "mobile", m, "nickname", "", "photograph", "", "gender", "0", "birthday", "", "isvip", "0",
        "issvip", "0", "rose", "0", "score", "0", "isvideo", 0, "videoamount", "0", "iscustomamt", "0", "online", "1",
        "merchantid", "", "isemployee", "0", "ismerchant", "0", "createdate", date(now()), "latitude", "", "longitude", "",
        "_seen", now(), "_card", -2, "_notices", 0);
    users.put(id, u);
    return u;
  }

  JsonObject login(JsonObject u, JsonObject d, boolean fresh) {
    setLoc(u, s(d, "Longitude"), s(d, "Latitude"));
    u.addProperty("online", "1");
    u.addProperty("_seen", now());
    String t = hex(16);
    tokens.put(t, id(u));
    JsonObject r = info(u, t);
    r.addProperty("isfirstlogin", fresh ? "1" : "0");
    msg = "登录成功";
    return r;
  }

  // The stand-in has no WeChat/QQ servers to ask, so the account id is derived from the credential.
  String thirdId(String t, String cred) {
    if (cred.isEmpty()) throw new Fail("1001", name(t) + "授权失败");
    return t + hash("SHA-1", cred.getBytes(StandardCharsets.UTF_8)).substring(0, 20);
  }

  JsonObject thirdLogin(String t, String cred, JsonObject d) {
    String tid = thirdId(t, cred);
    JsonObject u = byField("_" + t, tid);
    if (u != null) return login(u, d, false);
    String tt = hex(16);
    pending.put(tt, tid);
    msg = "请绑定手机号";
    return o("isfirstlogin", "1", "thirdid", tid, "thirdtoken", tt);
  }

  JsonObject bindThird(JsonObject me, String t, String cred) {
    String tid = thirdId(t, cred);
    JsonObject other = byField("_" + t, tid);
    if (other != null && other != me) throw new Fail("1001", "该" + name(t) + "已绑定其他账号");
    me.addProperty("_" + t, tid);
    msg = "绑定成功";
    return new JsonObject();
  }

  static String name(String t) { return "wx".equals(t) ? "微信" : "QQ"; }

  JsonObject info(JsonObject u, String token) {
    JsonObject r = strip(u);
    int score = i(u, "score", 0);
    boolean wx = !s(u, "_wx").isEmpty(), qq = !s(u, "_qq").isEmpty();
    Object[] kv = {"token", token, "age", age(s(u, "birthday")), "followcount", String.valueOf(countFollows(u, true)),
        "fanscount", String.valueOf(countFollows(u, false)),
        "dynamiccount", String.valueOf(posts.stream().filter(p -> s(p, "uid").equals(id(u))).count()),
        "goldcoin", money(income(u, "1") - drawn(u, "1")), "incount", String.valueOf(arr(u, "_incomes").size()),
        "isperfect", complete(u) ? "1" : "0", "scorelevel", String.valueOf(score / 100 + 1), "levelpercent", String.valueOf(score % 100),
        "iscardaudit", i(u, "_card", -2) == 1, "iswechataudit", wx, "isqqaudit", qq, "wechat", wx,
        "ismobileaudit", !s(u, "mobile").isEmpty()};
    o(kv).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
    return r;
  }

  static boolean complete(JsonObject u) {
    return !s(u, "nickname").isEmpty() && !s(u, "photograph").isEmpty() && i(u, "gender", 0) > 0;
  }

  JsonObject unread(JsonObject me) {
    int inter = 0;
    for (JsonObject p : posts) if (s(p, "uid").equals(id(me))) inter += others("d", p, me);
    for (JsonObject v : videos) if (s(v, "uid").equals(id(me))) inter += others("v", v, me);
    int single = (int) invites.stream().filter(v -> id(me).equals(s(v, "DestUserId"))).count();
    int hello = (int) greets.stream().filter(g -> g.endsWith(">" + id(me))).count();
    int calls = (int) this.calls.stream().filter(c -> s(c, "to").equals(id(me))).count();
    return o("systemcount", i(me, "_notices", 0), "interactioncount", inter, "singleactcount", single,
        "sayhellocount", hello, "appreciatecount", calls, "othercount", countFollows(me, false));
  }

  int others(String kind, JsonObject x, JsonObject me) {
    int n = (int) likes.getOrDefault(kind + ":" + s(x, "id"), Set.of()).stream().filter(u -> !u.equals(id(me))).count();
    return n + (int) comments(kind, s(x, "id")).stream().filter(c -> !s(c, "uid").equals(id(me))).count();
  }

  // ---- people
  JsonObject person(JsonObject u, JsonObject me) {
    return o("userid", id(u), "nickname", s(u, "nickname"), "photograph", s(u, "photograph"), "gender", s(u, "gender"),
        "age", age(s(u, "birthday")), "constellation", constellation(s(u, "birthday")), "isvip", s(u, "isvip"),
        "issvip", s(u, "issvip"), "aliasname", "", "isvideo", i(u, "isvideo", 0), "online", i(u, "online", 2), "isbusy", 0);
  }

  JsonObject exposure(JsonObject me, JsonObject d) {
    boolean active = !"false".equals(s(d, "active"));
    String g = s(d, "gender"), start = s(d, "startdate");
    List<JsonObject> l = new ArrayList<>();
    for (JsonObject u : users.values()) {
      if (u == me || !unset(g) && !"0".equals(g) && !g.equals(s(u, "gender"))) continue;
      if (!unset(start) && !s(u, "birthday").isEmpty() && s(u, "birthday").compareTo(start) < 0) continue;
      if (!inRange(age(s(u, "birthday")), s(d, "startage"), s(d, "endage"))
          || !inRange(s(u, "height"), s(d, "startheight"), s(d, "endheight"))
          || !s(u, "income").isEmpty() && dbl(s(u, "income")) < dbl(s(d, "startincome"))) continue;
      l.add(u);
    }
    l.sort(active ? Comparator.comparingLong(u -> -lng(u, "_seen")) : Comparator.comparingDouble(u -> distOr(d, u)));
    List<JsonObject> rows = page(l, d).stream().map(u -> o("userid", id(u), "photograph", s(u, "photograph"),
        "nickname", s(u, "nickname"), "onlinetime", "1".equals(s(u, "online")) ? ago(lng(u, "_seen")) : "离线",
        "distance", distOr(d, u) == Double.MAX_VALUE ? "" : String.format(Locale.ROOT, "%.3f", distOr(d, u) / 1000))).collect(Collectors.toList());
    return o("allrows", String.valueOf(l.size()), "list", rows);
  }

  // ---- feed
  JsonObject post(JsonObject p, JsonObject me) {
    JsonObject u = users.get(s(p, "uid"));
    JsonObject r = person(u, me);
    String id = s(p, "id");
    Object[] kv = {"dynamicid", id, "releaseuserid", id(u), "birthday", s(u, "birthday"), "isaudit", "0",
        "isyourself", u == me ? 1 : 0, "type", s(p, "type"), "content", s(p, "content"), "cover", s(p, "cover"),
        "soures", p.get("soures").deepCopy(), "showtime", ago(lng(p, "t")), "address", s(p, "address"),
        "distance", distText(dist(s(me, "latitude"), s(me, "longitude"), s(p, "latitude"), s(p, "longitude"))),
        "commentcount", String.valueOf(comments("d", id).size()), "fabulouscount", count("d", id),
        "isfabulous", liked("d", id, me) ? 1 : 0, "isfollow", follows(me, u) ? 1 : 0,
        "issayhello", follows(me, u) && follows(u, me) ? 0 : 1}; // 1: not friends (mutual follow) yet, greet first
    o(kv).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
    r.remove("userid");
    return r;
  }

  List<JsonObject> comments(String kind, String ref) {
    return comments.stream().filter(c -> kind.equals(s(c, "kind")) && ref.equals(s(c, "ref"))).collect(Collectors.toList());
  }

  // ---- invitations
  JsonObject releaseInvite(JsonObject me, JsonObject d) {
    if (i(me, "_card", -2) != 1) throw new Fail("1010", "您还未实名认证");
    if (s(d, "ProjectId").isEmpty() || s(d, "StartDate").isEmpty()) throw new Fail("1001", "请完善邀约信息");
    int reward = i(d, "MoneyReward", 0), n = "3".equals(s(d, "LaunchType")) ? 1 : Math.max(1, i(d, "NumberOfFinalInvitations", 1));
    int need = "2".equals(s(d, "Type")) ? reward * n : 0;
    if (need > i(me, "rose", 0)) throw new Fail("1009", "您的余额不足");
    me.addProperty("rose", String.valueOf(i(me, "rose", 0) - need));
    JsonObject v = d.deepCopy();
    v.addProperty("id", next());
    v.addProperty("uid", id(me));
    v.addProperty("held", need);
    v.addProperty("t", now());
    invites.add(v);
    msg = "发布成功，管理员正在审核中";
    return o("id", s(v, "id"));
  }

  JsonObject square(JsonObject me, JsonObject d) {
    List<JsonObject> l = new ArrayList<>();
    for (JsonObject v : invites) {
      JsonObject u = users.get(s(v, "uid"));
      String open = s(v, "OpenToWhom"), bday = s(u, "birthday");
      if ("3".equals(s(v, "LaunchType")) || ("1".equals(open) || "2".equals(open)) && !open.equals(s(me, "gender")) && u != me) continue;
      if (!unset(s(d, "gender")) && !"0".equals(s(d, "gender")) && !s(d, "gender").equals(s(u, "gender"))) continue;
      if (!eqOrUnset(s(d, "projectid"), s(v, "ProjectId")) || !eqOrUnset(s(d, "invtype"), s(v, "Type"))
          || !eqOrUnset(s(d, "conform"), s(v, "ConsumptionForm"))
          || !inRange(s(v, "MoneyReward"), s(d, "amtstart"), s(d, "amtend"))
          || !inRange(s(u, "height"), s(d, "heightStart"), s(d, "heightEnd"))
          || !inRange(s(u, "weight"), s(d, "weightStart"), s(d, "weightEnd"))) continue;
      if (!unset(s(d, "age")) && !bday.isEmpty() && bday.compareTo(s(d, "age")) < 0) continue;
      double km = unset(s(d, "distance")) ? 0 : dbl(s(d, "distance"));
      if (km > 0 && !(dist(s(d, "latitude"), s(d, "longitude"), s(v, "Latitude"), s(v, "Longitude")) <= km * 1000)) continue;
      l.add(v);
    }
    Collections.reverse(l);
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject v : page(l, d)) {
      JsonObject u = users.get(s(v, "uid")), r = person(u, me);
      r.remove("userid");
      Object[] kv = {"id", s(v, "id"), "publisherid", id(u), "projectdetail", s(v, "ProjectDetail"),
          "mostnumber", s(v, "NumberOfFinalInvitations"), "consumptionform", s(v, "ConsumptionForm"), "address", s(v, "Address"),
          "distance", km(dist(s(d, "latitude"), s(d, "longitude"), s(v, "Latitude"), s(v, "Longitude"))),
          "startdate", s(v, "StartDate"), "declaration", s(v, "Declaration"), "type", s(v, "Type"),
          "moneyreward", s(v, "MoneyReward"), "albums", s(v, "Albums")};
      o(kv).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
      rows.add(r);
    }
    JsonArray cats = new JsonArray();
    for (JsonElement g : cfg.getAsJsonObject("category").getAsJsonArray("2"))
      g.getAsJsonObject().getAsJsonArray("childlist").forEach(c -> cats.add(c.deepCopy()));
    return o("allrows", String.valueOf(l.size()), "list", rows, "categorylist", cats);
  }

  // ---- short video
  JsonObject latestVideo(JsonObject u) {
    for (int k = videos.size() - 1; k >= 0; k--) if (s(videos.get(k), "uid").equals(id(u))) return videos.get(k);
    return null;
  }

  JsonObject vrow(JsonObject u, JsonObject v, JsonObject me) {
    JsonObject r = person(u, me);
    String id = v == null ? "0" : s(v, "id");
    JsonArray tags = v == null ? new JsonArray() : v.getAsJsonArray("tags").deepCopy();
    Object[] kv = {"intid", id, "isfollow", follows(me, u), "islike", liked("v", id, me) ? "1" : "0",
        "fabulouscount", String.valueOf(count("v", id)), "commentcount", String.valueOf(comments("v", id).size()),
        "showtime", v == null ? "" : ago(lng(v, "t")), "introduction", v == null ? "" : s(v, "body"),
        "shortvideourl", v == null ? "" : s(v, "videourl"), "cover", v == null ? s(u, "photograph") : s(v, "cover"),
        "isshow", tags.size() > 0 ? "1" : "0", "tags", tags, "videoamount", s(u, "videoamount")};
    o(kv).entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
    return r;
  }

  JsonObject vcomment(JsonObject c, JsonObject me) {
    JsonObject u = users.get(s(c, "uid"));
    List<JsonObject> rs = replies.stream().filter(r -> s(r, "ref").equals(s(c, "id"))).collect(Collectors.toList());
    return o("userid", id(u), "nickname", s(u, "nickname"), "photograph", s(u, "photograph"), "commentid", s(c, "id"),
        "commentbody", s(c, "body"), "commenttimedesc", ago(lng(c, "t")),
        "replycount", String.valueOf(rs.size()), "fabulouscount", String.valueOf(count("vc", s(c, "id"))),
        "islike", liked("vc", s(c, "id"), me) ? "1" : "0", "isshow", false, "list", new JsonArray());
  }

  JsonObject reply(JsonObject r, JsonObject me) {
    JsonObject u = users.get(s(r, "uid"));
    return o("nickname", s(u, "nickname"), "photograph", s(u, "photograph"), "replybody", s(r, "body"),
        "replytimedesc", ago(lng(r, "t")), "isme", u == me ? "1" : "0");
  }

  int talkTime(JsonObject me) {
    return calls.stream().filter(c -> s(c, "to").equals(id(me)) || s(c, "from").equals(id(me))).mapToInt(c -> i(c, "talktime", 0)).sum();
  }

  // ---- money
  JsonObject charge(JsonObject me, JsonObject d) {
    String bt = s(d, "buyType"), id = s(d, "id"), amount = "0";
    if (!"1".equals(s(d, "chargeType"))) throw new Fail("1001", "暂不支持该支付方式");
    String conf = "1".equals(bt) ? "roseconfig" : "2".equals(bt) || "3".equals(bt) ? "vipcard" : null;
    if (conf != null) {
      JsonObject item = null;
      for (JsonElement e : cfg.getAsJsonObject("sysconf").getAsJsonObject("1".equals(bt) ? "1" : "2").getAsJsonArray(conf))
        if (s(e.getAsJsonObject(), "id").equals(id.replaceAll("\\.0$", ""))) item = e.getAsJsonObject();
      if (item == null) throw new Fail("1001", "1".equals(bt) ? "请选择充值金额" : "请选择会员套餐");
      amount = s(item, "price");
    } else if (!"5".equals(bt)) throw new Fail("1001", "不支持的购买类型");
    JsonObject w = cfg.getAsJsonObject("wxpay");
    // The prepay id is built here from the clock and random hex, whereas WeChat Pay issues it from
    // its unified-order call. The sign that follows has the field set and uppercase MD5 form of a
    // WeChat Pay app payment request, but it is keyed with payKey.
    String prepay = "wx" + System.currentTimeMillis() + hex(6), nonce = hex(16), ts = String.valueOf(now() / 1000);
    String sign = hash("MD5", ("appid=" + s(w, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s(w, "partnerid")
        + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + payKey).getBytes(StandardCharsets.UTF_8)).toUpperCase();
    JsonObject order = o("orderid", next(), "uid", id(me), "buyType", bt, "id", id, "attach", s(d, "attach"), "amount", amount,
        "prepayid", prepay, "status", "unpaid", "t", now());
    orders.add(order);
    msg = "下单成功";
    return o("appid", s(w, "appid"), "partnerid", s(w, "partnerid"), "prepayid", prepay, "package", "Sign=WXPay",
        "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sign, "orderid", s(order, "orderid"), "amount", amount);
  }

  double income(JsonObject u, String dt) {
    return objs(arr(u, "_incomes")).stream().filter(e -> dt.equals(s(e, "desttype"))).mapToDouble(e -> dbl(s(e, "amt"))).sum();
  }

  double drawn(JsonObject u, String dt) {
    return cashes.stream().filter(c -> s(c, "uid").equals(id(u)) && dt.equals(s(c, "desttype"))).mapToDouble(c -> dbl(s(c, "amt"))).sum();
  }

  // ---- Qiniu upload token: accesskey:sign:policy, checked again by the upload host
  String upToken() {
    JsonObject q = cfg.getAsJsonObject("qiniu");
    String policy = b64url(o("scope", s(q, "bucket"), "deadline", now() / 1000 + i(q, "expires", 3600)).toString().getBytes(StandardCharsets.UTF_8));
    return s(q, "accesskey") + ":" + b64url(hmac(policy)) + ":" + policy;
  }

  JsonObject checkUpToken(String token) {
    String[] p = token.split(":");
    if (p.length != 3 || !p[0].equals(s(cfg.getAsJsonObject("qiniu"), "accesskey")) || !p[1].equals(b64url(hmac(p[2])))) return null;
    try {
      JsonObject pol = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
      return lng(pol, "deadline") < now() / 1000 ? null : pol;
    } catch (RuntimeException e) { return null; }
  }

  byte[] hmac(String data) {
    try {
      Mac m = Mac.getInstance("HmacSHA1");
      m.init(new SecretKeySpec(qiniuSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
      return m.doFinal(data.getBytes(StandardCharsets.UTF_8));
    } catch (Exception e) { throw new IllegalStateException(e); }
  }

  // ---- relations and likes
  boolean follows(JsonObject a, JsonObject b) { return a != null && b != null && follows.containsKey(id(a) + ">" + id(b)); }

  int countFollows(JsonObject u, boolean out) {
    return (int) follows.keySet().stream().filter(k -> out ? k.startsWith(id(u) + ">") : k.endsWith(">" + id(u))).count();
  }

  boolean liked(String kind, String id, JsonObject me) { return likes.getOrDefault(kind + ":" + id, Set.of()).contains(id(me)); }

  int count(String kind, String id) { return likes.getOrDefault(kind + ":" + id, Set.of()).size(); }

  boolean toggle(String kind, String id, JsonObject me) {
    boolean on = !liked(kind, id, me);
    set(kind, id, me, on);
    return on;
  }

  void set(String kind, String id, JsonObject me, boolean on) {
    Set<String> l = likes.computeIfAbsent(kind + ":" + id, k -> new LinkedHashSet<>());
    if (on) l.add(id(me)); else l.remove(id(me));
  }

  void notice(JsonObject u) { u.addProperty("_notices", i(u, "_notices", 0) + 1); }

  // ---- lookups
  JsonObject user(String id) {
    JsonObject u = users.get(id);
    if (u == null) throw new Fail("1003", "用户不存在");
    return u;
  }

  JsonObject byField(String k, String v) {
    for (JsonObject u : users.values()) if (!v.isEmpty() && v.equals(s(u, k))) return u;
    return null;
  }

  static JsonObject find(List<JsonObject> l, String id, String missing) {
    for (JsonObject x : l) if (s(x, "id").equals(id)) return x;
    throw new Fail("1003", missing);
  }

  static <T> List<T> page(List<T> l, JsonObject d) {
    int pi = Math.max(1, i(d, "pageindex", 1)), ps = i(d, "pagesize", 20);
    if (ps <= 0) ps = 20;
    int from = Math.min(l.size(), (pi - 1) * ps);
    return new ArrayList<>(l.subList(from, Math.min(l.size(), from + ps)));
  }

  // ---- small helpers
  static String id(JsonObject u) { return s(u, "userid"); }

  String next() { return String.valueOf(++seq); }

  static long now() { return System.currentTimeMillis(); }

  String hex(int n) {
    byte[] b = new byte[n];
    rnd.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    return sb.toString();
  }

  static String hash(String alg, byte[] data) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte x : MessageDigest.getInstance(alg).digest(data)) sb.append(String.format("%02x", x));
      return sb.toString();
    } catch (Exception e) { throw new IllegalStateException(e); }
  }

  static String b64url(byte[] b) { return Base64.getUrlEncoder().encodeToString(b); }

  static String date(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

  static String ago(long t) {
    long m = (now() - t) / 60000;
    return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m < 43200 ? m / 1440 + "天前" : date(t).substring(0, 10);
  }

  static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

  static String age(String bday) {
    if (!bday.matches("\\d{4}-\\d{2}-\\d{2}.*")) return "";
    Calendar c = Calendar.getInstance();
    int a = c.get(Calendar.YEAR) - Integer.parseInt(bday.substring(0, 4));
    if (c.get(Calendar.MONTH) + 1 < Integer.parseInt(bday.substring(5, 7))
        || c.get(Calendar.MONTH) + 1 == Integer.parseInt(bday.substring(5, 7)) && c.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(bday.substring(8, 10))) a--;
    return String.valueOf(a);
  }

  static String constellation(String bday) {
    if (!bday.matches("\\d{4}-\\d{2}-\\d{2}.*")) return "";
    int m = Integer.parseInt(bday.substring(5, 7)), day = Integer.parseInt(bday.substring(8, 10));
    int[] edge = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    String[] n = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    return n[day < edge[m - 1] ? m - 1 : m];
  }

  static boolean unset(String v) { return v.isEmpty() || "-10".equals(v); }

  static boolean eqOrUnset(String filter, String v) { return unset(filter) || filter.equals(v); }

  // a value outside [lo, hi]; unknown values and unset or zero bounds pass
  static boolean inRange(String v, String lo, String hi) {
    double x = dbl(v);
    if (v.isEmpty() || Double.isNaN(x)) return true;
    double a = dbl(lo), b = dbl(hi);
    return !(!unset(lo) && a > 0 && x < a) && !(!unset(hi) && b > 0 && x > b);
  }

  static double dbl(String v) {
    try { return Double.parseDouble(v.trim()); } catch (Exception e) { return Double.NaN; }
  }

  void setLoc(JsonObject u, String lng, String lat) {
    if (!Double.isNaN(dist(lat, lng, lat, lng))) {
      u.addProperty("longitude", lng);
      u.addProperty("latitude", lat);
    }
  }

  // metres between two points, NaN when either is unknown ("", "-10", "0")
  static double dist(String la1, String lo1, String la2, String lo2) {
    double[] v = {dbl(la1), dbl(lo1), dbl(la2), dbl(lo2)};
    for (double x : v) if (Double.isNaN(x) || x == -10 || x == 0) return Double.NaN;
    double p1 = Math.toRadians(v[0]), p2 = Math.toRadians(v[2]), dp = p2 - p1, dl = Math.toRadians(v[3] - v[1]);
    double h = Math.pow(Math.sin(dp / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
    return 2 * 6371000 * Math.asin(Math.sqrt(h));
  }

  static double distOr(JsonObject d, JsonObject u) {
    double m = dist(s(d, "latitude"), s(d, "longitude"), s(u, "latitude"), s(u, "longitude"));
    return Double.isNaN(m) ? Double.MAX_VALUE : m;
  }

  static String km(double m) { return Double.isNaN(m) ? "" : String.format(Locale.ROOT, "%.1f", m / 1000); }

  static String distText(double m) {
    return Double.isNaN(m) ? "" : m < 1000 ? Math.round(m) + "m" : String.format(Locale.ROOT, "%.1fkm", m / 1000);
  }

  static JsonArray reverse(JsonArray a) {
    JsonArray r = new JsonArray();
    for (int k = a.size() - 1; k >= 0; k--) r.add(a.get(k));
    return r;
  }

  static List<JsonObject> objs(JsonArray a) {
    List<JsonObject> l = new ArrayList<>();
    a.forEach(e -> l.add(e.getAsJsonObject()));
    return l;
  }

  static JsonArray arr(JsonObject u, String k) {
    if (!u.has(k) || !u.get(k).isJsonArray()) u.add(k, new JsonArray());
    return u.getAsJsonArray(k);
  }

  static JsonObject strip(JsonObject u) {
    JsonObject r = new JsonObject();
    u.entrySet().forEach(e -> { if (!e.getKey().startsWith("_")) r.add(e.getKey(), e.getValue().deepCopy()); });
    return r;
  }

  // value of k (case-insensitive), "" when absent or null
  static String s(JsonObject d, String k) {
    if (d == null) return "";
    JsonElement e = d.get(k);
    if (e == null) for (Map.Entry<String, JsonElement> x : d.entrySet()) if (x.getKey().equalsIgnoreCase(k)) e = x.getValue();
    if (e == null || e.isJsonNull()) return "";
    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static int i(JsonObject d, String k, int def) {
    double v = dbl(s(d, k));
    return Double.isNaN(v) ? def : (int) v;
  }

  static long lng(JsonObject d, String k) {
    double v = dbl(s(d, k));
    return Double.isNaN(v) ? 0 : (long) v;
  }

  static JsonObject o(Object... kv) {
    JsonObject r = new JsonObject();
    for (int k = 0; k + 1 < kv.length; k += 2) r.add((String) kv[k], tree(kv[k + 1]));
    return r;
  }

  static JsonElement tree(Object v) {
    if (v == null) return new JsonPrimitive("");
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof String) return new JsonPrimitive((String) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    JsonArray a = new JsonArray();
    ((Collection<?>) v).forEach(x -> a.add(tree(x)));
    return a;
  }
}
