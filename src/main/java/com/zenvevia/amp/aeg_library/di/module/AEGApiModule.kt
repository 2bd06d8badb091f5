/*
 * Takes the OkHttp client built by the parent ApiModule and rebuilds it with newBuilder, which
 * keeps its settings and interceptors, then adds an AddHeaderInterceptor given the app's visible
 * label as applicationName.
 */
package com.zenvevia.amp.aeg_library.di.module

import android.content.Context
import com.zenvevia.amp.aeg_library.api.AddHeaderInterceptor
import com.zenvevia.amp.lib.di.ApiModule
import dagger.Module
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class AEGApiModule(): ApiModule(){
    override fun providePulseOkHttpClient(
        context: Context,
        interceptor: HttpLoggingInterceptor
    ): OkHttpClient = super.providePulseOkHttpClient(context, interceptor).newBuilder()
        .addInterceptor(AddHeaderInterceptor(
            applicationName = context.applicationInfo.loadLabel(context.packageManager).toString()
        )).build()
}
