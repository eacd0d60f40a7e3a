package com.example.controlacceso.presenter.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.example.controlacceso.presenter.shared.TacaLayout
import com.example.controlacceso.presenter.shared.rememberAppState
import com.example.controlacceso.presenter.shared.rememberPermissions

internal class LoginActivityOnCreateClosure1x1(private val activity: LoginActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val appState = rememberAppState("login")

        val coroutineScope = rememberCoroutineScope()
        val permissionGranted = remember { mutableStateOf(false) }
        val permissionsLauncher = rememberPermissions(
            LoginActivityOnCreatePermissionsClosure1x1x1(coroutineScope, permissionGranted, activity)
        )

        // Re-runs whenever the permission flag changes
        LaunchedEffect(
            permissionGranted.value,
            LoginActivityOnCreateClosure1x1x1(permissionsLauncher, permissionGranted)
        )
        TacaLayout(
            { LoginActivityOnCreateClosure1x1x2(appState)() },
            { error, loading -> LoginActivityOnCreateClosure1x1x3(appState, activity)(error, loading) }
        )
    }
}
