/*
 * Keeps at most one receiver per action name on the process-wide LocalBroadcastManager and sends
 * in-process broadcasts, with an optional string under EXTRA_DATA. The receivers map mirrors what
 * this helper has registered. Adding an action unregisters the receiver it replaces, and a remove
 * by a caller whose receiver was already replaced changes nothing.
 */
package com.belderen.privateboard.im.service.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用内广播：按动作名登记接收者和发送广播（LocalBroadcastManager）
 */
public class ImServiceHelper {
    /** sendBroadcast(action, data) 的数据放在这个键下 */
    public static final String EXTRA_DATA = "data";

    /**
     * Created on the first getInstance call and reused after that; the context passed to later
     * calls is ignored.
     */
    private static ImServiceHelper instance;
    private final LocalBroadcastManager manager;
    /**
     * Maps each action to the receiver currently registered for it on manager.
     */
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    public static ImServiceHelper getInstance(Context context) {
        if (instance == null) {
            // Falls back to the given context only when getApplicationContext returns null.
            instance = new ImServiceHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private ImServiceHelper(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * 登记某个动作的接收者，同一动作再登记时替换原来的
     */
    public void addAction(String action, BroadcastReceiver receiver) {
        // put returns the receiver being replaced. It is unregistered before the new one is
        // registered, so an action never has two receivers from this helper.
        BroadcastReceiver old = receivers.put(action, receiver);
        if (old != null) {
            manager.unregisterReceiver(old);
        }
        manager.registerReceiver(receiver, new IntentFilter(action));
    }

    /**
     * 撤销某个动作的接收者；已被别的接收者替换时不动
     */
    public void removeAction(String action, BroadcastReceiver receiver) {
        // Compares by identity. For example, if fragment view A adds, view B adds, and then A
        // removes, the stored receiver is B's, so nothing happens.
        if (receivers.get(action) == receiver) {
            receivers.remove(action);
            manager.unregisterReceiver(receiver);
        }
    }

    public void sendBroadcast(String action) {
        manager.sendBroadcast(new Intent(action));
    }

    public void sendBroadcast(String action, String data) {
        manager.sendBroadcast(new Intent(action).putExtra(EXTRA_DATA, data));
    }
}
