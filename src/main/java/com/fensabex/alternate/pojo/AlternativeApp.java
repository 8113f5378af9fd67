package com.fensabex.alternate.pojo;

/**
 * Pairs an app name with a URL; only the name can change after construction.
 */
public class AlternativeApp {
    private String appName;
    private String Url;

    public AlternativeApp(String appName, String url) {
        this.appName = appName;
        Url = url;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public String getUrl() {
        return Url;
    }
}
