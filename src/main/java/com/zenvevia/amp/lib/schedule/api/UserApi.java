package com.zenvevia.amp.lib.schedule.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The user-data server's copy of a device's My Schedule, relative to its base URL
 * (EventManager's https://user-data.example/app/). Paths follow the per-device layout of TopicApi.
 */
public interface UserApi {

	@PUT("{appid}/devices/{deviceid}/myschedule/{itemid}")
	Call<ResponseBody> putItemToMySchedule(@Path("appid") String appDomainId,
										   @Path("deviceid") String deviceId,
										   @Path("itemid") int itemId);

	@DELETE("{appid}/devices/{deviceid}/myschedule/{itemid}")
	Call<ResponseBody> deleteItemFromMySchedule(@Path("appid") String appDomainId,
												@Path("deviceid") String deviceId,
												@Path("itemid") int itemId);
}
