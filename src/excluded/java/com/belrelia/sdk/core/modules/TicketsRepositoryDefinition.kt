/*
 * Supplies a Koin definition for TicketsRepository that resolves five API clients and a
 * CacheManager from the same scope and joins them into one TicketsApiRepository.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.repositories.impl.user.tickets.TicketsApi
import com.belrelia.sdk.repositories.impl.user.tickets.TicketsApiRepository
import com.belrelia.sdk.repositories.impl.user.tickets.conversion.TicketsConversionApi
import com.belrelia.sdk.repositories.impl.user.tickets.listing.ListingApi
import com.belrelia.sdk.repositories.impl.user.tickets.orderhistory.OrderHistoryApi
import com.belrelia.sdk.repositories.impl.user.tickets.wallet.GoogleWalletApi
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get call needs a matching definition in the scope, or Koin throws during resolution, and
 * the arguments are positional, so their order must match the TicketsApiRepository constructor.
 */
private val TicketsRepositoryDefinition: Scope.(ParametersHolder) -> TicketsRepository =
    { _ ->
        TicketsApiRepository(
            get<TicketsApi>(),
            get<ListingApi>(),
            get<OrderHistoryApi>(),
            get<TicketsConversionApi>(),
            get<GoogleWalletApi>(),
            get<CacheManager>()
        )
    }
