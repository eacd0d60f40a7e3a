package com.example.controlacceso.presenter.login

import androidx.compose.runtime.MutableState

internal class LoginScreenPasswordFieldClosure1x1x1(
    private val visible: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        visible.value = value
    }
}
