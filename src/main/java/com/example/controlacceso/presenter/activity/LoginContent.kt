/*
 * Builds the login screen as a composable function object bound to its LoginActivity. A permission
 * launcher and an effect share one remembered boolean flag: the result handler writes it, and the
 * effect is keyed on it. The layout then shows a top bar and a navigation host built from the same
 * app state.
 */
package com.example.controlacceso.presenter.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.example.controlacceso.presenter.login.LOGIN_ROUTE
import com.example.controlacceso.presenter.shared.TacaLayout
import com.example.controlacceso.presenter.shared.rememberAppState
import com.example.controlacceso.presenter.shared.rememberPermissions

internal class LoginContent(private val activity: LoginActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val appState = rememberAppState(LOGIN_ROUTE)

        val coroutineScope = rememberCoroutineScope()
        // Starts false and survives recomposition, so a changed value restarts the effect below.
        val permissionGranted = remember { mutableStateOf(false) }
        val permissionsLauncher = rememberPermissions(
            PermissionResultHandler(coroutineScope, permissionGranted, activity)
        )

        // Re-runs whenever the permission flag changes
        LaunchedEffect(
            permissionGranted.value,
            LoginPermissionEffect(permissionsLauncher, permissionGranted)
        )
        // The second slot takes the error and loading values from the layout and passes them to
        // the navigation host.
        TacaLayout(
            { LoginTopBar(appState)() },
            { error, loading -> LoginNavHost(appState, activity)(error, loading) }
        )
    }
}
