/*
 * Builds a signed request envelope: a service id, token, device code, timestamp, channel and
 * version sit beside a data payload, and a sign field holds an MD5 digest computed over all of
 * them plus a key. Callers set the service first, then call one of the three setData variants;
 * each fills data, token and machinecode and then computes sign from the current field values.
 */
package com.torvonex.retrofit2.bean;

import android.os.Build;

import com.torvonex.baselibrary.DeviceIdUtil;
import com.torvonex.baselibrary.Md5Utils;
import com.torvonex.baselibrary.SharedUtils;
import com.torvonex.baselibrary.StringUtils;
import com.torvonex.retrofit2.Constans;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class RequestBody implements Serializable {
    private String encryptionkey = "YOUR_ENCRYPTION_KEY";//密匙
    private String service;//接口id
    private String token;//共有参数

    private String machinecode;//设备号
    /**
     * timestamp and channel are fixed when the object is constructed, so an instance reused later
     * still signs its first timestamp unless setTimestamp is called before setData.
     */
    private String timestamp = String.valueOf(System.currentTimeMillis());//时间毫秒
    private String channel = Constans.Channel+ Build.VERSION.RELEASE;//渠道
    private String version = Constans.VerSion;//版本

    private String data;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData() {
        return data;
    }


    public void setData() {
        data = StringUtils.getBase64("{}").trim();

        setToken(SharedUtils.getString(SharedUtils.Token));
        setMachinecode(DeviceIdUtil.getDeviceId());

        // Keys are joined in alphabetical order with key last, and a field still null is written
        // as the text null, e.g. service=null if setService was not called first; changing
        // service, timestamp, channel or version after this line leaves sign out of step with
        // them.
        setSign(Md5Utils.md5(("channel=" + channel + "&" + "data=" + data + "&" + "machinecode=" + machinecode + "&" + "service=" + service + "&" + "timestamp=" + timestamp + "&" + "token=" + token + "&" + "version=" + version + "&" + "key=" + encryptionkey).replace("\n", "")));
    }

    private String sign;//签名


    public void setData(Map<String, Object> map) {
        data = StringUtils.getBase64(new JSONObject(map).toString()).trim();
        setToken(SharedUtils.getString(SharedUtils.Token));
        setMachinecode(DeviceIdUtil.getDeviceId());
        setSign(Md5Utils.md5(("channel=" + channel + "&" + "data=" + data + "&" + "machinecode=" + machinecode + "&" + "service=" + service + "&" + "timestamp=" + timestamp + "&" + "token=" + token + "&" + "version=" + version + "&" + "key=" + encryptionkey).replace("\n", "")));

    }

    /**
     * The string goes into data as given, with no base64 step and no trim, yet the same token,
     * device and signing steps follow.
     */
    public void setDataHome(String datas) {
        data = datas;
        setToken(SharedUtils.getString(SharedUtils.Token));
        setMachinecode(DeviceIdUtil.getDeviceId());
        setSign(Md5Utils.md5(("channel=" + channel + "&" + "data=" + data + "&" + "machinecode=" + machinecode + "&" + "service=" + service + "&" + "timestamp=" + timestamp + "&" + "token=" + token + "&" + "version=" + version + "&" + "key=" + encryptionkey).replace("\n", "")));

    }

    public RequestBody() {
    }

    public String getMachinecode() {
        return machinecode;
    }

    public void setMachinecode(String machinecode) {
        this.machinecode = machinecode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
