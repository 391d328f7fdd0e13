// Stand-in for RongCloud IMLib's RongIMClient: the callback types the in-memory RongIM (io.rong.imkit) answers with.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {
    public enum ErrorCode { NOT_CONNECTED }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /** Called for each message the in-memory service delivers; left is the number still queued (always 0 here). */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
