/*
 * Drives a login screen from app authentication through user login, configuration loading and a
 * data sync, reporting each outcome as a State on a shared flow. AuthenticateTask and the success
 * and error handler objects each receive this view model, so they can call back into its internal
 * members. The coroutine-launching calls run in viewModelScope and are cancelled with the view
 * model. syncFromServer and handleError are suspend functions instead, so they run in the caller's
 * coroutine.
 */
package com.example.controlacceso.presenter.login

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.controlacceso.R
import com.example.controlacceso.local.db.Access
import com.example.controlacceso.presenter.usecase.AuthenticateAppCase
import com.example.controlacceso.presenter.usecase.ConfigurationsCase
import com.example.controlacceso.presenter.usecase.DownloadApkCase
import com.example.controlacceso.presenter.usecase.GetAccessCase
import com.example.controlacceso.presenter.usecase.LoginCase
import com.example.controlacceso.presenter.usecase.LogsCase
import com.example.controlacceso.presenter.usecase.SyncEnablementsCase
import com.example.controlacceso.remote.response.HabilitacionControlResponse
import com.example.controlacceso.util.ApiCallError
import com.example.controlacceso.util.ApiCallState
import com.example.controlacceso.util.CAPreferences
import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.util.onError
import com.example.controlacceso.util.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    internal val sessionManager: SessionManager,
    internal val preferences: CAPreferences,
    internal val appAuthCase: AuthenticateAppCase,
    private val loginCase: LoginCase,
    private val downloadCase: DownloadApkCase,
    private val configsCase: ConfigurationsCase,
    private val accessCase: GetAccessCase,
    internal val logsCase: LogsCase,
    private val enablementCase: SyncEnablementsCase,
) : ViewModel() {
    /**
     * Outcomes the screen collects. Message holds a string resource id such as
     * R.string.server_error, not literal text.
     */
    sealed interface State {
        data object Loading : State
        data object UpdateRequired : State
        data object Authenticated : State
        data class Message(val msg: Int) : State
        data class Error(val error: ApiCallState.ErrorType) : State
    }

    /**
     * Created with no replay, so a state emitted while nothing is collecting is lost, not replayed
     * to a later collector.
     */
    private val state = MutableSharedFlow<State>()
    fun stateFlow() = state.asSharedFlow()
    internal suspend fun send(value: State) = state.emit(value)

    /**
     * AuthenticateTask is the coroutine body and gets this view model so it can continue the flow.
     */
    fun authenticate(user: String, pass: String, ctx: Context) {
        viewModelScope.launch(block = AuthenticateTask(user, pass, this, ctx))
    }

    /**
     * Each handler gets this view model and the context, so a failure can reach handleError, which
     * needs the context to start an APK download.
     */
    internal fun authenticateUser(ctx: Context, token: String, user: String, pass: String) {
        viewModelScope.launch {
            loginCase(token, user, pass)
                .onError(LoginErrorHandler(this@LoginViewModel, ctx))
                .onSuccess(LoginSuccessHandler(this@LoginViewModel, ctx))
        }
    }

    /**
     * The configurations request is scoped to this device through sessionManager.deviceId.
     */
    internal fun getConfigurations(ctx: Context, token: String) {
        viewModelScope.launch {
            configsCase(token, sessionManager.deviceId)
                .onError(LoginErrorHandler(this@LoginViewModel, ctx))
                .onSuccess(ConfigurationsSuccessHandler(this@LoginViewModel))
        }
    }

    /**
     * coroutineScope returns only after both async children finish; an exception in either cancels
     * the other and is rethrown here.
     */
    internal suspend fun syncFromServer() {
        coroutineScope {
            val habilitaciones = mutableListOf<HabilitacionControlResponse>()
            val acceso = mutableListOf<Access>()
            // Both downloads run in parallel; the callbacks collect their results into the lists above
            awaitAll(
                getEnablements(this, EnablementsCollector(habilitaciones)),
                getAccesses(this, AccessesCollector(acceso))
            )
            // Enablements are checked first. With no enablements the result is an ENABLEMENTS
            // error, even if accesses came back. With enablements but no accesses it is a message.
            // It is Authenticated only when both lists are non-empty.
            if (habilitaciones.isEmpty())
                send(State.Error(ApiCallState.ErrorType.ENABLEMENTS))
            else if (acceso.isEmpty())
                send(State.Message(R.string.empty_access_qualification_error_msj))
            else
                send(State.Authenticated)
        }
    }

    /**
     * The error handler gets the async's own scope along with this view model.
     */
    private fun getEnablements(scope: CoroutineScope, result: (List<HabilitacionControlResponse>) -> Unit) =
        scope.async {
            enablementCase()
            .onSuccess(EnablementsSuccessHandler(result))
            .onError(EnablementsErrorHandler(this@LoginViewModel, this))
        }

    private fun getAccesses(scope: CoroutineScope, result: (List<Access>) -> Unit) =
        scope.async {
            // All four request values come from the current session, so a user token and name must
            // already be stored.
            accessCase(sessionManager.userToken, sessionManager.userName, sessionManager.deviceId, sessionManager.version)
                .onError(AccessesErrorHandler(this@LoginViewModel, this))
                .onSuccess(AccessesSuccessHandler(this@LoginViewModel, result))
        }

    private fun downloadApk(ctx: Context) {
        viewModelScope.launch {
            val deviceId = sessionManager.deviceId
            val token = sessionManager.userToken
            // The download is never attempted without read storage permission; the user instead
            // gets a permission message.
            val perm = ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (perm != PackageManager.PERMISSION_GRANTED) {
                send(State.Message(R.string.permission_needed))
                return@launch
            }
            // downloadCase reports success as a Boolean, which maps to UpdateRequired or a server
            // error message.
            if (downloadCase(ctx, token, deviceId))
                send(State.UpdateRequired)
            else
                send(State.Message(R.string.server_error))
        }
    }

    internal suspend fun handleError(ctx: Context, error: ApiCallError) {
        when (error.type) {
            // downloadApk launches its own coroutine, so this branch returns before the download
            // finishes.
            ApiCallState.ErrorType.VERSION -> downloadApk(ctx)
            ApiCallState.ErrorType.AUTHORIZATION -> send(State.Message(R.string.no_autorizado))
            else -> send(State.Error(error.type))
        }
    }
}
