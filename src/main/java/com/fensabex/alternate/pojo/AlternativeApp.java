package com.fensabex.alternate.pojo;

/**
 * Pairs an app name with its package name; only the name can change after construction.
 */
public class AlternativeApp {
    private String appName;
    private String packageName;

    public AlternativeApp(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
