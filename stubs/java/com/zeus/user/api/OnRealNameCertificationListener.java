// Stand-in for the Zeus SDK core: the listener for the player's real-name check.
package com.zeus.user.api;

public interface OnRealNameCertificationListener {

    void onCertificationSuccess(int playerAge);

    void onCertificationFailed();
}
