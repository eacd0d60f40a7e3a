/*
 * Adds the enablements screen to a navigation graph, fading it in and out and handing it the
 * caller's cancel and complete callbacks unchanged.
 */
package com.example.controlacceso.presenter.enablements

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Navigating to this route string opens the enablements screen.
 */
const val ENABLEMENTS_ROUTE: String = "enablements"

public fun NavGraphBuilder.enablementsScreen(onCancel: () -> Unit, onComplete: () -> Unit) {
  composable(route = ENABLEMENTS_ROUTE, enterTransition = {
    fadeIn()
  },
  exitTransition = {
    fadeOut()
  }) {
    EnablementsScreen(onCancel = onCancel, onComplete = onComplete)
  }
}
