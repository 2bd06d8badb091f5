/*
 * Supplies a Koin definition that builds a TicketsApi by passing only its constructor reference to
 * buildApi, with no config and with its parameters unused.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.user.tickets.TicketsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val TicketsApiDefinition: Scope.(ParametersHolder) -> TicketsApi = { _ ->
    buildApi(::TicketsApi)
}
