// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): Java side handler of a page call by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
