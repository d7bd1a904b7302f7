// Stand-in for the Zeus SDK core: pay analytics. No analytics server is rebuilt: the event is logged.
package com.zeus.pay.plugin;

import com.zeus.analytics.entity.PayEvent;
import com.zeus.core.utils.LogUtils;

public class ChannelPayAnalytics {

    public static void analytics(PayEvent payEvent) {
        LogUtils.d("ChannelPayAnalytics", payEvent.toString());
    }
}
