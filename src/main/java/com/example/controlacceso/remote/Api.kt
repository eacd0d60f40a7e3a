/*
 * Declares the Retrofit endpoints that the app calls to authenticate, read device configuration,
 * enablements and access records, upload unsynced accesses and logs, and download an APK. Every
 * method takes its address through @Url, so the caller supplies the URL on each call rather than
 * relying on fixed paths. The suspend methods return their decoded bodies directly, while the
 * Deferred methods need a coroutine call adapter and must be awaited by the caller.
 */
package com.example.controlacceso.remote

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.local.db.LogDto
import com.example.controlacceso.local.dtos.AccessDTO
import com.example.controlacceso.local.dtos.AccessErrorDTO
import com.example.controlacceso.local.dtos.DeviceDTO
import com.example.controlacceso.remote.request.AuthenticateRequest
import com.example.controlacceso.remote.response.HabilitacionControlResponse
import com.example.controlacceso.remote.response.RegistrationDeviceResponse
import com.example.controlacceso.util.PARAMS
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface Api {

    /**
     * The token returned here is the kind later passed in the ACCESS_TOKEN header of
     * authenticateUser and getEnablements.
     */
    @POST
    suspend fun authenticateApplication(@Body json: AuthenticateRequest, @Url url: String): String

    @POST
    suspend fun authenticateUser(
        @Header(PARAMS.ACCESS_TOKEN) appToken: String,
        @Body json: AuthenticateRequest,
        @Url url: String
    ): String

    /**
     * Returns the raw ResponseBody unconverted, so the caller reads the APK bytes and must close
     * the body.
     */
    @GET
    suspend fun downloadApk(
        @Header(PARAMS.DEVICE_ID) idDispositivo:String,
        @Header(PARAMS.ACCESS_TOKEN) userToken: String,
        @Url url: String
    ): ResponseBody

    /**
     * Wrapping the result in Response lets the caller inspect the status code, because a non-2xx
     * reply does not throw here.
     */
    @GET
    suspend fun getDownloadUrl(
        @Header(PARAMS.ACCESS_TOKEN) token: String,
        @Url url: String
    ): Response<String>

    @GET
    suspend fun getConfiguration(
        @Url url: String,
        @Header(PARAMS.ACCESS_TOKEN) userToken: String,
        @Query(PARAMS.DEVICE_ID) deviceId: String
    ): DeviceDTO

    @GET
    suspend fun getEnablements(
        @Url url: String,
        @Header(PARAMS.ACCESS_TOKEN) appToken: String,
        @Header(PARAMS.USER) user: String,
        @Header(PARAMS.APK_VERSION) version: String,
        @Query(PARAMS.DEVICE_ID) deviceId: String
    ): List<HabilitacionControlResponse>

    /**
     * Retrofit sends the Boolean all as the text "true" or "false" in the query string.
     */
    @GET
    suspend fun getAllAccess(
        @Url url: String,
        @Header(PARAMS.ACCESS_TOKEN) userToken: String,
        @Header(PARAMS.APK_VERSION) version: String,
        @Header(PARAMS.USER) user: String,
        @Query(PARAMS.DEVICE_ID) deviceId: String,
        @Query(PARAMS.ALL) all: Boolean
    ): List<Access>

    /**
     * The reply is decoded as a list of AccessErrorDTO for the uploaded AccessDTO batch.
     */
    @POST
    suspend fun postUnsyncedAccess(
        @Url url: String,
        @Header(PARAMS.ACCESS_TOKEN) userToken: String,
        @Header(PARAMS.USER) user: String,
        @Header(PARAMS.APK_VERSION) version: String,
        @Query(PARAMS.DEVICE_ID) deviceId: String,
        @Body json: List<AccessDTO>
    ): List<AccessErrorDTO>


    @GET
    @Deprecated("SE MANTIENE POR REQUERIMIENTO DE LOGIN ACTIVITY")
    fun getAllAccessAsync(
        @Url url: String,
        @Header(PARAMS.ACCESS_TOKEN) userToken: String,
        @Header(PARAMS.APK_VERSION) version: String,
        @Header(PARAMS.USER) user: String,
        @Query(PARAMS.DEVICE_ID) deviceId: String,
        @Query(PARAMS.ALL) all: Boolean
    ): Deferred<List<Access>>

    /**
     * Uses literal header names instead of the PARAMS constants, and sends idDispositivo as the
     * Authorization header.
     */
    @GET
    fun getDeviceAsync(
        @Header("Authorization") idDispositivo: String,
        @Header("ca-header") ca_header:String,
        @Header("Version") version: String,
        @Url url: String
    ): Deferred<DeviceDTO>

    @FormUrlEncoded
    @POST
    fun registerDeviceAsync(
        @Header("Authorization") idDispositivo: String,
        @Header("ca-header") ca_header:String,
        @Header("Version") version: String,
        @Field("registrationId") registrationId: String,
        @Url url: String
    ): Deferred<RegistrationDeviceResponse>


    /**
     * Although named Async, this is a suspend call, and Response<Void> discards the body so
     * success is read only from the status code.
     */
    @POST
    suspend fun synchronizeLogsAsync(
        @Header("Authorization") idDispositivo: String,
        @Header("Version") version: String,
        @Header(PARAMS.ACCESS_TOKEN) token: String,
        @Body json: List<LogDto>,
        @Url url: String
    ): Response<Void>

}
