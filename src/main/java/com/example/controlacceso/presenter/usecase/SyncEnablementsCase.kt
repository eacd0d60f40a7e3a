/*
 * Fetches enablements from the remote service, using the token, version, device id, user name and
 * access URL held in the session, then hands a successful result to the repository to replace the
 * stored enablements, returning the call state.
 */
package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.remote.response.HabilitacionControlResponse
import com.example.controlacceso.repository.EnablementsRepository
import com.example.controlacceso.util.ApiCallState
import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.util.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncEnablementsCase(
    val repo: EnablementsRepository,
    private val sessionManager: SessionManager
) {

    /**
     * Runs inside Dispatchers.IO, so both the fetch and the local replacement happen off the
     * caller's dispatcher.
     */
    suspend operator fun invoke() : ApiCallState<List<HabilitacionControlResponse>> = withContext(Dispatchers.IO) {
        return@withContext repo.getEnablements(
            sessionManager.userToken,
            sessionManager.version,
            sessionManager.deviceId,
            sessionManager.userName,
            sessionManager.makeUrlAccesos()
        ).onSuccess(block = { apiValue ->
            repo.replaceEnablements(apiValue)
        }
        )
    }
}
