/*
 * Renders the shared simple app bar and routes its navigation requests to AppState.navigate.
 */
package com.example.controlacceso.presenter.activity

import androidx.compose.runtime.Composable
import com.example.controlacceso.presenter.shared.AppState
import com.example.controlacceso.presenter.shared.SimpleAppBar

internal class LoginTopBar(private val appState: AppState) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        SimpleAppBar(appState::navigate)
    }
}
