/*
 * Connects the access-control screens to both the remote service and the local database of Access
 * records. Most remote calls build their endpoint by appending a URL constant to a base URL
 * supplied by the caller, then forward to ApiDataSource or Api. Local reads and writes go through
 * the database's access DAO on the IO dispatcher. Downloaded accesses are stored by saveToDb,
 * which reports its progress through the shared progress LiveData. Pending records are read with
 * unsyncedAccesses, sent with syncAccess, and the returned errors are then handed to
 * markSyncAccesses.
 */
package com.example.controlacceso.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.controlacceso.local.db.Access
import com.example.controlacceso.local.db.TacaDatabase
import com.example.controlacceso.local.dtos.AccessDTO
import com.example.controlacceso.local.dtos.AccessErrorDTO
import com.example.controlacceso.local.dtos.DeviceDTO
import com.example.controlacceso.remote.Api
import com.example.controlacceso.remote.ApiDataSource
import com.example.controlacceso.remote.request.AuthenticateRequest
import com.example.controlacceso.remote.response.RegistrationDeviceResponse
import com.example.controlacceso.util.ApiCallState
import com.example.controlacceso.util.CallUtil
import com.example.controlacceso.util.URL
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class AccessRepository(
        private val service: ApiDataSource,
        val api: Api,
        val db: TacaDatabase
) {
    /**
     * Percentage from 0 to 100, posted only by the full-replace branch of saveToDb; postValue is
     * used because the writes happen on an IO thread.
     */
    var progress = MutableLiveData<Int>()

    suspend fun authenticateApp(user: String, pass: String,url : String): ApiCallState<String> {
        return service.authenticateApplication(AuthenticateRequest(pass, user), "$url${URL.AUTENTICAR_APLICACION_URL}")
    }

    suspend fun authenticateUser(
            apkToken: String,
            user: String,
            pass: String,
            url: String
    ): ApiCallState<String> {
        return service.authenticateUser(apkToken, AuthenticateRequest(pass, user), "$url${URL.AUTENTICAR_USER_URL}")
    }

    /**
     * With all set, the table is emptied first and each item is then inserted one by one, flagged
     * as synchronized. With integer division, three items post 33, 66 and 100. An empty list only
     * deletes, because the loop body, and so the division by size, never runs.
     */
    suspend fun saveToDb(all: Boolean, items: List<Access>) {
        if (all) {
            var index = 0
            withContext(Dispatchers.IO) {
                db.accessDao().deleteAccess()
                items.forEach { access ->
                    index += 1
                    progress.postValue(index * 100 / items.size)
                    access.sincronizado = true
                    db.accessDao().insert(access)
                }
            }

        } else {
            // Runs the SaveAccessesTask block on the IO dispatcher, with this repository passed in
            // for its database calls.
            withContext(Dispatchers.IO, SaveAccessesTask(items, this))

        }

    }

    suspend fun getAllAccess(
            userToken: String,
            user: String,
            deviceID: String,
            version: String,
            url: String,
            all: Boolean
    ): ApiCallState<List<Access>> {
        // Exceptions here become an ApiCallState error, whereas the authenticate and configuration
        // calls let them propagate.
        return try {
            service.getAllAccesses("$url${URL.ACCESS_URL}", userToken, version, user, deviceID, all)
        } catch (e: Exception) {
            ApiCallState.error(e)
        }
    }

    suspend fun syncAccess(
            userToken: String,
            user: String,
            deviceID: String,
            accesses: List<Access>,
            version: String,
            url: String
    ): List<AccessErrorDTO>? {
        // Each Access is turned into an AccessDTO through its builder before sending. Any
        // exception yields null, which callers then pass on to markSyncAccesses as the errors
        // list.
        return try {
            val sendAccesses =
                    accesses.map { AccessDTO.Builder(it).build() }
            api.postUnsyncedAccess(
                    "$url${URL.ACCESS_URL}",
                    userToken,
                    user,
                    version,
                    deviceID,
                    sendAccesses
            )

        } catch (e: Exception) {
            null
        }
    }

    suspend fun getConfigurations(
            token: String,
            deviceId: String,
            url: String
    ): ApiCallState<DeviceDTO> {
        return service.getConfigurations(token, deviceId, "$url${URL.CONFIGURATION_URL}")
    }

    suspend fun registerDevice(
            idDispositivo: String,
            registrationId: String,
            caHeader: String,
            version: String,
            url: String
    ): LiveData<ApiCallState<RegistrationDeviceResponse>> {
        // Returns the response unchanged and stores nothing locally; useCache and shouldFetch both
        // return false for this call.
        val callback = object : CallUtil<RegistrationDeviceResponse, RegistrationDeviceResponse>() {
            override suspend fun createCallAsync(): Deferred<RegistrationDeviceResponse> {
                return api.registerDeviceAsync(
                        idDispositivo,
                        caHeader,
                        version,
                        registrationId,
                        url + URL.SINCRONIZAR_ACCESOS_URL
                )
            }

            override suspend fun processResponse(response: RegistrationDeviceResponse): RegistrationDeviceResponse {
                return response
            }

            override suspend fun saveCallResults(items: RegistrationDeviceResponse) {
            }

            override fun shouldFetch(data: RegistrationDeviceResponse?): Boolean {
                return false
            }

            override suspend fun loadFromDb(): RegistrationDeviceResponse {
                TODO()
            }

            override fun useCache(): Boolean {
                return false
            }

        }

        return callback.build().asLiveData()
    }

    suspend fun checkCode(code: String): Access? =
            withContext(Dispatchers.IO) { db.accessDao().getAccessByCode(code) }

    suspend fun markSyncAccesses(accesses: List<Access>, errors: List<AccessErrorDTO>?) {
        // Hands the errors and accesses to MarkSyncedAccessesTask on the IO dispatcher, passing
        // this repository so it can call markSynchronized.
        withContext(Dispatchers.IO, MarkSyncedAccessesTask(errors, accesses, this))
    }

    /**
     * Updates by ticketId rather than by the whole entity, always setting the flag to true.
     */
    internal suspend fun markSynchronized(access: Access) {
        return withContext(Dispatchers.IO) {
            db.accessDao().markSynchronized(true, access.ticketId)
        }
    }

    suspend fun updateAccess(access: Access) {
        return withContext(Dispatchers.IO) { db.accessDao().update(access) }
    }

    suspend fun unsyncedAccesses(): List<Access> =
            withContext(Dispatchers.IO) { db.accessDao().unsyncedAccesses() }

    suspend fun downloadApk(deviceId: String, accessToken: String, url: String): ApiCallState<out ResponseBody> {
        // Unlike the other calls, url is passed through unchanged, with no endpoint constant
        // appended.
        return service.downloadApk(accessToken, deviceId, url)
    }

    suspend fun getDownloadurl(accessToken: String, url: String): String {
        // A null response or a missing body both produce an empty string instead of null.
        return service.getDownloadUrl(accessToken, url)?.body() ?: ""
    }

    /**
     * Not suspending and not moved to IO here, so the collector's context decides where the DAO's
     * flow is collected.
     */
    fun burntEntriesQuantity(device: String): Flow<Int> =
            db.accessDao().getBurntEntries(device)
}
