// Stand-in for the ticketing SDK's entry point AXSSDK; called members only. The ticketing and
// sign-in services are not rebuilt: init only records the configuration and the plugins.
package com.belrelia.sdk.core

import android.content.Context

object AXSSDK {

    /** True once [init] has run. */
    @JvmStatic
    var initialized: Boolean = false
        private set

    private var config: Config? = null
    private val plugins = mutableListOf<Any>()

    fun init(context: Context, config: Config): AXSSDK {
        this.config = config
        initialized = true
        return this
    }

    /** Adds a plugin (such as the UI module) to the initialised SDK. */
    fun plugin(plugin: Any): AXSSDK {
        if (!plugins.contains(plugin)) plugins.add(plugin)
        return this
    }

    /** The client credentials the SDK is initialised with. */
    class Config private constructor(val clientId: String, val clientSecret: String) {

        class Builder(private val clientId: String, private val clientSecret: String) {
            fun build(): Config = Config(clientId, clientSecret)
        }
    }
}
