// Stand-in for the Zeus SDK core: its cache in SharedPreferences, with the paid total and the
// orders paid but not yet delivered to the game.
package com.zeus.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zeus.sdk.AresSDK;

import java.util.Map;

public class ZeusCache {

    private static final String PAY_AMOUNT = "pay_amount";

    private static ZeusCache sInstance;

    public static ZeusCache getInstance() {
        if (sInstance == null) {
            sInstance = new ZeusCache();
        }
        return sInstance;
    }

    private SharedPreferences prefs(String name) {
        return AresSDK.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        prefs("zeus_cache").edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs("zeus_cache").getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        prefs("zeus_cache").edit().putBoolean(key, value).apply();
    }

    public int getPayAmount() {
        return prefs("zeus_cache").getInt(PAY_AMOUNT, 0);
    }

    public void addPayAmount(int amount) {
        prefs("zeus_cache").edit().putInt(PAY_AMOUNT, getPayAmount() + amount).apply();
    }

    public void saveOrder(String orderId, String order) {
        prefs("zeus_orders").edit().putString(orderId, order).apply();
    }

    public void removeOrder(String orderId) {
        prefs("zeus_orders").edit().remove(orderId).apply();
    }

    @SuppressWarnings("unchecked")
    public Map<String, String> getOrders() {
        return (Map<String, String>) prefs("zeus_orders").getAll();
    }
}
