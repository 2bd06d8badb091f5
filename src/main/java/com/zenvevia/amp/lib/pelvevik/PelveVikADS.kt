package com.zenvevia.amp.lib.pelvevik

/**
 * Setting keys for the app domain, read by PelveVikManager.
 */
object PelveVikADS {
  const val ENABLE = "EnablePelveVik"
  const val SEND_PINPOINT_ID = "SendPelveVikPinpointID"
  const val APP_KEY = "PelveVikAppKey"
  const val TOKEN = "CrowdConnectedV3Token"
  const val SECRET = "CrowdConnectedV3Secret"
}
