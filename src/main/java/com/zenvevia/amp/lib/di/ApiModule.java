/*
 * Dagger bindings for the HTTP stack of the tasks API. One logging interceptor feeds two OkHttp
 * clients, each client goes into its own RetrofitFactory, and the default factory builds the
 * Retrofit that creates TasksApi. Bindings are keyed by type plus the @Named string, so equal
 * strings on different types do not clash. No provider method is scoped, so each request builds a
 * fresh object.
 */
package com.zenvevia.amp.lib.di;

import android.content.Context;

import com.zenvevia.amp.lib.api.TasksApi;
import com.zenvevia.amp.lib.host.HostProvider;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@Module
public class ApiModule {
    public final String RETROFIT_SCAVENGER_URL = "https://scavengerhunt.example/app/";

    public final String OKHTTP_DEFAULT = "default OkHttp client";
    public final String OKHTTP_PULSE_API = "modified for Pulse APIs client";

    /**
     * Has the same text as OKHTTP_DEFAULT; they do not collide because one qualifies an
     * OkHttpClient and this one qualifies a RetrofitFactory.
     */
    public final String RETROFIT_FACTORY_DEFAULT = "default OkHttp client";
    public static final String RETROFIT_FACTORY_PULSE_API = "modified for Pulse APIs client";

    @Provides
    TasksApi provideTasksApi(@Named(RETROFIT_SCAVENGER_URL) Retrofit retrofit) {
        return retrofit.create(TasksApi.class);
    }

    @Provides
    @Named(RETROFIT_SCAVENGER_URL)
    Retrofit provideRetrofit(@Named(RETROFIT_FACTORY_DEFAULT) RetrofitFactory retrofitFactory) {
        // The HostProvider override is joined to "app/" with no separator, so an override of "X/"
        // yields "X/app/" and should end in a slash. With no override the fixed URL is used, and
        // either base ends in the slash Retrofit requires.
        return retrofitFactory.createRetrofit(HostProvider.getServerOverride() != null
                ? HostProvider.getServerOverride() + "app/" : RETROFIT_SCAVENGER_URL);
    }

    @Provides
    @Named(OKHTTP_DEFAULT)
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor interceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
    }

    @Provides
    @Named(OKHTTP_PULSE_API)
    OkHttpClient okHttpClientPulseApi(Context context, HttpLoggingInterceptor interceptor) {
        return providePulseOkHttpClient(context, interceptor);
    }

    /**
     * Protected, so a module subclass can override it to supply another Pulse client. All timeouts
     * and the ping interval are 60 seconds, while the default client keeps OkHttp's defaults.
     */
    protected OkHttpClient providePulseOkHttpClient(Context context, HttpLoggingInterceptor interceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .pingInterval(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
    }


    @Provides
    @Named(RETROFIT_FACTORY_DEFAULT)
    RetrofitFactory provideDefaultRetrofitFactory(@Named(OKHTTP_DEFAULT) OkHttpClient okHttpClient) {
        return new RetrofitFactory(okHttpClient);
    }

    @Provides
    @Named(RETROFIT_FACTORY_PULSE_API)
    RetrofitFactory providePulseApiRetrofitFactory(@Named(OKHTTP_PULSE_API) OkHttpClient okHttpClient) {
        return new RetrofitFactory(okHttpClient);
    }

    @Provides
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the request and response lines, headers and full bodies of every call
        // through a client carrying this interceptor.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
