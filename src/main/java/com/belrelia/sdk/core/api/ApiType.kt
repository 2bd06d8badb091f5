package com.belrelia.sdk.core.api

/** All API types a host can be resolved for.
 */
enum class ApiType {
    /**
     * Each new constant needs a host mapped in every environment branch of getHost.
     */
    Identity,
    Unified,
    Notification,
    User,
    Batch,
    MessageCenter,
    Web,
    UnifiedAccounts,
    UnifiedIdentity,
    GoogleWallet,
}
