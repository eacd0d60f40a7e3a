/*
 * Fetches a device's configuration on the IO dispatcher with the given token and device id. On
 * success it passes the returned data to the session. The result is returned unchanged either way,
 * and a failure leaves the session untouched.
 */
package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.local.dtos.DeviceDTO
import com.example.controlacceso.repository.AccessRepository
import com.example.controlacceso.util.ApiCallState
import com.example.controlacceso.util.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigurationsCase(
    private val repo: AccessRepository,
    private val sessionManager: SessionManager
) {

    suspend operator fun invoke(
        token: String,
        deviceId: String,
    ): ApiCallState<DeviceDTO> {

        return withContext(Dispatchers.IO) {
            repo.getConfigurations(token,deviceId,sessionManager.makeUrlAccesos())
                .also { if (it.isSuccess()) sessionManager.update(it.data) }
        }

    }

}
