/*
 * Supplies a Koin definition that builds a TicketsConversionApi by passing only its constructor
 * reference to buildApi, ignoring the parameters Koin hands in.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.user.tickets.conversion.TicketsConversionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val TicketsConversionApiDefinition: Scope.(ParametersHolder) -> TicketsConversionApi =
    { _ -> buildApi(::TicketsConversionApi) }
