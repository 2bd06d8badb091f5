// Stand-in for the ticketing SDK's AXSEnvironment (which backend the SDK talks to); called members only.
package com.belrelia.sdk.core.base

/** The backend environments; HostResolver maps each to its hosts. */
enum class AXSEnvironment {
    STAGING,
    DEV1,
    QA5,
    DISCOVERY_PROD,
    PRODUCTION,
}
