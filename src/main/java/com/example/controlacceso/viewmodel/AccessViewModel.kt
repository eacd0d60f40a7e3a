/*
 * Synchronizes access records between the device and the server, and registers the device, running
 * each operation in viewModelScope. synchronize reads unsynced local accesses, uploads them, marks
 * them with the upload result, then fetches server accesses through GetAccessCase without forcing.
 * Whether that fetch returns a list sets the connection status in SessionManager. A general log
 * entry records the counts whenever anything was sent or received.
 */
package com.example.controlacceso.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.controlacceso.R
import com.example.controlacceso.local.db.Access
import com.example.controlacceso.presenter.usecase.GetAccessCase
import com.example.controlacceso.remote.response.OperacionControlAcceso
import com.example.controlacceso.remote.response.RegistrationDeviceResponse
import com.example.controlacceso.repository.AccessRepository
import com.example.controlacceso.repository.LogsRepository
import com.example.controlacceso.util.ApiCallObserver
import com.example.controlacceso.util.SessionManager
import kotlinx.coroutines.launch

class AccessViewModel(
    private val accessRepository: AccessRepository,
    private val logRepository: LogsRepository,
    private val sessionManager: SessionManager,
    private val getAccessCase: GetAccessCase
) : ViewModel() {

    /**
     * Created only on the first registerDevice call and reused by later calls.
     */
    private val registerObserver by lazy{ ApiCallObserver<RegistrationDeviceResponse>() }

    private suspend fun syncUpAccess(
        context: Context, userToken: String, userName: String, version: String, deviceID: String,
        accesses: List<Access>, url: String
    ): List<Access>? {

        // The upload and marking are skipped when there is nothing local, but the server fetch
        // below still runs.
        if (accesses.isNotEmpty()) {
            val result = accessRepository.syncAccess(userToken, userName, deviceID, accesses, version, url)
            accessRepository.markSyncAccesses(accesses, result)
        }
        // llamada al servicio de accesos para obtener los del servidor
        val resultAccess = getNotForcedAccess(userToken, userName, deviceID, version, false)

        // Returns without writing a log when nothing was sent and nothing came back.
        if (accesses.isEmpty() && (resultAccess == null || resultAccess.isEmpty())) return resultAccess
        val message = context.getString(R.string.send_access_message)
        // The message gets the number of accesses sent and the number received, e.g. 3 and 5.
        val logMessage = String.format(message, accesses.size,resultAccess!!.size)

        // An empty string stands in for the qualification id when the session has none.
        logRepository.saveLogGeneral(logMessage, false, OperacionControlAcceso.ACCESO_SINC_IDA.name,
            sessionManager.controlQualification?.id?.toString() ?: "",
            sessionManager.userName, sessionManager.deviceId, sessionManager.connectionMode, "")

        return resultAccess
    }

    private suspend fun getNotForcedAccess(userToken: String, userName: String, deviceID: String, version: String,
                                           forced: Boolean): List<Access>? {
        // syncUpAccess passes false for forced.
        return getAccessCase.invoke(userToken, userName, deviceID, version, forced)
    }

    fun registerDevice(idDispositivo: String, registrationId: String, ca_header: String, version: String, url: String) {
        viewModelScope.launch {
            // The launched coroutine's scope is handed to the observer with the repository call's
            // result.
            registerObserver.build(this, accessRepository.registerDevice(idDispositivo,
                registrationId, ca_header, version, url))
        }
    }

    fun synchronize(ctx: Context) {
        viewModelScope.launch {
            val accessToSync = accessRepository.unsyncedAccesses()
            val result = syncUpAccess(ctx, sessionManager.userToken,sessionManager.userName, sessionManager.version,
                sessionManager.deviceId, accessToSync, sessionManager.makeUrlAccesos())
            // Only a null result marks the session disconnected; an empty list still counts as
            // connected and updates the last connection.
            if(result == null){
                sessionManager.setConnectionStatus(false)
            }else{
                sessionManager.setConnectionStatus(true)
                sessionManager.saveLastConnection()
            }
        }
    }

}
