package com.zenvevia.amp.aeg_library.settings.salesforce.list

/**
 * One row of the Salesforce settings list: a setting's title and its current value.
 */
class SFSettingItem(private val title: String?, private val value: String?) {
    fun getName(): String? = title

    fun getValue(): String? = value
}
