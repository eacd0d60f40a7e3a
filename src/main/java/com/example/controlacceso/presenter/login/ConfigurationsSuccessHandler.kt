/*
 * After the configurations load, it ignores the received device data and starts syncing from the
 * server.
 */
package com.example.controlacceso.presenter.login

import com.example.controlacceso.local.dtos.DeviceDTO

internal class ConfigurationsSuccessHandler(
    private val model: LoginViewModel,
) : suspend (DeviceDTO) -> Unit {

    override suspend fun invoke(data: DeviceDTO) {
        model.syncFromServer()
    }
}
