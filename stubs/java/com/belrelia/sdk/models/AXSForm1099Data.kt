// Stand-in for the ticketing SDK's AXSForm1099Data model (cached by SDKCacheManager as JSON); no member of it is called.
package com.belrelia.sdk.models

/** Cached as JSON by the SDK cache; the service that fills it is not rebuilt. */
class AXSForm1099Data
