// Stand-in for the Zeus SDK core: the ad channels.
package com.zeus.sdk.ad.base;

public enum AdChannel {
    OPPO_AD
}
