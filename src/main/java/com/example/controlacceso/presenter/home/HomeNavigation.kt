/*
 * Registers the home screen in a navigation graph under HOME_ROUTE with fade-in and fade-out
 * transitions, and passes the scan view model and reading-mode callback unchanged to HomeScreen.
 */
package com.example.controlacceso.presenter.home

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.example.controlacceso.remote.response.ReadingMode

const val HOME_ROUTE = "home"
const val LOGOUT_ROUTE = "logout"

fun NavGraphBuilder.homeScreen(
    viewModel: ScanViewModel,
    readModeChanged: (ReadingMode) -> Unit
) {
    composable(
        HOME_ROUTE,
        enterTransition = {
            fadeIn()
        },
        exitTransition = {
            fadeOut()
        },
    ) {
        HomeScreen(viewModel,readModeChanged )
    }
}
