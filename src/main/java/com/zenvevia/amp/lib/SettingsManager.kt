package com.zenvevia.amp.lib

import android.os.Bundle
import kotlinx.coroutines.runBlocking

/**
 * Facade object over the SettingsRepository class. Deprecated in favour of using SettingsRepository directly.
 */
@Deprecated("Use the new SettingsRepository class instead")
object SettingsManager {

    /**
     * Taken from the current application's graph on each use. The cast throws if
     * LibraryApplication.context is not a LibraryApplication, so no method here works before the
     * application context is set.
     */
    private val settingsRepository get() = (LibraryApplication.context as LibraryApplication).component.settingsRepository()

    @JvmStatic
    fun getAppDomainSettings(): Map<String, String> {
        return settingsRepository.appDomainSettings
    }

    @JvmStatic
    fun populateAppDomainSettings() {
        // runBlocking holds the calling thread until population finishes, so this returns only
        // once settings are repopulated. Called on the main thread, it blocks the UI for that
        // whole time.
        runBlocking {
            settingsRepository.populateAppDomainSettings()
        }
    }

    /**
     * Gets the app domain setting for the associated key.
     *
     * @param key The key to look up.
     *
     * @return The string associated with the key.
     */
    @JvmStatic
    fun getAppDomainSetting(key: String): String? {
        return settingsRepository.getAppDomainSetting(key)
    }

    /**
     * Gets the app domain setting for the associated key.
     *
     * @param key          The key to look up.
     * @param defaultValue defaultValue to fall back on.
     *
     * @return The string associated with the key or defaultValue if the key doesn't exist in the settings.
     */
    @JvmStatic
    fun getAppDomainSetting(key: String, defaultValue: String): String {
        return settingsRepository.getAppDomainSetting(key, defaultValue)
    }

    @JvmStatic
    fun getAppDomainSettingBoolean(key: String, defaultValue: Boolean): Boolean {
        return settingsRepository.getAppDomainSettingBoolean(key, defaultValue)
    }

    @JvmStatic
    fun getAppDomainSettingInt(key: String, defaultValue: Int): Int {
        return settingsRepository.getAppDomainSettingInt(key, defaultValue)
    }

    @JvmStatic
    fun getAppDomainSettingDouble(key: String, defaultValue: Double): Double {
        return settingsRepository.getAppDomainSettingDouble(key, defaultValue)
    }

    /**
     * This will get the string value of the associated property from the bundle.
     *
     * @param arguments   The bundle we will be retrieving from.
     * @param settingName The name of the property we want.
     *
     * @return string from the bundle.
     */
    @JvmStatic
    fun getStringSetting(arguments: Bundle?, settingName: String): String? {
        return settingsRepository.getStringSetting(arguments, settingName)
    }

    /**
     * This will get the string value of the associated property from the bundle.  If the property is not found, it will return defaultString.
     *
     * @param arguments     The bundle we will be retrieving from.
     * @param settingName   The name of the property we want.
     * @param defaultString defaultString setting to fall back on.
     *
     * @return string from the bundle, or defaultString setting if not found.
     */
    @JvmStatic
    fun getStringSetting(arguments: Bundle?, settingName: String, defaultString: String?): String? {
        // A null default is not passed on. The two-argument repository overload is used instead,
        // so the fallback is whatever that overload returns for a missing setting.
        return if (defaultString != null) {
            settingsRepository.getStringSetting(arguments, settingName, defaultString)
        } else {
            settingsRepository.getStringSetting(arguments, settingName)
        }
    }

    @JvmStatic
    fun getStringSetting(properties: Map<String, String>, settingName: String): String? {
        return settingsRepository.getStringSetting(properties, settingName)
    }

    @JvmStatic
    fun getStringSetting(properties: Map<String, String>, parentProperties: Map<String, String>?, settingName: String): String? {
        return settingsRepository.getStringSetting(properties, parentProperties, settingName)
    }

    /**
     * This will get the string value of the associated property from the given properties map. If no property is found for the setting name,
     * it will return the value from the parent property map.
     *
     * @param properties       properties map.
     * @param parentProperties parent properties map.
     * @param settingName      The name of the property we want.
     * @param defaultString    defaultString setting to fall back on.
     *
     * @return string from the map, or defaultString setting if not found.
     */
    @JvmOverloads
    @JvmStatic
    fun getStringSetting(properties: Map<String, String?>, parentProperties: Map<String, String>? = null, settingName: String, defaultString: String): String {
        // Kotlin callers that leave out parentProperties must name settingName and defaultString,
        // since the next positional slot is parentProperties. @JvmOverloads gives Java a
        // three-argument form without it.
        return settingsRepository.getStringSetting(properties, parentProperties, settingName, defaultString)
    }

    /**
     * @param arguments    Typically the extras bundle.
     * @param key          The key to get from the arguments.
     * @param defaultColor A default color to fall back on. Default currently set to white (-1).
     *
     * @return For the given key, the associated color.
     */
    @JvmOverloads
    @JvmStatic
    fun getColorSetting(arguments: Bundle, key: String, defaultColor: Int = -1): Int {
        // @JvmOverloads also gives Java a two-argument form that uses the -1 default, which as an
        // ARGB int is 0xFFFFFFFF.
        return settingsRepository.getColorSetting(arguments, key, defaultColor)
    }

    /**
     * This will get the boolean value of the associated property from the given properties map. If no property is found for the setting name,
     * it will return the defaultSetting.
     *
     * @param properties    properties map.
     * @param settingName   The name of the property we want.
     * @param defaultSetting setting to fall back on.
     *
     * @return boolean from the map, or defaultSetting setting if not found.
     */
    @JvmStatic
    fun getBooleanSetting(properties: Map<String, String?>, settingName: String, defaultSetting: Boolean): Boolean {
        return settingsRepository.getBooleanSetting(properties, settingName, defaultSetting)
    }

    @JvmStatic
    fun getBooleanSetting(arguments: Bundle, settingName: String, defaultSetting: Boolean): Boolean {
        return settingsRepository.getBooleanSetting(arguments, settingName, defaultSetting)
    }

    @JvmStatic
    fun getIntegerSetting(arguments: Bundle, settingName: String): Int {
        return settingsRepository.getIntegerSetting(arguments, settingName)
    }

    @JvmStatic
    fun getIntegerSetting(properties: Map<String, String?>, settingName: String, defaultSetting: Int): Int {
        return settingsRepository.getIntegerSetting(properties, settingName, defaultSetting)
    }

    @JvmStatic
    fun getIntegerSetting(properties: Map<String, String?>, parentProperties: Map<String, String>?, settingName: String, defaultSetting: Int): Int {
        return settingsRepository.getIntegerSetting(properties, parentProperties, settingName, defaultSetting)
    }

    @JvmStatic
    fun getIntegerSetting(arguments: Bundle, settingName: String, defaultSetting: Int): Int {
        return settingsRepository.getIntegerSetting(arguments, settingName, defaultSetting)
    }

    @JvmStatic
    fun getDoubleSetting(arguments: Bundle, settingName: String, defaultSetting: Double): Double {
        return settingsRepository.getDoubleSetting(arguments, settingName, defaultSetting)
    }

    /**
     * Retrieve a setting value for given CMS setting name and item id.
     *
     * @param itemId             The id of entity
     * @param cmsSettingName   CMS setting name
     *
     * @return Retrieved setting value
     */
    @JvmStatic
    fun getStringSetting(itemId: Int, cmsSettingName: String): String? {
        // Item-scoped lookup: itemId picks which entity's CMS settings are read, while the map and
        // bundle overloads read from the values passed in.
        return settingsRepository.getStringSetting(itemId, cmsSettingName)
    }

    @JvmStatic
    fun getStringSetting(itemId: Int, cmsSettingName: String, defaultSetting: String): String {
        return settingsRepository.getStringSetting(itemId, cmsSettingName, defaultSetting)
    }

    /**
     * Retrieve the boolean setting value for given CMS setting name and item id.
     *
     * @param itemId             The id of the entity
     * @param cmsSettingName   CMS setting name
     * @param defaultSetting The value to return if no value is found.
     *
     * @return Retrieved setting value or default setting value
     */
    @JvmStatic
    fun getBooleanSetting(itemId: Int, cmsSettingName: String, defaultSetting: Boolean): Boolean {
        return settingsRepository.getBooleanSetting(itemId, cmsSettingName, defaultSetting)
    }

    /**
     * Retrieve the boolean setting value for given CMS setting name, looked up with item id 0.
     *
     * @param cmsSettingName   CMS setting name
     * @param defaultSetting The value to return if no value is found.
     *
     * @return Retrieved setting value or default setting value
     */
    @JvmStatic
    fun getBooleanSetting(cmsSettingName: String, defaultSetting: Boolean): Boolean {
        return settingsRepository.getBooleanSetting(0, cmsSettingName, defaultSetting)
    }

    @JvmStatic
    fun getIntegerSetting(itemId: Int, cmsSettingName: String, defaultSetting: Int): Int {
        return settingsRepository.getIntegerSetting(itemId, cmsSettingName, defaultSetting)
    }
}
