/*
 * Immutable holder of the start settings: app key, token, secret, status callback, modules keyed
 * by module key, and the optional foreground service notification text and icon. Only
 * ConfigurationBuilder.build() creates it, and it passes in the builder's own module map, so
 * modules added to that builder after build() also show up here.
 */
package net.pelvevik.android.core;

import java.util.Map;

import net.pelvevik.android.core.modules.Module;

/**
 * Start configuration of the library, built with {@link ConfigurationBuilder}.
 */
public final class Configuration {
    private final String appKey;
    private final String token;
    private final String secret;
    private final StatusCallback statusCallback;
    private final Map<String, Module> modules;
    private final String serviceNotificationText;
    private final int serviceNotificationIcon;

    /**
     * Package-private, so code outside the package goes through ConfigurationBuilder.
     */
    Configuration(String appKey, String token, String secret, StatusCallback statusCallback,
                  Map<String, Module> modules, String serviceNotificationText, int serviceNotificationIcon) {
        this.appKey = appKey;
        this.token = token;
        this.secret = secret;
        this.statusCallback = statusCallback;
        this.modules = modules;
        this.serviceNotificationText = serviceNotificationText;
        this.serviceNotificationIcon = serviceNotificationIcon;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    public StatusCallback getStatusCallback() {
        return statusCallback;
    }

    public Map<String, Module> getModules() {
        return modules;
    }

    /** Null when no foreground service notification was configured (manual mode). */
    public String getServiceNotificationText() {
        return serviceNotificationText;
    }

    /**
     * Has a meaning only when the notification text is set; it is 0 when
     * withServiceNotificationInfo was never called.
     */
    public int getServiceNotificationIcon() {
        return serviceNotificationIcon;
    }
}
