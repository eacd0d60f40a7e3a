/*
 * Implements ApiDataSource by passing each call straight to the injected Api and wrapping it in
 * one of two helpers. Calls typed as ApiCallState go through processCall, while getDownloadUrl and
 * syncAccesses go through process and return nullable values. The class keeps no state of its own,
 * so calls can be made in any order and at the same time.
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

/**
 * Only api is held; the behaviour of processCall and process comes from what IService supplies.
 */
class ApiService(private val api: Api) : IService, ApiDataSource {

    override suspend fun authenticateApplication(authRequest: AuthenticateRequest,
                                                 url: String): ApiCallState<String>{
       return processCall { api.authenticateApplication(authRequest, url)}
    }

    override suspend fun authenticateUser(apkToken: String, authRequest: AuthenticateRequest,
                                          url: String): ApiCallState<String>{
        return processCall { api.authenticateUser(apkToken, authRequest, url)}
    }

    override suspend fun downloadApk(accessToken: String, deviceId: String,
                                     url: String): ApiCallState<ResponseBody>{
        // The argument order differs from this method's own order: deviceId is passed before
        // accessToken. Any change to either signature means rechecking this call.
        return processCall { api.downloadApk(deviceId, accessToken, url) }
    }

    override suspend fun getDownloadUrl(accessToken: String, url: String): Response<String>? {
        // The url is passed by name, so it still binds correctly if the Api parameter list changes
        // order.
        return process{ api.getDownloadUrl(accessToken, url= url)}
    }

    override suspend fun getConfigurations(token: String, deviceId: String,
                                           url: String): ApiCallState<DeviceDTO> {
        // The token and deviceId are also named here. The url comes first by position, although
        // this method receives it last.
        return processCall { api.getConfiguration(url, userToken = token, deviceId = deviceId) }
    }

    override suspend fun getEnablements(url: String, appToken: String, user: String, version: String,
                                        deviceId: String): ApiCallState<List<HabilitacionControlResponse>> {
        return processCall { api.getEnablements( url, appToken, user, version, deviceId = deviceId ) }
    }

    override suspend fun getAllAccesses(url: String, token: String, version: String, username: String,
                                        deviceId: String, all: Boolean): ApiCallState<List<Access>> {
        return processCall { api.getAllAccess(url, token, version, username, deviceId = deviceId, all = all) }
    }

    override suspend fun syncAccesses(url: String, token: String, username: String, version: String,
                                      deviceId: String, items: List<AccessDTO>): List<AccessErrorDTO>? {
        // Arguments are passed by position in the order username, version, deviceId, items, so
        // they must match Api.postUnsyncedAccess exactly.
        return process{api.postUnsyncedAccess(url, token, username, version, deviceId, items) }
    }

}
