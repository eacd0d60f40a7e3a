/*
 * Adds the configuration destination, with fade-in and fade-out transitions, to a navigation graph
 * when called from a NavHost builder.
 */
package com.example.controlacceso.presenter.config

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Callers navigate with this exact string, so it must match the route registered below.
 */
const val CONFIG_ROUTE = "config"

fun NavGraphBuilder.configScreen() {
    composable(
        route = CONFIG_ROUTE,
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) {
        ConfigurationScreen()
    }
}
