package com.example.controlacceso.remote

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.local.db.LogDto
import com.example.controlacceso.local.dtos.AccessDTO
import com.example.controlacceso.local.dtos.AccessErrorDTO
import com.example.controlacceso.local.dtos.DeviceDTO
import com.example.controlacceso.remote.request.AuthenticateRequest
import com.example.controlacceso.remote.response.HabilitacionControlResponse
import com.example.controlacceso.remote.response.RegistrationDeviceResponse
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

    @POST
    suspend fun authenticateApplication(@Body json: AuthenticateRequest, @Url url: String): String

    @POST
    suspend fun authenticateUser(
        @Header("access_token") appToken: String,
        @Body json: AuthenticateRequest,
        @Url url: String
    ): String

    @GET
    suspend fun downloadApk(
        @Header("dispositivoId") idDispositivo:String,
        @Header("access_token") userToken: String,
        @Url url: String
    ): ResponseBody

    @GET
    suspend fun getDownloadUrl(
        @Header("access_token") token: String,
        @Url url: String
    ): Response<String>

    @GET
    suspend fun getConfiguration(
        @Url url: String,
        @Header("access_token") userToken: String,
        @Query("dispositivoId") deviceId: String
    ): DeviceDTO

    @GET
    suspend fun getEnablements(
        @Url url: String,
        @Header("access_token") appToken: String,
        @Header("usuario") user: String,
        @Header("version-apk") version: String,
        @Query("dispositivoId") deviceId: String
    ): List<HabilitacionControlResponse>

    @GET
    suspend fun getAllAccess(
        @Url url: String,
        @Header("access_token") userToken: String,
        @Header("version-apk") version: String,
        @Header("usuario") user: String,
        @Query("dispositivoId") deviceId: String,
        @Query("todos") all: Boolean
    ): List<Access>

    @POST
    suspend fun postUnsyncedAccess(
        @Url url: String,
        @Header("access_token") userToken: String,
        @Header("usuario") user: String,
        @Header("version-apk") version: String,
        @Query("dispositivoId") deviceId: String,
        @Body json: List<AccessDTO>
    ): List<AccessErrorDTO>


    @GET
    @Deprecated("SE MANTIENE POR REQUERIMIENTO DE LOGIN ACTIVITY")
    fun getAllAccessAsync(
        @Url url: String,
        @Header("access_token") userToken: String,
        @Header("version-apk") version: String,
        @Header("usuario") user: String,
        @Query("dispositivoId") deviceId: String,
        @Query("todos") all: Boolean
    ): Deferred<List<Access>>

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


    @POST
    suspend fun synchronizeLogsAsync(
        @Header("Authorization") idDispositivo: String,
        @Header("Version") version: String,
        @Header("access_token") token: String,
        @Body json: List<LogDto>,
        @Url url: String
    ): Response<Void>

}
