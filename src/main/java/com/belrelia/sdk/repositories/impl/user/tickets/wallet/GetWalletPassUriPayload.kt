package com.belrelia.sdk.repositories.impl.user.tickets.wallet

/**
 * Request body for getWalletPassUri, serialized through toJson with the JWT.
 */
internal data class GetWalletPassUriPayload(val jwt: String)
