package com.example.controlacceso.presenter.shared

import androidx.navigation.NavHostController

class AppState(
    val navController: NavHostController,
    private val initRoute: String,
) {

    fun navigate(route: String) {
        if (route != navController.currentDestination?.route) {
            navController.navigate(route)
        }
    }

    fun cleanNavigate(route: String) = navController.navigate(route) {
        launchSingleTop = true
        restoreState = true
        popUpTo(initRoute) {
            saveState = true
            inclusive = false
        }
    }

    fun navigateUp() = navController.navigateUp()

    fun goToEnablements() = navController.navigate("enablements")

}
