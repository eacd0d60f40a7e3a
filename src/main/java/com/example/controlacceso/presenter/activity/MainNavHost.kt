/*
 * Composable that builds the navigation graph on the shared nav controller, starting at the home
 * route with no exit animation. The home screen gets the activity's scan view model and a callback
 * that writes the chosen reading mode back to the activity; the spectacles screen receives the
 * loading callback.
 */
package com.example.controlacceso.presenter.activity

import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import com.example.controlacceso.presenter.config.configScreen
import com.example.controlacceso.presenter.home.HOME_ROUTE
import com.example.controlacceso.presenter.home.homeScreen
import com.example.controlacceso.presenter.shared.AppState
import com.example.controlacceso.presenter.spectacles.spectaclesScreen

internal class MainNavHost(
    private val appState: AppState,
    private val activity: MainActivity
) : @Composable ((String) -> Unit, (Boolean) -> Unit) -> Unit {
    @Composable
    override operator fun invoke(
        navigate: (String) -> Unit,
        loading: (Boolean) -> Unit
    ) {
        NavHost(
            navController = appState.navController,
            startDestination = HOME_ROUTE,
            exitTransition = { ExitTransition.None }
        ) {
            // The mode set here is the one MainActivity hands to checkCode for each later scan.
            homeScreen(activity.scanViewModel) { activity.readingMode = it }
            configScreen()
            spectaclesScreen(loading)
        }
    }
}
