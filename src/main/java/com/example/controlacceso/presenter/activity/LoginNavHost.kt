package com.example.controlacceso.presenter.activity

import android.content.Intent
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import com.example.controlacceso.presenter.config.configScreen
import com.example.controlacceso.presenter.enablements.enablementsScreen
import com.example.controlacceso.presenter.login.loginScreen
import com.example.controlacceso.presenter.shared.AppState

internal class LoginActivityOnCreateClosure1x1x3(
    private val appState: AppState,
    private val activity: LoginActivity
) {

    @Composable
    operator fun invoke(error: (String) -> Unit, loading: (Boolean) -> Unit) {
        NavHost(
            navController = appState.navController,
            startDestination = "login",
            exitTransition = { ExitTransition.None }
        ) {

            loginScreen(
                onEnablementsScreen = appState::goToEnablements,
                onError = { errorMsg: Int -> error(activity.getString(errorMsg)) },
                onProgressVisibilityChanged = loading,
                onInstallApk = { activity.startActivity(activity.buildInstallerIntent()) }
            )

            configScreen()

            enablementsScreen(
                onBack = appState::navigateUp,
                onEnable = {
                    val i = Intent(activity, MainActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    activity.startActivity(i)
                }
            )
        }
    }
}
