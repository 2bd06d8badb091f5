// Stand-in for the ticketing SDK's GsonFileDelegate (a property kept as a JSON file); called members only.
package com.belrelia.sdk.core.utils

import com.google.gson.Gson
import java.io.File
import java.util.concurrent.Executors
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps the property as JSON in [file]. A missing or unreadable file reads as [defaultValue];
 * setting null deletes the file. With [asBulk] the file is written on a background thread.
 */
class GsonFileDelegate<T>(
    private val gson: Gson,
    private val type: Class<T>,
    private val file: File,
    private val defaultValue: T?,
    private val asBulk: Boolean
) : ReadWriteProperty<Any, T?> {

    private val writer = Executors.newSingleThreadExecutor()

    @Synchronized
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        if (!file.exists()) return defaultValue
        return try {
            gson.fromJson(file.readText(), type) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        val json = value?.let { gson.toJson(it) }
        if (asBulk) writer.execute { store(json) } else store(json)
    }

    @Synchronized
    private fun store(json: String?) {
        if (json == null) file.delete() else file.writeText(json)
    }
}
