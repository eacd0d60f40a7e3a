/*
 * Defines a closed set of menu entries, each pairing a string-resource label with a navigation
 * route.
 */
package com.example.controlacceso.presenter.shared

import androidx.annotation.StringRes
import com.example.controlacceso.R
import com.example.controlacceso.presenter.config.CONFIG_ROUTE
import com.example.controlacceso.presenter.home.LOGOUT_ROUTE
import com.example.controlacceso.presenter.spectacles.SPECTACLES_ROUTE

/**
 * Sealed, so a when expression over the three objects below needs no else branch.
 */
sealed class MenuOption(
    @StringRes val label: Int,
    val route: String
){
    data object Spectacles: MenuOption(R.string.action_spectacles, SPECTACLES_ROUTE)
    data object Configuration: MenuOption(R.string.action_config, CONFIG_ROUTE)
    data object Logout: MenuOption(R.string.action_logout, LOGOUT_ROUTE)
}
