package com.zenvevia.amp.lib.appdomainaccess;

/**
 * A child app domain stored on the device: its display name, app domain id and the size of its
 * data as shown in the app management list.
 */
public class ChildApp {

    public String appName;
    private final String appDomainId;
    public String appSize;

    public ChildApp(String appName, String appDomainId, String appSize) {
        this.appName = appName;
        this.appDomainId = appDomainId;
        this.appSize = appSize;
    }

    public String getAppDomainId() {
        return appDomainId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
