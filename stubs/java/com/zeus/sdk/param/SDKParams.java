// Stand-in for the Zeus SDK core: the SDK settings, read from assets/zeus_config.properties.
package com.zeus.sdk.param;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SDKParams {

    private final Properties mProperties = new Properties();

    public SDKParams(InputStream in) throws IOException {
        mProperties.load(in);
    }

    public String getString(String key) {
        return mProperties.getProperty(key);
    }
}
