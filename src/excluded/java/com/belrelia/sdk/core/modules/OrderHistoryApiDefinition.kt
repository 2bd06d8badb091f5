/*
 * Supplies a Koin definition that builds an OrderHistoryApi by passing its constructor reference
 * and an OrderHistoryApiConfig made from the current scope to buildApi, ignoring any parameters.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.buildApi
import com.belrelia.sdk.repositories.impl.user.tickets.orderhistory.OrderHistoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val OrderHistoryApiDefinition: Scope.(ParametersHolder) -> OrderHistoryApi =
    { _ -> buildApi(::OrderHistoryApi, OrderHistoryApiConfig(this)) }
