/*
 * Builds Gson-converting Retrofit instances over one injected OkHttpClient; each call takes its
 * own base URL, which Retrofit rejects unless it ends in a slash.
 */
package com.zenvevia.amp.lib.di

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory(private val client: OkHttpClient) {
    fun createRetrofit(url: String): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
