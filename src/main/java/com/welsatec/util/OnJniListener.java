package com.welsatec.util;

/**
 * Receives the native game's requests.
 */
public interface OnJniListener {

    boolean onGameRequest(int request);

    void onStartIap(int iapName);
}
