/*
 * Records the permission outcome in shared state. When permission is granted, it starts a
 * coroutine in the given scope that persists the device id through the activity's session manager.
 */
package com.example.controlacceso.presenter.activity

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PermissionResultHandler(
    private val scope: CoroutineScope,
    private val permissionGranted: MutableState<Boolean>,
    private val activity: LoginActivity
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        // A false result is stored too, so anything checking this flag will ask for permissions
        // again.
        permissionGranted.value = granted
        if (permissionGranted.value) {
            scope.launch {
                activity.sessionManager.persistDeviceId()
            }
        }
    }
}
