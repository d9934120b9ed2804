// Stand-in for the smartapps cross-promotion model: one "more apps" entry (name, icon address, package name).
package com.smartapps.lib.models;

public class Application {
    private final String appName;
    private final String icon;
    private final String packageName;

    public Application(String appName, String icon, String packageName) {
        this.appName = appName;
        this.icon = icon;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }
}
