/*
 * Builds the login navigation graph on AppState's nav controller as a composable callable,
 * starting at the login route with no exit animation. Each screen's callbacks go either to the
 * caller's error and loading lambdas or to the activity. From login, the user can start the APK
 * installer or move on to enablements. Enablements either navigates back or starts MainActivity.
 */
package com.example.controlacceso.presenter.activity

import android.content.Intent
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import com.example.controlacceso.presenter.config.configScreen
import com.example.controlacceso.presenter.enablements.enablementsScreen
import com.example.controlacceso.presenter.login.LOGIN_ROUTE
import com.example.controlacceso.presenter.login.loginScreen
import com.example.controlacceso.presenter.shared.AppState

internal class LoginNavHost(
    private val appState: AppState,
    private val activity: LoginActivity
) : @Composable ((String) -> Unit, (Boolean) -> Unit) -> Unit {

    @Composable
    override operator fun invoke(error: (String) -> Unit, loading: (Boolean) -> Unit) {
        NavHost(
            navController = appState.navController,
            startDestination = LOGIN_ROUTE,
            exitTransition = { ExitTransition.None }
        ) {

            loginScreen(
                onLoginComplete = appState::goToEnablements,
                onMessage = { errorMsg: Int -> error(activity.getString(errorMsg)) },
                onLoading = loading,
                onUpdate = { activity.startActivity(activity.buildInstallerIntent()) }
            )

            configScreen()

            enablementsScreen(
                onCancel = appState::navigateUp,
                onComplete = {
                    val i = Intent(activity, MainActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    activity.startActivity(i)
                }
            )
        }
    }
}
