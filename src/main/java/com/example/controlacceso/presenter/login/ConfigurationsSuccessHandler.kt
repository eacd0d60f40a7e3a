package com.example.controlacceso.presenter.login

import com.example.controlacceso.local.dtos.DeviceDTO

internal class LoginViewModelGetConfigurationsClosure1x2(
    private val model: LoginViewModel,
) : suspend (DeviceDTO) -> Unit {

    override suspend fun invoke(data: DeviceDTO) {
        model.syncFromServer()
    }
}
