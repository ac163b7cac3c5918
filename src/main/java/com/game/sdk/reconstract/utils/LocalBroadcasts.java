/*
 * Wraps the application's LocalBroadcastManager so SDK screens can register one receiver for
 * several actions, unregister it and send intents that stay inside the process. Every call looks
 * up the manager through the Application held by Config, so Config must have its Application set
 * before any method here runs.
 */
package com.game.sdk.reconstract.utils;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.game.sdk.reconstract.base.Config;

/**
 * In-process broadcasts between the SDK's screens; extras "bc_intent_message" (String) and "bc_intent_data"
 * (Serializable).
 */
public class LocalBroadcasts {

    private static LocalBroadcastManager manager() {
        return LocalBroadcastManager.getInstance(Config.getApplication());
    }

    public static void registerLocalReceiver(BroadcastReceiver receiver, String[] actions) {
        // With no receiver or no actions it returns before building a filter, so nothing is
        // registered.
        if (receiver == null || actions == null || actions.length == 0) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        manager().registerReceiver(receiver, filter);
    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            manager().unregisterReceiver(receiver);
        }
    }

    public static void sendLocalBroadcast(Intent intent) {
        manager().sendBroadcast(intent);
    }

    public static void sendLocalBroadcast(String action) {
        // The intent carries only the action and no extras.
        sendLocalBroadcast(new Intent(action));
    }
}
