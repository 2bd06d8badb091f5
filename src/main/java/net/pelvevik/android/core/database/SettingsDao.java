package net.pelvevik.android.core.database;

import net.pelvevik.android.core.modules.Settings;

/**
 * Settings rows, one per app key.
 */
public interface SettingsDao {
    Settings get(String appKey);

    void insert(Settings settings);
}
