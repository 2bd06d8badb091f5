/*
 * Settings keys for the AXS integration: enabled flag, client ID and client secret.
 */
package com.zenvevia.amp.lib.axs

sealed class AxsItemExtraProperty(val key: String) {

    class AxsEnabled : AxsItemExtraProperty("axsenabled")

    class AxsClientId : AxsItemExtraProperty("axsclientid")

    class AxsClientSecret : AxsItemExtraProperty("axsclientsecret")
}
