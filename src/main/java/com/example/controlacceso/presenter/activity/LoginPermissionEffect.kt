/*
 * Requests the phone-state and storage permissions in one launcher call, unless the given flag
 * already says they are granted. The answer arrives through the launcher's result callback, not
 * through this function.
 */
package com.example.controlacceso.presenter.activity

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class LoginPermissionEffect(
    private val permissions: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val permissionGranted: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is only read here, so the launcher's result handler must set it; otherwise the
        // request repeats each time this runs.
        if (!permissionGranted.value) {
            permissions.launch(
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            )
        }
    }
}
