// Stand-in for the Zeus SDK core: the application events handed to a plugin.
package com.zeus.sdk.plugin.ifc;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

    void onProxyAttachBaseContext(Context context);

    void onProxyConfigurationChanged(Configuration configuration);

    void onProxyCreate();

    void onProxyLowMemory();

    void onProxyTerminate();

    void onProxyTrimMemory(int level);
}
