/*
 * Registers the login screen as a fading navigation destination and passes the caller's four
 * callbacks unchanged to LoginScreen.
 */
package com.example.controlacceso.presenter.login

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val LOGIN_ROUTE: String = "login"

fun NavGraphBuilder.loginScreen(
    onLoginComplete: () -> Unit,
    onMessage: (Int) -> Unit,
    onLoading: (Boolean) -> Unit,
    onUpdate: () -> Unit,
) {
    composable(
        route = LOGIN_ROUTE,
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() }
    ) {
        // The arguments are positional, so their order must match LoginScreen's parameter order.
        LoginScreen(
            onLoginComplete,
            onMessage,
            onLoading,
            onUpdate
        )
    }
}
