/*
 * Handles the answer from the logout confirmation: it always hides the dialog by resetting the
 * shared flag, and logs out only when the user confirmed.
 */
package com.example.controlacceso.presenter.activity

import androidx.compose.runtime.MutableState

internal class LogoutDialogResultHandler(
    private val activity: MainActivity,
    private val logoutAlert: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(confirmado: Boolean) {
        logoutAlert.value = false
        if (confirmado) {
            activity.logout()
        }
    }
}
