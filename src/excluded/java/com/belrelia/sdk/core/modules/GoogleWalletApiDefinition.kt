/*
 * Supplies a Koin definition that builds a GoogleWalletApi from an access token string resource,
 * the shared AXSSDK.apiDelegate and a Gson instance, so an Android context must be registered in
 * Koin.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.R
import com.belrelia.sdk.repositories.impl.user.tickets.wallet.GoogleWalletApi
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each time the lambda runs, it reads the token again and creates a new Gson, and it ignores its
 * parameters.
 */
private val GoogleWalletApiDefinition: Scope.(ParametersHolder) -> GoogleWalletApi =
    { _ ->
        val accessToken = androidContext().getString(R.string.access_token_google_wallet)
        GoogleWalletApi(accessToken, AXSSDK.apiDelegate, Gson())
    }
