/*
 * Wraps a NavHostController with navigation helpers, and rememberAppState keeps one AppState for
 * each controller across recompositions.
 */
package com.example.controlacceso.presenter.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.example.controlacceso.presenter.enablements.ENABLEMENTS_ROUTE

class AppState(
    val navController: NavHostController,
    private val initRoute: String,
) {

    fun navigate(route: String) {
        // A repeated call to the current route adds no duplicate back-stack entry; a null current
        // destination still navigates.
        if (route != navController.currentDestination?.route) {
            navController.navigate(route)
        }
    }

    fun cleanNavigate(route: String) = navController.navigate(route) {
        launchSingleTop = true
        restoreState = true
        // Pops back to the start route but keeps it, saving the popped entries' state so
        // restoreState can bring it back later.
        popUpTo(initRoute) {
            saveState = true
            inclusive = false
        }
    }

    fun navigateUp() = navController.navigateUp()

    fun goToEnablements() = navController.navigate(ENABLEMENTS_ROUTE)

}

@Composable
fun rememberAppState(
    startDestination: String,
    controller: NavHostController = rememberNavController(),
) = remember(controller) {
    AppState(controller, startDestination)
}
