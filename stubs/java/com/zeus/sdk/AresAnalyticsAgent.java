// Stand-in for the Zeus SDK core: custom analytics events. No analytics server is rebuilt: the event is logged.
package com.zeus.sdk;

import com.zeus.core.utils.LogUtils;

import java.util.Map;

public class AresAnalyticsAgent {

    public static void onEventValue(String eventId, Map<String, String> data, int value) {
        LogUtils.d("AresAnalyticsAgent", eventId + " " + data + " " + value);
    }
}
