package com.belrelia.sdk.repositories.impl.user.tickets.wallet

/**
 * Gson target for the pass URI response; saveUri is returned.
 */
internal data class GetWalletPassUriResponse(val saveUri: String)
