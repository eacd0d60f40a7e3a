/*
 * Declares the suspend operations the app uses to reach its remote server: authenticating the app
 * and the user, downloading the APK, reading device configuration, fetching enablements and
 * accesses, and uploading accesses. Each call takes the target url as a parameter instead of
 * relying on a fixed base address. Most results come wrapped in ApiCallState, but two calls return
 * bare or nullable values.
 */
package com.example.controlacceso.remote

import com.example.controlacceso.local.db.Access
import com.example.controlacceso.local.dtos.AccessDTO
import com.example.controlacceso.local.dtos.AccessErrorDTO
import com.example.controlacceso.local.dtos.DeviceDTO
import com.example.controlacceso.remote.request.AuthenticateRequest
import com.example.controlacceso.remote.response.HabilitacionControlResponse
import com.example.controlacceso.util.ApiCallState
import okhttp3.ResponseBody
import retrofit2.Response

interface ApiDataSource {
    suspend fun authenticateApplication(authRequest: AuthenticateRequest, url: String): ApiCallState<String>
    suspend fun authenticateUser(
        apkToken: String,
        authRequest: AuthenticateRequest,
        url: String
    ): ApiCallState<String>

    suspend fun downloadApk(accessToken: String, deviceId: String, url: String): ApiCallState<ResponseBody>
    /**
     * Unlike the other calls, this returns the raw Retrofit Response, possibly null, so the caller
     * reads the status and body itself.
     */
    suspend fun getDownloadUrl(accessToken: String, url: String): Response<String>?

    suspend fun getConfigurations(token: String, deviceId: String, url: String): ApiCallState<DeviceDTO>

    suspend fun getEnablements(url: String, appToken: String, user: String, version: String, deviceId: String): ApiCallState<List<HabilitacionControlResponse>>  //Habilitaciones
    suspend fun getAllAccesses(url: String, token: String, version: String, username: String, deviceId: String, all: Boolean): ApiCallState<List<Access>>
    /**
     * The result lists per-item errors from the upload rather than a wrapped state; it may be
     * null, so callers must handle that case separately from an empty list.
     */
    suspend fun syncAccesses(url: String, token: String, username: String, version: String, deviceId: String, items: List<AccessDTO>): List<AccessErrorDTO>?
}
