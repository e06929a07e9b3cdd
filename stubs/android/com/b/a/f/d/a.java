// Stand-in for the KS (Kuaishou) ad SDK's init config and its builder (no registry here serves the SDK).
package com.b.a.f.d;

import android.content.Context;

import com.b.a.f.b;

public class a {
    private String appId;
    private String appName;
    private String channel;
    private boolean logEnabled;
    private b oaidProvider;

    private a() {
    }

    public static a a(Context context) {
        return new a();
    }

    public a a(String appId) {
        this.appId = appId;
        return this;
    }

    public a b(String appName) {
        this.appName = appName;
        return this;
    }

    public a c(String channel) {
        this.channel = channel;
        return this;
    }

    public a a(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public a a(b oaidProvider) {
        this.oaidProvider = oaidProvider;
        return this;
    }

    /**
     * Builds the config.
     */
    public a a() {
        return this;
    }

    @Override
    public String toString() {
        return "appId=" + appId + ", appName=" + appName + ", channel=" + channel + ", logEnabled=" + logEnabled
                + ", oaid=" + (oaidProvider == null ? "" : oaidProvider.a());
    }
}
