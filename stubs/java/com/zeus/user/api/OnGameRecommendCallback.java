// Stand-in for the Zeus SDK core: the callback for a game recommendation's reward.
package com.zeus.user.api;

public interface OnGameRecommendCallback {

    void onRecommendReward();
}
