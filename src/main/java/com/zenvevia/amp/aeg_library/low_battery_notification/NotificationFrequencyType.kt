/*
 * Maps the configured frequency text to how often the low-battery notification may repeat. parse
 * ignores case, so "onceaday" gives ONCE_A_DAY, and unknown text gives ONLY_ONCE.
 */
package com.zenvevia.amp.aeg_library.low_battery_notification

/**
 * Possible notification types for battery
 */
enum class NotificationFrequencyType(val type:String){
    EVERY_TIME("EveryTime"),ONCE_A_DAY("OnceADay"),ONLY_ONCE("OnlyOnce");

    operator fun invoke(): String = type

    companion object{
        fun parse(type:String):NotificationFrequencyType{
            values().forEach {
                if(it.type.equals(type,true)){
                    return it
                }
            }
            return ONLY_ONCE
        }
    }
}
