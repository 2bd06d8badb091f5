package com.zenvevia.amp.lib.api

import com.zenvevia.amp.lib.api.model.BadgeTask
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Scavenger-hunt tasks: reports that the device completed the task of a page (a scanned badge).
 */
interface TasksApi {

    @POST("{appid}/devices/{deviceid}/tasks/{pageid}")
    fun notifyTaskComplete(@Path("appid") appDomainId: String,
                           @Path("deviceid") deviceId: String,
                           @Path("pageid") pageId: String,
                           @Body task: BadgeTask): Call<ResponseBody>
}
