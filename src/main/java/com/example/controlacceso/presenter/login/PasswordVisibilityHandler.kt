/*
 * Stores each requested password visibility in shared state, acting as a (Boolean) -> Unit
 * callback.
 */
package com.example.controlacceso.presenter.login

import androidx.compose.runtime.MutableState

internal class PasswordVisibilityHandler(
    private val visible: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        visible.value = value
    }
}
