/*
 * Handles a failed access load: it logs the error message as a system error for the initial access
 * sync, posts a message state to the view model, and then cancels the scope passed in.
 */
package com.example.controlacceso.presenter.login

import com.example.controlacceso.R
import com.example.controlacceso.remote.response.OperacionControlAcceso
import com.example.controlacceso.remote.response.TipoDeError
import com.example.controlacceso.util.ApiCallError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * It is a suspend function value, so it can be passed anywhere a suspend (ApiCallError) -> Unit
 * error callback is expected.
 */
internal class AccessesErrorHandler(
    private val model: LoginViewModel,
    private val scope: CoroutineScope,
) : suspend (ApiCallError) -> Unit {

    override suspend fun invoke(e: ApiCallError) {
        model.logsCase.logError(
            e.message,
            TipoDeError.ERROR_DE_SISTEMA,
            OperacionControlAcceso.ACCESO_SINC_INICIAL,
        )
        model.send(LoginViewModel.State.Message(R.string.empty_access_qualification_error_msj))
        // Stops the enclosing async block after a failed load
        scope.cancel()
    }
}
