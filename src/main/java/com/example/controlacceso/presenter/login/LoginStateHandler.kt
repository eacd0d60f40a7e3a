/*
 * Turns each login view-model state into UI effects: it sets the loading flag, copies any error
 * into shared Compose state, and fires one callback for authenticated, message or update-required
 * states.
 */
package com.example.controlacceso.presenter.login

import androidx.compose.runtime.MutableState
import com.example.controlacceso.util.ApiCallState

internal class LoginStateHandler(
    private val onLoading: (Boolean) -> Unit,
    private val onComplete: () -> Unit,
    private val onMessage: (Int) -> Unit,
    private val onUpdateRequired: () -> Unit,
    private val errorState: MutableState<ApiCallState.ErrorType?>
) : suspend (LoginViewModel.State) -> Unit {
    override suspend fun invoke(state: LoginViewModel.State) {
        // This runs for every state, so loading switches off as soon as any non-Loading state
        // arrives.
        onLoading(state is LoginViewModel.State.Loading)
        updateErrorState(errorState, state)
        // Loading and Error states fire no callback here.
        when {
            state is LoginViewModel.State.Authenticated -> onComplete()
            state is LoginViewModel.State.Message -> onMessage(state.msg)
            state is LoginViewModel.State.UpdateRequired -> onUpdateRequired()
        }
    }
}

// The error info shows the error of the last state, and hides on any other state
internal fun updateErrorState(errorState: MutableState<ApiCallState.ErrorType?>, state: LoginViewModel.State) {
    errorState.value = (state as? LoginViewModel.State.Error)?.error
}
