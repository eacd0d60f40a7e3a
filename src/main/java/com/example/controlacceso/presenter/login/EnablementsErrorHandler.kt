/*
 * On an enablements API failure, posts an enablements error state to the login view model and then
 * cancels the supplied coroutine scope.
 */
package com.example.controlacceso.presenter.login

import com.example.controlacceso.util.ApiCallError
import com.example.controlacceso.util.ApiCallState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class EnablementsErrorHandler(
    private val model: LoginViewModel,
    private val scope: CoroutineScope,
) : suspend (ApiCallError) -> Unit {

    override suspend fun invoke(e: ApiCallError) {
        model.send(LoginViewModel.State.Error(ApiCallState.ErrorType.ENABLEMENTS))
        // Cancelling here stops the scope's remaining work only after the error state has been
        // sent.
        scope.cancel()
    }

}
