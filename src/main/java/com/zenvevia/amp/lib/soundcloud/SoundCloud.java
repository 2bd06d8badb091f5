/*
 * getService builds the Retrofit service on its first call and reuses it afterwards. The method is
 * synchronized, so two first calls at the same time still build only one service. The endpoint is
 * the host override if one is set, otherwise API_URL. Because the override is read only once, a
 * later change has no effect while the process lives.
 */
package com.zenvevia.amp.lib.soundcloud;

import com.zenvevia.amp.lib.host.HostProvider;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The SoundCloud API, called through Retrofit.
 */
public class SoundCloud {

    private static final String API_URL = "https://api.soundcloud.com";

    private static Service service;

    /** The calls this app makes. */
    public interface Service {
        /**
         * Asynchronous: the result or the error arrives through the callback, so the method
         * returns nothing.
         */
        @GET("/tracks/{id}")
        void getTrack(@Path("id") int id, @Query("client_id") String clientId, Callback<Track> callback);
    }

    public static synchronized Service getService() {
        if (service == null) {
            String server = HostProvider.getServerOverride();
            // Only one final "/" is stripped from the override, so the paths' own leading slash
            // does not double it.
            service = new RestAdapter.Builder().setEndpoint(server != null ? server.replaceAll("/$", "") : API_URL)
                    .build().create(Service.class);
        }
        return service;
    }
}
