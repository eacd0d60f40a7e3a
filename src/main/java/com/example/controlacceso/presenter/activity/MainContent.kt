/*
 * Builds the activity's root Compose screen: navigation state, configuration collected from an
 * injected ConfigViewModel, and permission and logout flags held in remembered state. Helper
 * objects receive these state holders and share them rather than using callbacks. The
 * configuration and a layout derived from it reach the nested UI as composition locals.
 */
package com.example.controlacceso.presenter.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.controlacceso.presenter.config.ConfigViewModel
import com.example.controlacceso.presenter.home.HOME_ROUTE
import com.example.controlacceso.presenter.home.LocalConfigComposition
import com.example.controlacceso.presenter.home.LocalLayoutComposition
import com.example.controlacceso.presenter.shared.LogoutDialog
import com.example.controlacceso.presenter.shared.TacaLayout
import com.example.controlacceso.presenter.shared.rememberAppState
import com.example.controlacceso.presenter.shared.rememberPermissions
import com.example.controlacceso.util.LayoutDesigner

import org.koin.compose.koinInject

/**
 * Being a composable function type, an instance can be passed wherever a composable lambda is
 * expected.
 */
internal class MainContent(
    private val activity: MainActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val appState = rememberAppState(HOME_ROUTE)
        val configViewModel = koinInject<ConfigViewModel>()
        // Collection pauses while the lifecycle is below STARTED.
        val localConfig by configViewModel.configuration.collectAsStateWithLifecycle()
        // True shows LogoutDialog; the top bar and the dialog handler get this same holder.
        val logoutAlert = remember { mutableStateOf(false) }
        val permissionGranted = remember { mutableStateOf(false) }
        // The callback's result changes the LaunchedEffect key below, which restarts the effect.
        val permissions = rememberPermissions { granted ->
            permissionGranted.value = granted
        }
        // Re-run whenever the permission grant state changes
        LaunchedEffect(
            permissionGranted.value,
            MainPermissionEffect(permissions, permissionGranted)
        )
        if (logoutAlert.value) {
            LogoutDialog(LogoutDialogResultHandler(activity, logoutAlert))
        }
        CompositionLocalProvider(LocalConfigComposition provides localConfig) {
            // LayoutDesigner.from runs on every recomposition, so a new layout value follows any
            // configuration change.
            CompositionLocalProvider(LocalLayoutComposition provides LayoutDesigner.from(localConfig.layout)) {
                TacaLayout(
                    { MainTopBar(appState, logoutAlert)() },
                    { navigate, loading -> MainNavHost(appState, activity)(navigate, loading) }
                )
            }
        }
    }
}
