package com.example.controlacceso.presenter.shared

import androidx.annotation.StringRes
import com.example.controlacceso.R

sealed class MenuOption(
    @StringRes val label: Int,
    val route: String
){
    data object Spectacles: MenuOption(R.string.action_spectacles, "spectacles")
    data object Configuration: MenuOption(R.string.action_config, "config")
    data object Logout: MenuOption(R.string.action_logout, "logout")
}
