package com.belrelia.sdk.repositories.impl.user.tickets.wallet

/**
 * Gson target for the create-JWT response body, reduced to jwt.
 */
internal data class CreateJwtTokenResponse(val jwt: String)
