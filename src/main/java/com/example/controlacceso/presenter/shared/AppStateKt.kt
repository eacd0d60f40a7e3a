@file:JvmName("AppStateKt")

package com.example.controlacceso.presenter.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberAppState(
    startDestination: String,
    controller: NavHostController = rememberNavController(),
) = remember(controller) {
    AppState(controller, startDestination)
}
