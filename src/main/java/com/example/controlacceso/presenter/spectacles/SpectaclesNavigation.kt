/*
 * Registers the spectacles screen at its route in a navigation graph, fading in on entry and out
 * on exit.
 */
package com.example.controlacceso.presenter.spectacles

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val SPECTACLES_ROUTE = "spectacles"

fun NavGraphBuilder.spectaclesScreen(
    onLoading: (Boolean) -> Unit,
) = composable(SPECTACLES_ROUTE,
    enterTransition = { fadeIn() },
    exitTransition = { fadeOut() },
) {
    // The loading callback is passed to the screen unchanged.
    SpectaclesScreen(onLoading)
}
