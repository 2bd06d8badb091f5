/*
 * Builds one Retrofit client with 10-second timeouts on first access and creates topic providers
 * over it. The application context must exist before that first access, since init reads the
 * environment prefix from resources. Each getTopicProvider call makes a fresh API service.
 */
package com.zenvevia.amp.lib.http

import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.api.TopicApi
import com.zenvevia.amp.lib.host.HostProvider
import com.zenvevia.amp.lib.http.provider.TopicNetworkProviderImpl

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkProvider {

    private const val TIMEOUT = 10L
    private const val UAT_PREFIX = "uat"

    private lateinit var retrofit: Retrofit

    init {
        val httpClient = OkHttpClient.Builder()
        httpClient.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)

        retrofit = Retrofit.Builder()
                .baseUrl(getEnvironmentUrl(LibraryApplication.context.getString(R.string.host_environment_prefix)))
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    fun getTopicProvider(): TopicNetworkProviderImpl {
        val topicApiService = retrofit.create(TopicApi::class.java)
        return TopicNetworkProviderImpl(topicApiService)
    }

    /**
     * This function returns the url to append to retrofit as a base url
     */
    private fun getEnvironmentUrl(environment: String): String {
        // A non-null server override replaces the environment URL entirely and gets "app/"
        // appended.
        HostProvider.getServerOverride()?.let { return it + "app/" }
        // Only the exact value "uat" selects staging; any other prefix selects production.
        return "https://${if (environment == UAT_PREFIX) "api.staging.example" else "api.production.example"}/app/"
    }
}
