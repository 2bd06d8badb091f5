/*
 * OkHttp interceptor that adds a User-Agent built from the app name, the http.agent system
 * property and the SDK level.
 */
package com.zenvevia.amp.aeg_library.api

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AddHeaderInterceptor(applicationName: String) : Interceptor {

    private val userAgent =
        applicationName + "/" + System.getProperty("http.agent") + "/" + Build.VERSION.SDK_INT

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        // addHeader appends a value and does not replace one.
        builder.addHeader("User-Agent", userAgent)
        return chain.proceed(builder.build())
    }
}
