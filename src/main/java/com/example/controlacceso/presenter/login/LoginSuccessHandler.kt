/*
 * On login success, it requests configurations for the received username, passing the Context held
 * since construction.
 */
package com.example.controlacceso.presenter.login

import android.content.Context

internal class LoginSuccessHandler(
    private val model: LoginViewModel,
    private val context: Context,
) : suspend (String) -> Unit {

    override suspend fun invoke(username: String) {
        model.getConfigurations(context, username)
    }
}
