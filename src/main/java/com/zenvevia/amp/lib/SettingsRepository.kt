/*
 * Resolves configuration values by layering several sources: per-call Bundle arguments or property
 * maps, optional parent properties, per-item extra properties read through AmpDao, and an
 * in-memory cache of the current app domain's settings. populateAppDomainSettings fills the cache.
 * The synchronous lookups trigger it through runBlocking whenever the cache is empty or was built
 * for another app domain, so those lookups can block the calling thread on a DAO read. Each typed
 * getter funnels through a string lookup, trims the text and converts it, falling back to a caller
 * default when the text is missing or does not parse.
 */
package com.zenvevia.amp.lib

import android.graphics.Color
import android.os.Bundle
import com.zenvevia.amp.lib.persistance.amp.AmpDao
import com.zenvevia.amp.lib.util.LOG
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Singleton
class SettingsRepository @Inject constructor(
    private val ampDao: AmpDao
){
    /**
     * Keys are lowercased setting names, and a reload replaces the whole content. Within this
     * class every read and write holds the map's own lock, so the contents and the domain marker
     * change together.
     */
    val appDomainSettings: MutableMap<String, String> = Collections.synchronizedMap(HashMap())
    /** The app domain whose settings the map holds. */
    private var domain: String? = null

    suspend fun populateAppDomainSettings() {
        // Loading happens only while the map is empty or holds another app domain's settings. If
        // the DAO yields no rows, or only rows with a null name or value, it stays empty and
        // every later lookup queries again.
        val currentDomain = AppDomain.getAppDomainID()
        // The lock is released before the DAO read, so concurrent callers can each reload. Each
        // reload replaces the whole map, so the contents always come from a single read.
        val reload = synchronized(appDomainSettings) { domain != currentDomain || appDomainSettings.isEmpty() }
        if (reload) {
            // Names are lowercased so lookups ignore case. If two names differ only in case,
            // associate keeps the later row.
            val loaded = ampDao.getAllAppDomainSettings().filter { it.name != null && it.value != null }
                .associate { it.name!!.lowercase() to it.value!! }
            // Clearing, filling and updating the domain under one lock means a reader never sees a
            // half-filled map or new contents tagged with the old domain.
            synchronized(appDomainSettings) {
                appDomainSettings.clear()
                appDomainSettings.putAll(loaded)
                domain = currentDomain
            }
            (LibraryApplication.context as LibraryApplication).releaseAnalyticsManager()
        } else {
            (LibraryApplication.context as LibraryApplication).releaseAnalyticsManager()
        }
    }

    fun getAppDomainSetting(key: String): String? {
        // runBlocking runs the suspend loader on the calling thread and waits for it to finish.
        if (synchronized(appDomainSettings) { appDomainSettings.isEmpty() || domain != AppDomain.getAppDomainID() }) {
            runBlocking { populateAppDomainSettings() }
        }
        // Names are stored lowercased, so the lookup ignores the case of the key.
        return synchronized(appDomainSettings) { appDomainSettings[key.lowercase()] }?.trim()
    }

    fun getAppDomainSetting(key: String, defaultValue: String): String {
        val setting = getAppDomainSetting(key)
        // A value that is only whitespace trims to empty and also yields the default.
        return if (!setting.isNullOrEmpty()) setting else defaultValue
    }

    fun getAppDomainSettingBoolean(key: String, defaultValue: Boolean): Boolean {
        val setting = getAppDomainSetting(key)
        // Any non-empty text other than "true" in any case, such as "yes" or "1", gives false
        // rather than the default.
        return if (!setting.isNullOrEmpty()) setting.toBoolean() else defaultValue
    }

    fun getAppDomainSettingInt(key: String, defaultValue: Int): Int {
        // Text that is not a whole Int, such as "12.5" or an empty string, falls back to the
        // default.
        return getAppDomainSetting(key)?.toIntOrNull() ?: defaultValue
    }

    fun getAppDomainSettingDouble(key: String, defaultValue: Double): Double {
        return getAppDomainSetting(key)?.toDoubleOrNull() ?: defaultValue
    }

    private fun getPropertyString(properties: Map<String, String?>, settingName: String): String? {
        // The name is lowercased before the lookup, so only entries whose keys are already
        // lowercase can match. A null value counts as missing.
        return properties[settingName.lowercase()]?.trim()
    }

    private fun getArgumentString(arguments: Bundle?, settingName: String): String? {
        // A null Bundle or an absent key yields null. As with property maps, only lowercase keys
        // can match.
        return arguments?.getString(settingName.lowercase())?.trim()
    }

    fun getStringSetting(arguments: Bundle?, settingName: String): String? {
        val setting = getArgumentString(arguments, settingName)
        // Return setting only if set and if not empty. Also if setting is not specified from arguments, check embedded app domain settings
        return if (setting.isNullOrEmpty()) getAppDomainSetting(settingName) else setting
    }

    fun getStringSetting(arguments: Bundle?, settingName: String, defaultString: String): String {
        val setting = getStringSetting(arguments, settingName)
        return if (!setting.isNullOrEmpty()) setting else defaultString
    }

    fun getStringSetting(properties: Map<String, String?>, settingName: String): String? {
        val setting = getPropertyString(properties, settingName)
        // Return setting only if set and if not empty. Also if setting is not specified from properties, check embedded app domain settings
        return if (setting.isNullOrEmpty()) getAppDomainSetting(settingName) else setting
    }

    fun getStringSetting(
        properties: Map<String, String?>,
        parentProperties: Map<String, String>?,
        settingName: String
    ): String? {
        var setting = getPropertyString(properties, settingName)
        // Example: if properties maps "size" to "" and the parent maps it to "5", then "5" is
        // returned without consulting the app domain.
        if (setting.isNullOrEmpty() && parentProperties != null) {
            setting = getPropertyString(parentProperties, settingName)
        }
        // Return setting only if set and if not empty. Also if setting is not specified from properties or parent properties, check embedded app domain settings
        return if (setting.isNullOrEmpty()) getAppDomainSetting(settingName) else setting
    }

    fun getStringSetting(
        properties: Map<String, String?>,
        parentProperties: Map<String, String>?,
        settingName: String,
        defaultString: String
    ): String {
        val setting = getStringSetting(properties, parentProperties, settingName)
        return if (!setting.isNullOrEmpty()) setting else defaultString
    }

    fun getColorSetting(
        arguments: Bundle,
        @Suppress("SameParameterValue") key: String,
        defaultColor: Int = Color.WHITE
    ): Int {
        val colorSetting = getStringSetting(arguments, key)

        // Expected format is "[0-255],[0-255],[0-255],[0-1]" e.g. (255,0,0,0.5)
        if (colorSetting.isNullOrEmpty()) return defaultColor
        // Fewer than four parts throw an index error, and non-numeric parts, including ones with
        // spaces after the commas, throw a format error. Both are logged and give the default, and
        // parts beyond the fourth are ignored.
        return try {
            val values = colorSetting.split(",").toTypedArray()
            // Example: "255,0,0,0.5" gives alpha (0.5 * 255).toInt() = 127, truncated from 127.5,
            // with red at 255.
            val alpha = (values[3].toFloat() * 255).toInt()
            Color.argb(alpha, values[0].toInt(), values[1].toInt(), values[2].toInt())
        } catch (e: Exception) {
            LOG.e("getColorSetting", e)
            defaultColor
        }
    }

    fun getBooleanSetting(
        properties: Map<String, String?>,
        settingName: String,
        defaultSetting: Boolean
    ): Boolean {
        val setting = getStringSetting(properties, settingName)
        // Only a null result gives the default. A value that trims to empty, which can come from
        // the app domain fallback, becomes false.
        return setting?.toBoolean() ?: defaultSetting
    }

    fun getBooleanSetting(
        arguments: Bundle,
        settingName: String,
        defaultSetting: Boolean
    ): Boolean {
        val setting = getStringSetting(arguments, settingName)
        return setting?.toBoolean() ?: defaultSetting
    }

    fun getIntegerSetting(
        arguments: Bundle,
        settingName: String
    ): Int {
        // Returns 0 when the setting is missing or is not an integer.
        return getIntegerSetting(arguments, settingName, 0)
    }

    fun getIntegerSetting(
        properties: Map<String, String?>,
        settingName: String,
        defaultSetting: Int
    ): Int {
        return getIntegerSetting(properties, null, settingName, defaultSetting)
    }

    fun getIntegerSetting(
        properties: Map<String, String?>,
        parentProperties: Map<String, String>?,
        settingName: String,
        defaultSetting: Int
    ): Int {
        val setting = getStringSetting(properties, parentProperties, settingName)
        return setting?.toIntOrNull() ?: defaultSetting
    }

    fun getIntegerSetting(
        arguments: Bundle,
        settingName: String,
        defaultSetting: Int
    ): Int {
        val setting = getStringSetting(arguments, settingName)
        return setting?.toIntOrNull() ?: defaultSetting
    }

    fun getDoubleSetting(
        arguments: Bundle,
        settingName: String,
        defaultSetting: Double
    ): Double {
        val setting = getStringSetting(arguments, settingName)
        return setting?.toDoubleOrNull() ?: defaultSetting
    }

    private fun getSetting(itemId: Int, cmsSettingName: String): String? {
        // A missing extra property becomes empty text so the fallbacks below run. A property that
        // is only whitespace is not empty here, so it is returned trimmed to empty.
        var settingValue: String? = ampDao.getItemExtraProperty(itemId, cmsSettingName).firstOrNull()?.value ?: ""
        if (settingValue.isNullOrEmpty())
        // Property not set. Check the app domain settings
            settingValue = getAppDomainSetting(cmsSettingName.lowercase())

        // Only an empty cached result reaches this direct DAO query, which uses the name's
        // original case. A null cached result skips it, and the method returns null.
        if (settingValue != null && settingValue.isEmpty()) {
            settingValue = ampDao.getAppDomainSetting(cmsSettingName).firstOrNull()?.value ?: ""
        }

        return settingValue?.trim()
    }

    fun getStringSetting(itemId: Int, cmsSettingName: String): String? {
        return getSetting(itemId, cmsSettingName)
    }

    private fun getSetting(itemId: Int, cmsSettingName: String, defaultSetting: String): String {
        // An empty string is not null, so it is returned instead of the default.
        return getSetting(itemId, cmsSettingName) ?: defaultSetting
    }

    fun getStringSetting(itemId: Int, cmsSettingName: String, defaultSetting: String): String {
        return getSetting(itemId, cmsSettingName, defaultSetting)
    }

    fun getBooleanSetting(itemId: Int, cmsSettingName: String, defaultSetting: Boolean): Boolean {
        val setting = getStringSetting(itemId, cmsSettingName)
        // Empty text, including a value that trimmed to empty, gives the default. Any other text
        // is false unless it reads "true".
        return if (setting.isNullOrEmpty()) defaultSetting else setting.lowercase().toBoolean()
    }

    fun getIntegerSetting(itemId: Int, cmsSettingName: String, defaultSetting: Int): Int {
        // Empty or non-integer text gives the default.
        return getStringSetting(itemId, cmsSettingName)?.toIntOrNull() ?: defaultSetting
    }
}
