// Stand-in for the TT (Pangle/applog) ad SDK's init config (no registry here serves the SDK); it only keeps the values.
package com.bytedance.applog;

public class m {
    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean autoTrack;
    private boolean logEnabled;

    public m(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void a(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void c(boolean autoTrack) {
        this.autoTrack = autoTrack;
    }

    public void a(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    @Override
    public String toString() {
        return "appId=" + appId + ", channel=" + channel + ", uriConfig=" + uriConfig
                + ", autoTrack=" + autoTrack + ", logEnabled=" + logEnabled;
    }
}
