/*
 * Maps the configured open-action text to an action. parse ignores case, so "url" gives URL, and
 * empty or unknown text gives NOTHING.
 */
package com.zenvevia.amp.aeg_library.low_battery_notification

/**
 * Possible notification types for action
 */
enum class NotificationActionType(val type:String){
    NOTHING("Nothing"),URL("URL"),DEEP_LINK("DeepLink");

    operator fun invoke(): String = type

    companion object{
        fun parse(type:String):NotificationActionType{
            values().forEach {
                if(it.type.equals(type,true)){
                    return it
                }
            }
            return NOTHING
        }
    }
}
