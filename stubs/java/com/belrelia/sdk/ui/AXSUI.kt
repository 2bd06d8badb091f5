// Stand-in for the ticketing SDK's UI plugin AXSUI; called members only (it is only handed to
// AXSSDK.plugin).
package com.belrelia.sdk.ui

/** The SDK's screens, added to the SDK as a plugin. */
object AXSUI
