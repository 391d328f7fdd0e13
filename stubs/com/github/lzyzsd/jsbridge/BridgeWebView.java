// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView with a JSON message bridge.
// After each page load it injects window.WebViewJavascriptBridge {registerHandler(name, fn),
// callHandler(name, data, fn)} and fires 'WebViewJavascriptBridgeReady'. The page posts messages
// through the JavaScript interface object "BridgeNative" (its one method is send below); Java
// posts them to the page with evaluateJavascript. Messages: {handlerName, data, callbackId} for a
// call, {responseId, responseData} for an answer.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=window.BridgeNative,h={},c={},id=0;function send(m){n.send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={registerHandler:function(name,fn){h[name]=fn;},"
            + "callHandler:function(name,data,fn){var m={handlerName:name,data:data};"
            + "if(fn){m.callbackId='js_cb_'+(++id);c[m.callbackId]=fn;}send(m);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var f=c[m.responseId];delete c[m.responseId];if(f)f(m.responseData);return;}"
            + "var r=function(d){if(m.callbackId)send({responseId:m.callbackId,responseData:d});};"
            + "var g=h[m.handlerName];if(g)g(m.data,r);else r('');}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> pending = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private int nextId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The page reaches Java through this JavaScript interface object. The library instead has
        // the page send messages as URL-scheme navigations, which its WebViewClient catches in
        // shouldOverrideUrlLoading.
        addJavascriptInterface(this, "BridgeNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler; its answer comes back to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = new JSONObject();
        try {
            m.put("handlerName", handlerName).put("data", data);
            if (callBack != null) {
                String id = "java_cb_" + (++nextId);
                pending.put(id, callBack);
                m.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Nothing is queued here before BRIDGE_JS has run on the page, so an early call fails in
        // the page and its callBack stays in pending. The library holds such startup messages and
        // sends them once the page has finished loading.
        toPage(m);
    }

    /** The page's way in (the "BridgeNative" interface); runs the message on the main thread. */
    @JavascriptInterface
    public void send(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) receive(message);
        else main.post(() -> receive(message));
    }

    private void receive(String message) {
        try {
            JSONObject m = new JSONObject(message);
            if (m.has("responseId")) {
                CallBackFunction f = pending.remove(m.getString("responseId"));
                if (f != null) f.onCallBack(m.optString("responseData"));
                return;
            }
            String name = m.optString("handlerName");
            String callbackId = m.optString("callbackId", null);
            BridgeHandler h = handlers.get(name);
            if (h == null) {
                Log.d(TAG, "no handler registered for " + name);
                h = defaultHandler;
            }
            if (h == null) return;
            h.handler(m.optString("data"), data -> {
                if (callbackId == null) return;
                try {
                    toPage(new JSONObject().put("responseId", callbackId).put("responseData", data));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            });
        } catch (JSONException e) {
            Log.w(TAG, "bad message from page: " + message, e);
        }
    }

    private void toPage(JSONObject m) {
        String js = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(m.toString()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) evaluateJavascript(js, null);
        else main.post(() -> evaluateJavascript(js, null));
    }
}
