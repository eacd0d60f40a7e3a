/*
 * Authenticates the app on the IO dispatcher and keeps the session's app token in step with the
 * result: the token is stored on success and the app session is cleared on an authorization error.
 */
package com.example.controlacceso.presenter.usecase

import com.example.controlacceso.repository.AccessRepository
import com.example.controlacceso.util.ApiCallState
import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.util.onError
import com.example.controlacceso.util.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthenticateAppCase(
    private val repo: AccessRepository,
    val sessionManager: SessionManager
) {

    suspend operator fun invoke(): ApiCallState<String> {
        return withContext(Dispatchers.IO) {
            repo.authenticateApp("ca","ca",sessionManager.makeUrlSecurity())
                .apply {
                    onSuccess { sessionManager.setApkToken(it) }
                    onError {
                        // Any other error type leaves the stored app session as it was.
                        if (it.type == ApiCallState.ErrorType.AUTHORIZATION)
                            sessionManager.clearApkSession()
                    }
                }
        }
    }

}
