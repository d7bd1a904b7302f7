// Stand-in for the Zeus SDK core: ad analytics. No analytics server is rebuilt: the event is logged.
package com.zeus.sdk.ad.plugin;

import com.alibaba.fastjson.JSON;
import com.zeus.core.utils.LogUtils;

public class ChannelAdAnalytics {

    public static void analytics(AdAnalyticsInfo info) {
        LogUtils.d("ChannelAdAnalytics", JSON.toJSONString(info));
    }
}
