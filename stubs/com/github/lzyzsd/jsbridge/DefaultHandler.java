// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): takes page calls no handler is registered
// for; it logs them and answers with an empty string so the page's callback still runs.
package com.github.lzyzsd.jsbridge;

import android.util.Log;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        Log.d("BridgeWebView", "no handler for page call, data: " + data);
        if (function != null) function.onCallBack("");
    }
}
