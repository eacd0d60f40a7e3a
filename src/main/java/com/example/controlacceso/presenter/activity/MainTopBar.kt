package com.example.controlacceso.presenter.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.example.controlacceso.presenter.shared.AppState
import com.example.controlacceso.presenter.shared.FullAppBar

/**
 * Composable top bar that wires the full app bar to navigation through the app state and to a
 * logout action that only raises the shared alert flag, which LogoutDialogResultHandler later
 * resets.
 */
internal class MainTopBar(
    private val appState: AppState,
    private val logoutAlert: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val navigate = appState::cleanNavigate
        // Keyed on logoutAlert so the lambda keeps its identity across recompositions unless the
        // state object changes.
        val onLogout = remember(logoutAlert) { { logoutAlert.value = true } }
        FullAppBar(navigate, onLogout)
    }
}
