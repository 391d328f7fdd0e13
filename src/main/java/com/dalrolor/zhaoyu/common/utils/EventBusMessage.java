/*
 * Holds string keys for EventBus messages; the attention key is the only one defined.
 */
package com.dalrolor.zhaoyu.common.utils;

/** EventBus消息实体 */
public class EventBusMessage {
    public static final String ATTENTION="attention";//关注，取消关注数据变化

}
