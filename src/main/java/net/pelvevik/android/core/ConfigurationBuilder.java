package net.pelvevik.android.core;

import java.util.HashMap;
import java.util.Map;

import net.pelvevik.android.core.modules.Module;

/**
 * Builds the {@link Configuration} passed to {@link PelveVik#start}.
 */
public final class ConfigurationBuilder {
    private String appKey;
    private String token;
    private String secret;
    private StatusCallback statusCallback;
    private final Map<String, Module> modules = new HashMap<>();
    private String serviceNotificationText;
    private int serviceNotificationIcon;

    public ConfigurationBuilder withAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public ConfigurationBuilder withToken(String token) {
        this.token = token;
        return this;
    }

    public ConfigurationBuilder withSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public ConfigurationBuilder withStatusCallback(StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
        return this;
    }

    /**
     * Text and small icon of the foreground service notification. Without it the library runs in
     * manual mode (no foreground service).
     */
    public ConfigurationBuilder withServiceNotificationInfo(String text, int icon) {
        this.serviceNotificationText = text;
        this.serviceNotificationIcon = icon;
        return this;
    }

    /** Adds a module under its key; a second module with the same key replaces the first. */
    public ConfigurationBuilder addModule(Module module) {
        modules.put(module.getKey(), module);
        return this;
    }

    public Configuration build() {
        return new Configuration(appKey, token, secret, statusCallback, modules,
                serviceNotificationText, serviceNotificationIcon);
    }

    /** Hands back the stored string as given: the encoded constants are not in this tree. */
    public static String decode(Object obj) {
        return (String) obj;
    }
}
