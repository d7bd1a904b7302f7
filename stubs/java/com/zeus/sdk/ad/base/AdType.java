// Stand-in for the Zeus SDK core: the kinds of ad.
package com.zeus.sdk.ad.base;

public enum AdType {
    NONE, BANNER, INTERSTITIAL, VIDEO, NATIVE, INTERSTITIAL_VIDEO
}
