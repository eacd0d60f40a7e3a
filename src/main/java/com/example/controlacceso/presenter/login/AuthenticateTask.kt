/*
 * Validates the login input, then runs app authentication followed by user authentication, and
 * reports each outcome to the view model as a state.
 */
package com.example.controlacceso.presenter.login

import android.content.Context

import com.example.controlacceso.R
import com.example.controlacceso.util.onError
import com.example.controlacceso.util.onSuccess

import kotlinx.coroutines.CoroutineScope

internal class AuthenticateTask(
    private val user: String,
    private val pass: String,
    private val model: LoginViewModel,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The checks run in order and stop at the first failure: an empty user or password first,
        // then an empty configured IP.
        if (user.isEmpty() || pass.isEmpty()){
            model.send(LoginViewModel.State.Message(R.string.fill_all_fields_message))
        }else if (model.preferences.tickantelIp.isEmpty()){
            model.send(LoginViewModel.State.Message(R.string.login_no_tickantel_port_defined))
        } else{
            model.send(LoginViewModel.State.Loading)
            // Loading is sent first; on success, the value from app authentication is passed as s
            // to authenticateUser along with the credentials.
            model.appAuthCase.invoke().onError {
                model.send(LoginViewModel.State.Message(R.string.server_error))
            }.onSuccess { s ->
                model.authenticateUser(context, s, user, pass)
            }
        }
    }
}
